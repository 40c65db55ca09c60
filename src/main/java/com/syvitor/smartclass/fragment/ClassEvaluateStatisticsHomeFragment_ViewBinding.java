/*
 * Finds the home fragment's tab layout in its inflated view and assigns it to the fragment's
 * field. unbind clears the field and throws if it is called again.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassEvaluateStatisticsHomeFragment_ViewBinding implements Unbinder {
    private ClassEvaluateStatisticsHomeFragment target;

    @UiThread
    public ClassEvaluateStatisticsHomeFragment_ViewBinding(ClassEvaluateStatisticsHomeFragment target,
            View source) {
        this.target = target;

        // Throws if the layout has no tab_layout view, so a wrong layout fails as soon as the view
        // is created.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluateStatisticsHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call hits the check above.
        this.target = null;

        target.tabLayout = null;
    }
}
