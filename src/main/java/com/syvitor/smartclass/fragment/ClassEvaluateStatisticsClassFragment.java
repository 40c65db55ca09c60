/*
 * Shows one class's evaluation statistics for a selected week: a pie chart of per-project
 * percentages sits in the list header, and the evaluation records are listed below it. onCreate
 * reads the class id from the arguments that newInstance stores. onActivityCreated gets a view
 * model keyed by that id, builds the adapter over the view model's event list, configures the
 * chart, and then loads weeks, statistics and records in that order. The view model holds the
 * shared state: the current week, the events list the adapter shows, and the project statistics
 * the chart draws. The previous and next week handlers move the week in the view model and reload
 * both records and statistics.
 */
package com.syvitor.smartclass.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluateRecordQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.model.SCClassEvaluateProjectStatistics;
import com.syvitor.smartclass.model.SCClassEvaluateStatisticsResult;
import com.syvitor.smartclass.viewmodel.ClassEvaluateStatisticsClassViewModel;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaluateStatisticsClassFragment extends BaseFragment {
    /**
     * Set in onCreate from the "classid" argument and later used as the key for
     * getViewModelWithKey, so it must be assigned before onActivityCreated runs.
     */
    String classId;
    ClassEvaluateStatisticsClassViewModel viewModel;
    ClassEvaluateRecordQuickAdapter adapter;
    PieChart pieChart;

    RecyclerView recyclerView;
    TextView tvWeek;

    /**
     * Builds one slice per project, using getPercent as the value and getProjectname as the label.
     * An empty list gives a data set with no entries. The chart is replaced and redrawn on every
     * call, so calling it again for another week discards the previous slices.
     */
    private void setPieData(List<SCClassEvaluateProjectStatistics> projectStatistics) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (SCClassEvaluateProjectStatistics statistics : projectStatistics) {
            entries.add(new PieEntry(statistics.getPercent(), statistics.getProjectname()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setHighlightEnabled(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0f, 0f));
        dataSet.setSelectionShift(5f);

        // Several palettes are joined into one list because MPAndroidChart picks a slice's colour
        // by index modulo the list size; a longer list lets more projects get distinct colours
        // before the colours repeat.
        final ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // With setUsePercentValues(true) from setupPieChart, the chart labels each slice with its
        // share of the total rather than the raw getPercent value; for example, entries of 30 and
        // 10 are shown as 75 % and 25 %.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.BLUE);
        pieChart.setData(pieData);
        // Passing null clears any highlighted slice left over from earlier data before the chart
        // redraws.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * The only shown way to supply the class id; a fragment created without arguments makes
     * onCreate throw.
     */
    public static ClassEvaluateStatisticsClassFragment newInstance(String classId) {
        ClassEvaluateStatisticsClassFragment fragment = new ClassEvaluateStatisticsClassFragment();
        Bundle arguments = new Bundle();
        // This key must match the one read in onCreate.
        arguments.putString("classid", classId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Called once from onActivityCreated, after pieChart has been found in the inflated header; it
     * must run before setPieData, which is the first call to give the chart data.
     */
    private void setupPieChart() {
        pieChart.animateY(1400);
        //使用百分比值
        pieChart.setUsePercentValues(true);
        //不绘制中心文本
        pieChart.setDrawCenterText(false);
        pieChart.getLegend().setEnabled(true);
        pieChart.getLegend().setFormSize(14f);
        pieChart.getLegend().setTextSize(11f);
        pieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        //可以手动旋转饼状图
        pieChart.setRotationEnabled(true);
        //内圆半径
        pieChart.setHoleRadius(0f);
        //entry标签禁止显示
        pieChart.setDrawEntryLabels(false);
        //透明圆
        pieChart.setTransparentCircleRadius(0f);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);

        //获得图例实例
        Legend mLegend = pieChart.getLegend();
        //设置图例的显示位置
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //设置图例的排列方式
        mLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        mLegend.setDrawInside(false);
        //设置图例的样式-方形
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setXEntrySpace(30f);
        mLegend.setYEntrySpace(0f);
        mLegend.setYOffset(10f);
    }

    /**
     * Loads the current week's records behind a progress indicator. On success it only calls
     * notifyDataSetChanged, so the records must end up in the same list, returned by getEvents,
     * that the adapter was built with. On failure it shows the error message in a toast.
     */
    private void loadRecords() {
        viewModel.loadEvents(classId)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(result -> {
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Unlike loadRecords, this shows no progress indicator. The chart reads its data from the view
     * model's getProjectStatistics, not from the emitted result.
     */
    private void loadStatistics() {
        viewModel.loadStatistics(classId)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe((SCClassEvaluateStatisticsResult result) -> {
                    setPieData(viewModel.getProjectStatistics());
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    private void loadWeekStatistics() {
        //先加载周列表，再加载统计
        viewModel.loadWeeks()
                .flatMap(weeks -> {
                    // Statistics are requested only after weeks have loaded, because the
                    // statistics depend on the current week that loadWeeks sets up.
                    return viewModel.loadStatistics(classId);
                })
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe((SCClassEvaluateStatisticsResult result1) -> {
                    tvWeek.setText(viewModel.getCurrentWeekName());
                    setPieData(viewModel.getProjectStatistics());
                    // Records load only after weeks and statistics succeed. An error at any
                    // earlier stage shows a toast, and no records are requested.
                    loadRecords();
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreate, so classId is already set. The same key returns the view model for
        // this class.
        viewModel = getViewModelWithKey(classId, ClassEvaluateStatisticsClassViewModel.class);

        adapter = new ClassEvaluateRecordQuickAdapter(R.layout.item_classevaluate_record, viewModel.getEvents());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The empty view is shown when the events list has no records.
        adapter.setEmptyView(createTipView("本周学生表现棒棒的哦"));

        // The chart is inflated as an adapter header, without a parent, so it scrolls with the
        // records.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_classevaluate_statistics, null, false);
        adapter.setHeaderView(header);
        pieChart = header.findViewById(R.id.chart);
        setupPieChart();

        loadWeekStatistics();
    }

    public void onBtnNextClicked() {
        // The label updates at once from nextWeek's return value. The two loads then run
        // independently, so either one can fail on its own.
        tvWeek.setText(viewModel.nextWeek());
        loadRecords();
        loadStatistics();
    }

    public void onBtnPrevClicked() {
        tvWeek.setText(viewModel.previousWeek());
        loadRecords();
        loadStatistics();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Thrown when the fragment was not created through newInstance.
        if (arguments == null)
            throw new RuntimeException("dismiss classid");
        classId = arguments.getString("classid", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_statistics_class, container, false);
        // The view binding fills recyclerView and tvWeek and wires up the week buttons here;
        // onActivityCreated relies on these fields being set.
        bindViews(view);
        return view;
    }
}
