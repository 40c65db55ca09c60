/*
 * Connects SchoolEvaluateStatisticClassFragment's recyclerView field to the recyclerView id of the
 * inflated layout, and nulls it again on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class SchoolEvaluateStatisticClassFragment_ViewBinding implements Unbinder {
    private SchoolEvaluateStatisticClassFragment target;

    @UiThread
    public SchoolEvaluateStatisticClassFragment_ViewBinding(SchoolEvaluateStatisticClassFragment target, View source) {
        this.target = target;

        // Throws if the layout has no recyclerView id or that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolEvaluateStatisticClassFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
