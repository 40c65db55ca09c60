/*
 * Connects the detail fragment's three RecyclerViews and its PieChart to their ids in the inflated
 * layout. unbind nulls all four fields and the stored target.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.github.mikephil.charting.charts.PieChart;

public class SchoolEvaluateStatisticDetailFragment_ViewBinding implements Unbinder {
    private SchoolEvaluateStatisticDetailFragment target;

    @UiThread
    public SchoolEvaluateStatisticDetailFragment_ViewBinding(SchoolEvaluateStatisticDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type. The layout must
        // therefore provide recyclerView, rvExcellentClass, rvNotGoodClass and pieChart.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvExcellentClass = Utils.findRequiredViewAsType(source, R.id.rvExcellentClass, "field 'rvExcellentClass'", RecyclerView.class);
        target.rvNotGoodClass = Utils.findRequiredViewAsType(source, R.id.rvNotGoodClass, "field 'rvNotGoodClass'", RecyclerView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolEvaluateStatisticDetailFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws rather than nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rvExcellentClass = null;
        target.rvNotGoodClass = null;
        target.pieChart = null;
    }
}
