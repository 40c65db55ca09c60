/*
 * Lays out an evaluation statistics detail page: a four-column grid of classes, two horizontal
 * class score lists and a pie chart of counts per category. Views are bound in onCreateView.
 * onActivityCreated then calls initViews, which sets up the three lists and finishes by building
 * the chart. All three adapters start with empty lists, and the chart slices come from fixed
 * arrays.
 */
package com.syvitor.smartclass.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.HomeClassScoreQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.model.SCClass;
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

import java.util.ArrayList;
import java.util.List;

public class SchoolEvaluateStatisticDetailFragment extends Fragment {
    RecyclerView recyclerView;
    RecyclerView rvExcellentClass;
    RecyclerView rvNotGoodClass;
    PieChart pieChart;

    ShowClassQuickAdapter classAdapter;
    HomeClassScoreQuickAdapter excellentAdapter;
    HomeClassScoreQuickAdapter notGoodAdapter;

    /**
     * Builds one slice per category by pairing parties[i] with counts[i], so both arrays must have
     * the same length. The counts total 15, so with percent values the slices read 6.7%, 13.3%,
     * 20%, 26.7% and 33.3%.
     */
    private void initPieData(){
        String[] parties = {"仪表", "卫生", "纪律", "课堂", "午餐/午休"};
        int[] counts = {1, 2, 3, 4, 5};
        ArrayList<PieEntry> entries = new ArrayList<>();


        for (int i = 0; i < counts.length; i++) {
            entries.add(new PieEntry(counts[i], parties[i]));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);
        // Slices do not react to taps. They are drawn 3 px apart, and 5 px is the shift a
        // highlighted slice would use.
        dataSet.setHighlightEnabled(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 0));
        dataSet.setSelectionShift(5f);

        // Concatenates several library palettes into one list. Slices take colors from it in
        // order, so the five slices use the first five entries.
        ArrayList<Integer> colors = new ArrayList<>();
        
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter appends a percent sign to slice values. The values become percentages
        // only because initChart later calls setUsePercentValues(true).
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        // Passing null clears any highlighted slice before the chart is redrawn.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
    
    /**
     * The data is set first, then the 1400 ms Y animation starts and the chart and legend are
     * styled.
     */
    private void initChart(){
        initPieData();
        pieChart.animateY(1400);
        pieChart.setUsePercentValues(true);
        pieChart.getLegend().setEnabled(true);
        pieChart.getLegend().setTextSize(14f);
        pieChart.getLegend().setXOffset(11f);
        // This legend form is later replaced by SQUARE when the same legend object is configured
        // again below.
        pieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);

        pieChart.setRotationEnabled(true);
        // A hole radius and transparent circle of 0 draw a full pie instead of a ring.
        pieChart.setHoleRadius(0);
        pieChart.setTransparentCircleRadius(0);
        
        Description description = new Description();
        // Empty description text leaves no description label on the chart.
        description.setText("");
        pieChart.setDescription(description);
        Legend l = pieChart.getLegend();
        // Places the legend as a vertical column centred to the right of the pie, outside the
        // drawing area.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setXEntrySpace(30f);
        l.setYEntrySpace(0f);
        l.setYOffset(10f);
        
    }
    
    private void initViews(){

        List<String> list = new ArrayList<>();
        List<SCClass> scClasses = new ArrayList<>();
        classAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(classAdapter);
        // Math.ceil(1/4f) is 1, so the grid's minimum height is one list item height: one row of
        // the four-column grid.
        recyclerView.setMinimumHeight((int)(Math.ceil(1/4f) * getResources().getDimension(R.dimen.base_fragment_listitem_height)));

        // Both score adapters are given the same scClasses list object.
        excellentAdapter = new HomeClassScoreQuickAdapter(R.layout.item_home_class_score, scClasses);
        rvExcellentClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvExcellentClass.setAdapter(excellentAdapter);

        notGoodAdapter = new HomeClassScoreQuickAdapter(R.layout.item_home_class_score, scClasses);
        rvNotGoodClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvNotGoodClass.setAdapter(notGoodAdapter);

        // Runs last, after the views it styles have been bound in onCreateView.
        initChart();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_statistic_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
