/*
 * Connects the statistics fragment to its inflated layout. The constructor assigns the list and
 * week label, and adds debounced click listeners to the previous and next buttons that call the
 * fragment's handlers. A required view missing from the layout throws an exception. unbind clears
 * the fields and listeners, and calling it a second time throws.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ClassEvaluateStatisticsClassFragment_ViewBinding implements Unbinder {
    private ClassEvaluateStatisticsClassFragment target;

    /**
     * The button views are kept so that unbind can remove their listeners.
     */
    private View prevButtonView;
    private View nextButtonView;

    @UiThread
    public ClassEvaluateStatisticsClassFragment_ViewBinding(final ClassEvaluateStatisticsClassFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_prev, "method 'onBtnPrevClicked'");
        prevButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // quick double tap does not move the week twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnPrevClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClicked'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnNextClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluateStatisticsClassFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvWeek = null;

        // Removing the listeners drops the references they hold to the fragment.
        prevButtonView.setOnClickListener(null);
        prevButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
