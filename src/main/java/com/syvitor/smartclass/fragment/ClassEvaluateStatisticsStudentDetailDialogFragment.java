/*
 * Shows one student's evaluation detail in a full-screen dialog: name, code, avatar and score, a
 * pie of per-project shares, a line chart of the student's score against the average per week, and
 * a pull-to-refresh, paged list of events. onCreate reads the arguments set by newInstance, and
 * onCreateDialog inflates the layout and binds the view fields. onActivityCreated then gets the
 * view model using studentId as the key, sets up the list and both charts, and starts the
 * performance load and the first page of events. The view model holds both the loaded performance
 * and the event list the adapter shows, so each load callback only has to refresh the adapter and
 * charts.
 */
package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluateStudentPerfQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.model.SCProject;
import com.syvitor.smartclass.model.SCStudentPerformance;
import com.syvitor.smartclass.model.SCStudentScoreHistory;
import com.syvitor.smartclass.viewmodel.ClassEvaluateStatisticsStudentDetailDialogViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaluateStatisticsStudentDetailDialogFragment extends BaseDialogFragment {

    /**
     * Set by the view binding from the dialog layout; this and the other package-private view
     * fields are null until bindViews runs in onCreateDialog, so every setup method must run after
     * that.
     */
    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    PieChart pieChart;

    LineChart lineChart;

    CircleImageView civAvatar;

    TextView tvStudentName;

    TextView tvStudentCode;

    CircleProgressView cpvScore;

    /**
     * Read from the arguments in onCreate, each falling back to an empty string when its key is
     * absent; studentId is also the key used to get the view model.
     */
    private String studentId;
    private String classId;
    private String weekNo;
    private ClassEvaluateStatisticsStudentDetailDialogViewModel viewModel;

    private ClassEvaluateStudentPerfQuickAdapter adapter;

    /**
     * Captured by setupLineChart; setupPieChart uses its own local legend variable, so the legend
     * field always refers to the line chart's legend.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;

    /**
     * The keys written here must match those read in onCreate; note the parameter order is
     * classId, studentId, weekNo.
     */
    public static ClassEvaluateStatisticsStudentDetailDialogFragment newInstance(String classId, String studentId, String weekNo) {
        ClassEvaluateStatisticsStudentDetailDialogFragment instance = new ClassEvaluateStatisticsStudentDetailDialogFragment();
        Bundle b = new Bundle();
        b.putString("studentid", studentId);
        b.putString("classid", classId);
        b.putString("weekno",weekNo);
        instance.setArguments(b);
        return instance;
    }

    /**
     * Must run after setupRecyclerView, because the adapter is created there; pull-to-refresh
     * reloads the first page, and reaching the end of the list asks for the next one.
     */
    private void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> refreshHistory());
        adapter.setOnLoadMoreListener(this::loadMoreHistory, recyclerView);
    }

    private void loadPerformance() {

        // The emitted value is ignored: populateStudentInfo reads the performance back from the
        // view model, so the view model must store it before emitting; AutoDispose ends the
        // subscription with the fragment's lifecycle.
        viewModel.loadPerformance(classId, studentId,weekNo)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(performance->{
                    populateStudentInfo();
                },e-> showToast(e.getMessage()));

    }

    /**
     * X is the position in the history list and y is either the average or the student's own
     * score; e.g. scores 80, 85, 90 give points (0,80), (1,85), (2,90), which setupLineChart
     * labels as weeks 1 to 3. Because both series are built from the same list, their points share
     * x positions and line up.
     */
    public LineDataSet createScoreDataSet(List<SCStudentScoreHistory> items, boolean average, String label, int color) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SCStudentScoreHistory h = items.get(i);
            if (average) values.add(new Entry(i, h.getAveragescore()));
            else
                values.add(new Entry(i, h.getScore()));
        }
        LineDataSet dataSet = new LineDataSet(values, label);
        styleLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        return dataSet;
    }

    /**
     * Gives every series small solid dots, a thin line and no area fill; a null mode falls back to
     * a cubic Bezier curve, while createScoreDataSet passes LINEAR so points join with straight
     * segments.
     */
    private void styleLineDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15f);

        if (mode == null) dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        else dataSet.setMode(mode);
    }

    /**
     * Requires loadPerformance to have stored the performance in the view model; the circle's text
     * gets a unit suffix, while its progress value is the raw score.
     */
    private void populateStudentInfo() {
        SCStudentPerformance performance= viewModel.getPerformance();
        GlideHelper.loadImage(getActivity(), performance.getAvatar(), civAvatar);
        tvStudentCode.setText(performance.getStudentcode());
        tvStudentName.setText(performance.getStudentname());
        cpvScore.setText(performance.getScore() + "分");
        cpvScore.setValue(performance.getScore());

        populatePieChart(performance.getStatistics());
        // Line Data Set
        LineDataSet averageDataSet = createScoreDataSet(performance.getScorehistory(), true, "平均分", ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight));
        LineDataSet scoreDataDet = createScoreDataSet(performance.getScorehistory(), false, "历史得分", ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        LineData lineData = new LineData(averageDataSet, scoreDataDet);
        lineChart.setData(lineData);
    }

    /**
     * One slice per project, valued by the project's percent; since setupPieChart turns on percent
     * mode, each slice shows its share of the total, e.g. percents 30 and 10 display as 75% and
     * 25%.
     */
    private void populatePieChart(List<SCProject> data) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (SCProject project : data) {
            entries.add(new PieEntry(project.getPercent(), project.getProjectname()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setHighlightEnabled(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 0));
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();

        // Pools several library palettes; the data set assigns colors by slice index, reusing them
        // in cycle once there are more slices than colors.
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

        PieData data1 = new PieData(dataSet);
        data1.setValueFormatter(new PercentFormatter());
        data1.setValueTextSize(11f);
        data1.setDrawValues(true);
        data1.setValueTextColor(Color.WHITE);
        pieChart.setData(data1);
        // Clears any highlight left from earlier data before invalidate redraws the chart with the
        // new slices.
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * Draws a solid pie with no hole and no slice labels, so project names appear only in the
     * legend on the right; the later SQUARE form setting replaces the earlier CIRCLE one.
     */
    private void setupPieChart() {
        pieChart.animateY(1400);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawCenterText(false);
        pieChart.getLegend().setEnabled(true);
        pieChart.getLegend().setFormSize(14f);
        pieChart.getLegend().setTextSize(11f);
        pieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        pieChart.setRotationEnabled(true);

        pieChart.setHoleRadius(0f);
        pieChart.setDrawEntryLabels(false);
        pieChart.setTransparentCircleRadius(0f);

        Description desc = new Description();
        desc.setText("");
        pieChart.setDescription(desc);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setXEntrySpace(30f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(10f);
    }

    /**
     * Also stores the axes and legend in fields; the x-axis starts at 0 with step 1, so each
     * history index gets exactly one label.
     */
    private void setupLineChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.animateX(2500);

        Description desc = new Description();
        desc.setEnabled(false);
        chart.setDescription(desc);

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // Turns the zero-based index into a one-based week label, e.g. value 2.0 becomes week 3.
        xAxis.setValueFormatter((value, axis) -> "第" + ((int) value + 1) + "周");

        // The left axis floor is fixed at 40 with five labels; the right axis is hidden, so only
        // the left scale shows.
        leftAxis.setAxisMinimum(40f);
        leftAxis.setLabelCount(5);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

    }

    /**
     * The adapter shows the view model's event list directly, so after a load changes that list,
     * notifying the adapter is enough; the empty view shows while the list has no items.
     */
    private void setupRecyclerView() {
        adapter = new ClassEvaluateStudentPerfQuickAdapter(R.layout.item_classevaluate_student_perf_detail, viewModel.getEvents());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.emtpy_data, null);
        adapter.setEmptyView(view);
    }

    private void refreshHistory() {
        viewModel.loadEvents(studentId)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLastPage -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // On the last page the adapter is told loading has ended, otherwise that
                    // the page is complete; loadMoreHistory uses the same mapping.
                    if (isLastPage) adapter.loadMoreEnd();
                    else adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }, error -> {
                    // On failure both the refresh spinner and the load-more footer are stopped,
                    // the footer switching to its failed state.
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                });
    }

    /**
     * Same handling as refreshHistory, for the page after the events already loaded.
     */
    private void loadMoreHistory() {
        viewModel.loadMoreEvents(studentId)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLastPage -> {
                    swipeRefreshLayout.setRefreshing(false);
                    if (isLastPage) adapter.loadMoreEnd();
                    else adapter.loadMoreComplete();
                    // The view model has already changed the list the adapter holds, so this only
                    // tells the adapter to redraw it.
                    adapter.notifyDataSetChanged();
                }, error -> {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: the view model must exist before setupRecyclerView reads its events, the
        // adapter before bindListeners, and the charts configured before loadPerformance fills
        // them. The spinner is switched on by hand because setRefreshing(true) does not call the
        // refresh listener.
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModelWithKey(studentId, ClassEvaluateStatisticsStudentDetailDialogViewModel.class);
        setupRecyclerView();
        bindListeners();
        setupPieChart();
        setupLineChart(lineChart);
        loadPerformance();
        swipeRefreshLayout.setRefreshing(true);
        refreshHistory();
    }

    /**
     * Invoked by the close button's click listener set in the view binding.
     */
    public void onBtnCloseClicked() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing arguments bundle throws at once, so instances must be created through
        // newInstance.
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b == null) throw new RuntimeException("studentId and classId dismiss");
        studentId = b.getString("studentid", "");
        classId = b.getString("classid", "");
        weekNo= b.getString("weekno","");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent and bound here, before onActivityCreated uses any
        // view; the window is then set to match its parent in both directions so the dialog fills
        // the screen.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_classevaluate_student_detail_dialog, null);
        bindViews(view);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }
}
