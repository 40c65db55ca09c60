/*
 * Butter Knife binding that assigns the vertical tab layout to the class management fragment and
 * clears it again on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ClassManageFragment_ViewBinding implements Unbinder {
    private ClassManageFragment target;

    @UiThread
    public ClassManageFragment_ViewBinding(ClassManageFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks vtlClassManageMenu or that view is not a VerticalTabLayout.
        target.vtlClassManageMenu = Utils.findRequiredViewAsType(source, R.id.vtlClassManageMenu, "field 'vtlClassManageMenu'", VerticalTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassManageFragment target = this.target;
        // Unbinding twice throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vtlClassManageMenu = null;
    }
}
