/*
 * Butter Knife binding for the notice list fragment. The list comes from rv_class_notice_content
 * and the refresh layout from swipeRefreshLayout, and unbind nulls both fields.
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

public class ClassNoticeContentFragment_ViewBinding implements Unbinder {
    private ClassNoticeContentFragment target;

    @UiThread
    public ClassNoticeContentFragment_ViewBinding(ClassNoticeContentFragment target, View source) {
        this.target = target;

        // The field name and the layout id differ here, so renaming the id in the layout requires
        // changing this lookup too.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_class_notice_content, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassNoticeContentFragment target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
