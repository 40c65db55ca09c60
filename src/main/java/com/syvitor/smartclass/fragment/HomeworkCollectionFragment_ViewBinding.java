/*
 * Assigns HomeworkCollectionFragment's student and subject RecyclerViews from the inflated view,
 * throwing if either id is missing or has the wrong type. unbind nulls both, and a second unbind
 * throws IllegalStateException.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeworkCollectionFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HomeworkCollectionFragment target;

    @UiThread
    public HomeworkCollectionFragment_ViewBinding(HomeworkCollectionFragment target, View view) {
        this.target = target;

        target.rvStudent = Utils.findRequiredViewAsType(view, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
        target.rvSubject = Utils.findRequiredViewAsType(view, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeworkCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // RecyclerView
        target.rvStudent = null;
        // RecyclerView
        target.rvSubject = null;
    }
}
