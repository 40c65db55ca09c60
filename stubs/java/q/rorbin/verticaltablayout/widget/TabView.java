// Stand-in for VerticalTabLayout's q.rorbin.verticaltablayout.widget.TabView (library not served): base class
// of one tab in the vertical tab layout.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabView extends FrameLayout implements Checkable, ITabView {

    public TabView(Context context) {
        super(context);
    }

    @Override
    public View getTabView() {
        return this;
    }
}
