/*
 * Attaches the rule home fragment's pager and tab strip to the inflated layout and detaches them
 * again. Both fields must be filled before onActivityCreated, which sets the pager's adapter and
 * links the tab strip to it. unbind clears them and throws on a second call, since the target is
 * already gone.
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

public class ClassEvaluateRuleHomeFragment_ViewBinding implements Unbinder {
    private ClassEvaluateRuleHomeFragment target;

    @UiThread
    public ClassEvaluateRuleHomeFragment_ViewBinding(ClassEvaluateRuleHomeFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_classevaluate_rule_viewpager, "field 'viewPager'", ViewPager.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_classevaluate_rule_sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluateRuleHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.slidingTabLayout = null;
    }
}
