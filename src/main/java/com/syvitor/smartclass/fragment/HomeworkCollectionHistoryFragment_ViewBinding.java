/*
 * Assigns HomeworkCollectionHistoryFragment's list and swipe-refresh container from the inflated
 * view, throwing if either id is missing or has the wrong type. unbind nulls both fields once, and
 * a second call throws IllegalStateException. The fragment must not use those fields after unbind.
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

public class HomeworkCollectionHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HomeworkCollectionHistoryFragment target;

    @UiThread
    public HomeworkCollectionHistoryFragment_ViewBinding(HomeworkCollectionHistoryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeworkCollectionHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // RecyclerView
        target.recyclerView = null;
        // SwipeRefreshLayout
        target.swipeRefreshLayout = null;
    }
}
