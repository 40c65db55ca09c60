// Stand-in for MPAndroidChart 3.x com.github.mikephil.charting.charts.PieChart (library not served): a plain pie
// renderer — coloured slices (with optional hole), values (percent when asked), entry labels, legend, description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private boolean mRotateEnabled = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;

    public PieChart(Context context) {
        super(context);
        initChart();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    private void initChart() {
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setColor(Color.WHITE);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setTextSize(dp(13f));
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** The stand-in draws no centre text, so there is nothing to switch. */
    public void setDrawCenterText(boolean enabled) {
    }

    /**
     * Only stores the flag: nothing in this stub reads it and the chart has no touch rotation,
     * unlike MPAndroidChart, where an enabled pie can be turned by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected List<LegendEntry> collectLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        if (set == null) return entries;
        for (int i = 0; i < set.getEntryCount(); i++) {
            entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), set.getColor(i), set.getForm(), set.getFormSize()));
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        computeOffsets(0, 0, 0, 0);
        RectF content = mViewPortHandler.getContentRect();
        float shift = set == null ? 0 : dp(set.getSelectionShift()) / 2f;
        float radius = Math.min(content.width(), content.height()) / 2f - shift;
        if (set == null || radius <= 0) return;
        float cx = content.centerX();
        float cy = content.centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        if (total <= 0f) return;

        float sliceSpaceDeg = set.getSliceSpace() <= 0 ? 0 : (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = 270f;
        float[] midAngles = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseY;
            midAngles[i] = angle + sweep / 2f;
            if (sweep > 0) {
                mSlicePaint.setColor(set.getColor(i));
                float space = sweep > sliceSpaceDeg * 2 ? sliceSpaceDeg / 2f : 0f;
                canvas.drawArc(mCircleBox, angle + space, sweep - space * 2, true, mSlicePaint);
            }
            angle += sweep;
        }

        boolean hole = mHoleRadiusPercent > 0;
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
        }
        if (hole) {
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }

        float labelRadius = hole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.6f;
        IValueFormatter formatter = set.getValueFormatter();
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        float lineHeight = mValuePaint.getFontSpacing();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            if (entry.getValue() == 0f) continue;
            double rad = Math.toRadians(midAngles[i]);
            float x = cx + (float) (labelRadius * Math.cos(rad));
            float y = cy + (float) (labelRadius * Math.sin(rad));
            float value = mUsePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
            boolean drawValue = set.isDrawValuesEnabled();
            boolean drawLabel = mDrawEntryLabels && entry.getLabel() != null;
            if (drawValue) {
                String text = formatter.getFormattedValue(value, entry, 0, mViewPortHandler);
                canvas.drawText(text, x, drawLabel ? y : y + lineHeight / 3f, mValuePaint);
            }
            if (drawLabel) {
                canvas.drawText(entry.getLabel(), x, drawValue ? y + lineHeight : y, mEntryLabelPaint);
            }
        }
    }
}
