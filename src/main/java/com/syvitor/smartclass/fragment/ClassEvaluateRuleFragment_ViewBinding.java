/*
 * Attaches the rule fragment's web container to the inflated layout and detaches it again, and
 * unbind throws if it is called a second time. The container must be bound before
 * onActivityCreated, because the web view is added to it there.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClassEvaluateRuleFragment_ViewBinding implements Unbinder {
    private ClassEvaluateRuleFragment target;

    @UiThread
    public ClassEvaluateRuleFragment_ViewBinding(ClassEvaluateRuleFragment target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_classevaluate_rule_container, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluateRuleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
    }
}
