/*
 * Attaches the statistics container fragment's pager and tab strip to the inflated layout and
 * detaches them again. The constructor fills both fields before onActivityCreated uses them.
 * unbind clears them once and throws on a repeat call, because the stored target is already null.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class ClassEvaluateStatisticsClassContainerFragment_ViewBinding implements Unbinder {
    private ClassEvaluateStatisticsClassContainerFragment target;

    @UiThread
    public ClassEvaluateStatisticsClassContainerFragment_ViewBinding(ClassEvaluateStatisticsClassContainerFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_classevaluate_statistics_classfragment_container_viewpager, "field 'viewPager'", ViewPager.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_classevaluate_statistics_classfragment_container_sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluateStatisticsClassContainerFragment target = this.target;
        // The target is read and cleared first, so a second unbind stops here instead of touching
        // a fragment that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.slidingTabLayout = null;
    }
}
