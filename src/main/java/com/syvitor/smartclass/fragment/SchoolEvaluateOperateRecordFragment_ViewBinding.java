/*
 * Looks up the record fragment's recyclerView and swipeRefreshlayout in the inflated view by id
 * and assigns them to the fragment. unbind nulls both fields and the stored target.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class SchoolEvaluateOperateRecordFragment_ViewBinding implements Unbinder {
    private SchoolEvaluateOperateRecordFragment target;

    @UiThread
    public SchoolEvaluateOperateRecordFragment_ViewBinding(SchoolEvaluateOperateRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain both recyclerView and swipeRefreshlayout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshlayout, "field 'swipeRefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolEvaluateOperateRecordFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshlayout = null;
    }
}
