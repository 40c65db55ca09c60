/*
 * Connects SchoolEvaluateOperateFragment's tabLayout field to the tl_school_evaluate_operate view
 * of the inflated layout, and clears it again on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class SchoolEvaluateOperateFragment_ViewBinding implements Unbinder {
    private SchoolEvaluateOperateFragment target;

    @UiThread
    public SchoolEvaluateOperateFragment_ViewBinding(SchoolEvaluateOperateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming "field 'tabLayout'", if the layout has no view
        // with this id or the view is not a CommonTabLayout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_school_evaluate_operate, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolEvaluateOperateFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
    }
}
