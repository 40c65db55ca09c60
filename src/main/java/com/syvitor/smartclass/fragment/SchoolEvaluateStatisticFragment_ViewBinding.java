/*
 * Assigns SchoolEvaluateStatisticFragment's tabLayout from the given root view and clears it again
 * on unbind, which may run only once.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds and clears the tab layout view field of SchoolEvaluateStatisticFragment.
 */
public class SchoolEvaluateStatisticFragment_ViewBinding implements Unbinder {
    private SchoolEvaluateStatisticFragment target;

    @UiThread
    public SchoolEvaluateStatisticFragment_ViewBinding(SchoolEvaluateStatisticFragment target, View source) {
        this.target = target;

        // Throws with this description if the layout lacks R.id.tabLayout or the view there is not
        // a CommonTabLayout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolEvaluateStatisticFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
    }
}
