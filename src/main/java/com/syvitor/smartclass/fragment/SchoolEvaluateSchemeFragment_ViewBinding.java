/*
 * Connects SchoolEvaluateSchemeFragment's tabLayout field to the tl_school_evaluate_scheme view of
 * the inflated layout, and clears it again on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class SchoolEvaluateSchemeFragment_ViewBinding implements Unbinder {
    private SchoolEvaluateSchemeFragment target;

    @UiThread
    public SchoolEvaluateSchemeFragment_ViewBinding(SchoolEvaluateSchemeFragment target, View source) {
        this.target = target;

        // Throws, naming "field 'tabLayout'", if the layout has no view with this id or the view
        // is not a CommonTabLayout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_school_evaluate_scheme, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolEvaluateSchemeFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
    }
}
