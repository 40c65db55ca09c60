/*
 * Attaches the honor-verify fragment's refresh layout and list to their views in an inflated
 * hierarchy, and detaches them again. The constructor fills the fragment's fields at once. unbind
 * clears those fields and can run only once, because a second call finds no stored target and
 * throws.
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

public class ClassEvaluateHonorVerifyFragment_ViewBinding implements Unbinder {
    private ClassEvaluateHonorVerifyFragment target;

    @UiThread
    public ClassEvaluateHonorVerifyFragment_ViewBinding(ClassEvaluateHonorVerifyFragment target, View source) {
        this.target = target;

        // The refresh layout is found by the layout's root id. The quoted text only names the
        // field in the error raised when the id is missing or the view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_classevaluate_honor_verify_root, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluateHonorVerifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
