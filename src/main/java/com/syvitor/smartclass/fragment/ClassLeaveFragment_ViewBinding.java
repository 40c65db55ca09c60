/*
 * Butter Knife binding for the leave fragment. The constructor finds the list and refresh views in
 * the inflated layout and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClassLeaveFragment_ViewBinding implements Unbinder {
    private ClassLeaveFragment target;

    @UiThread
    public ClassLeaveFragment_ViewBinding(ClassLeaveFragment target, View source) {
        this.target = target;

        // Throws if either id is absent from the layout or the view found has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassLeaveFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
