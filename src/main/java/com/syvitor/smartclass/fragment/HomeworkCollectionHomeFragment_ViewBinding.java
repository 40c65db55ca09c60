/*
 * Assigns HomeworkCollectionHomeFragment's tab layout from the inflated view, throwing if the id
 * is missing or has the wrong type; unbind nulls it once, and a second call throws
 * IllegalStateException.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class HomeworkCollectionHomeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HomeworkCollectionHomeFragment target;

    @UiThread
    public HomeworkCollectionHomeFragment_ViewBinding(HomeworkCollectionHomeFragment target,View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",CommonTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeworkCollectionHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // CommonTabLayout
        target.tabLayout = null;
    }
}
