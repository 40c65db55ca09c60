/*
 * Finds the container fragment's view pager and sliding tab bar in its inflated view, and throws
 * when either id is missing. unbind sets both fields to null and throws if it is called again.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ClassEvaluateStatisticsStudentContainerFragment_ViewBinding implements Unbinder {
    private ClassEvaluateStatisticsStudentContainerFragment target;

    @UiThread
    public ClassEvaluateStatisticsStudentContainerFragment_ViewBinding(ClassEvaluateStatisticsStudentContainerFragment target,
            View source) {
        this.target = target;

        // Both views must be bound before onActivityCreated, which sets the pager's adapter and
        // links the tab bar to it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluateStatisticsStudentContainerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        this.target = null;

        target.viewPager = null;
        target.slidingTabLayout = null;
    }
}
