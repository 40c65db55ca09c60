// Stand-in for VerticalTabLayout's q.rorbin.verticaltablayout.widget.QTabView (library not served): a tab showing
// an icon before a title; selected state switches icon and title colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a padded frame (10dp, at least 48dp tall) holding a horizontal row of an optional icon
 * and a title. setIcon and setTitle keep the current value on null and rebuild the row. setChecked
 * and toggle only swap the icon resource and the text colour.
 */
public class QTabView extends TabView {
    private final LinearLayout mContainer;
    private final TextView mTitleView;
    private final ImageView mIconView;
    private TabIcon mTabIcon;
    private TabTitle mTabTitle;
    private boolean mChecked;

    public QTabView(Context context) {
        super(context);
        mTabIcon = new TabIcon.Builder().build();
        mTabTitle = new TabTitle.Builder().build();
        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.CENTER);
        mIconView = new ImageView(context);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight(dp(48));
        addView(mContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        initView();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void initView() {
        mContainer.removeAllViews();
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        int w = mTabIcon.getIconWidth() == -1 ? LayoutParams.WRAP_CONTENT : mTabIcon.getIconWidth();
        int h = mTabIcon.getIconHeight() == -1 ? LayoutParams.WRAP_CONTENT : mTabIcon.getIconHeight();
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(w, h);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean hasIcon = mTabIcon.getNormalIcon() != 0 || mTabIcon.getSelectedIcon() != 0;
        boolean hasTitle = mTabTitle.getContent() != null && mTabTitle.getContent().length() > 0;
        if (hasIcon && hasTitle) titleLp.leftMargin = mTabIcon.getMargin();
        if (hasIcon) mContainer.addView(mIconView, iconLp);
        mContainer.addView(mTitleView, titleLp);
        refreshDrawState();
    }

    private void refreshDrawState() {
        int icon = mChecked ? mTabIcon.getSelectedIcon() : mTabIcon.getNormalIcon();
        if (icon != 0) {
            mIconView.setImageResource(icon);
        } else {
            mIconView.setImageDrawable(null);
        }
        mTitleView.setText(mTabTitle.getContent());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTitle.getTitleTextSize());
        mTitleView.setTextColor(mChecked ? mTabTitle.getColorSelected() : mTabTitle.getColorNormal());
    }

    public QTabView setIcon(TabIcon icon) {
        if (icon != null) mTabIcon = icon;
        initView();
        return this;
    }

    public QTabView setTitle(TabTitle title) {
        if (title != null) mTabTitle = title;
        initView();
        return this;
    }

    public QTabView setBackground(int resid) {
        if (resid == 0) {
            setBackgroundDrawable(null);
        } else if (resid > 0) {
            setBackgroundResource(resid);
        }
        return this;
    }

    @Override
    public TabTitle getTitle() {
        return mTabTitle;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        refreshDrawState();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
