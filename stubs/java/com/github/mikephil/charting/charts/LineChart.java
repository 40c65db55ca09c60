// Stand-in for MPAndroidChart 3.x com.github.mikephil.charting.charts.LineChart (library not served): a plain line
// renderer — axes with labels and grid, one line per data set (linear/cubic), circles, fill, values,
// legend and description. Drag/zoom gestures are not implemented (the drag flag is kept).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private XAxis mXAxis;
    private YAxis mAxisLeft;
    private YAxis mAxisRight;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mDragEnabled = true;
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        initChart();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    private void initChart() {
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(dp(1f));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    @Override
    protected void calcMinMax() {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (mData.getEntryCount() == 0) {
            xMin = 0;
            xMax = 1;
        }
        mXAxis.calculate(xMin, xMax);
        float leftMin = Float.MAX_VALUE;
        float leftMax = -Float.MAX_VALUE;
        float rightMin = Float.MAX_VALUE;
        float rightMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            } else {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            }
        }
        if (leftMin == Float.MAX_VALUE) {
            leftMin = rightMin == Float.MAX_VALUE ? 0 : rightMin;
            leftMax = rightMax == -Float.MAX_VALUE ? 1 : rightMax;
        }
        if (rightMin == Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
    }

    @Override
    protected List<LegendEntry> collectLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (ILineDataSet set : mData.getDataSets()) {
            entries.add(new LegendEntry(set.getLabel(), set.getColor(), set.getForm(), set.getFormSize()));
        }
        return entries;
    }

    private boolean axisShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float[] axisValues(AxisBase axis, boolean xAxis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        float range = max - min;
        if (range <= 0 || count < 2) return new float[]{min};
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) values[i] = min + range / (count - 1) * i;
            return values;
        }
        double rawInterval = range / (count - 1);
        if (axis.isGranularityEnabled() && rawInterval < axis.getGranularity()) rawInterval = axis.getGranularity();
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawInterval)));
        double normalized = rawInterval / magnitude;
        // Steps are snapped to 1, 2, 5 or 10 times a power of ten, starting from range/(count-1).
        // For example, 0..7 with count 6 gives a raw step of 1.4, magnitude 1 and step 2, so the
        // labels are 0, 2, 4 and 6. MPAndroidChart starts from range/count rounded to one
        // significant digit and lifts only digits above 5 to 10, so it can use steps such as 3 or
        // 4 and place other labels.
        double interval = normalized > 5 ? 10 * magnitude : normalized > 2 ? 5 * magnitude : normalized > 1 ? 2 * magnitude : magnitude;
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) interval = axis.getGranularity();
        double first = Math.ceil(min / interval) * interval;
        List<Float> list = new ArrayList<>();
        for (double v = first; v <= max + interval * 1e-6; v += interval) list.add((float) v);
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) values[i] = list.get(i);
        return values;
    }

    private IAxisValueFormatter formatterOf(AxisBase axis) {
        if (axis.getValueFormatter() != null) return axis.getValueFormatter();
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        // Decimals follow the axis range here: none for 10 or more, one from 1 up, two below that.
        // MPAndroidChart derives them from the label step, so an axis of 0..4 stepping by 1 gets
        // one decimal here and none there.
        int digits = range >= 10 ? 0 : range >= 1 ? 1 : 2;
        return new DefaultAxisValueFormatter(digits);
    }

    private float maxLabelWidth(YAxis axis) {
        if (!axisShown(axis)) return 0;
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        IAxisValueFormatter f = formatterOf(axis);
        float w = 0;
        for (float v : axisValues(axis, false)) w = Math.max(w, mAxisLabelPaint.measureText(f.getFormattedValue(v, axis)));
        return w + dp(axis.getXOffset()) * 2;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = axisShown(mXAxis) ? mAxisLabelPaint.getFontSpacing() + dp(mXAxis.getYOffset()) : 0;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float top = dp(10) + (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED ? xLabelHeight : 0);
        float bottom = dp(10) + (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED ? xLabelHeight : 0);
        // Room for half of the widest x label at either end, and for the values drawn above the points.
        float halfXLabel = 0;
        if (axisShown(mXAxis)) {
            IAxisValueFormatter xf = formatterOf(mXAxis);
            for (float v : axisValues(mXAxis, true)) {
                halfXLabel = Math.max(halfXLabel, mAxisLabelPaint.measureText(xf.getFormattedValue(v, mXAxis)) / 2f);
            }
        }
        float valueHeight = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            valueHeight = Math.max(valueHeight, mValuePaint.getFontSpacing());
        }
        top += valueHeight;
        float left = Math.max(dp(10) + maxLabelWidth(mAxisLeft), halfXLabel);
        float right = Math.max(dp(10) + maxLabelWidth(mAxisRight), halfXLabel);
        computeOffsets(left, top, right, bottom);
        RectF content = mViewPortHandler.getContentRect();
        if (content.width() <= 0 || content.height() <= 0) return;

        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);
        drawYAxis(canvas, mAxisLeft, content, true);
        drawYAxis(canvas, mAxisRight, content, false);
        drawXAxis(canvas, content);
        if (mDrawBorders) canvas.drawRect(content, mBorderPaint);

        canvas.save();
        canvas.clipRect(content.left - dp(10), content.top - dp(10), content.right + dp(10), content.bottom + dp(10));
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(canvas, set, i, content);
        }
        canvas.restore();
    }

    private float px(float x, RectF content) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return content.left + (x - mXAxis.getAxisMinimum()) / (range == 0 ? 1 : range) * content.width();
    }

    private float py(float y, YAxis axis, RectF content) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        // The phase scales the distance above the axis minimum, so animateY raises the points from
        // the bottom edge of the content. For example, an axis of 50..150 with value 100 at phase
        // 0.5 gives a fraction of 0.25. MPAndroidChart multiplies the y value itself, so its lines
        // rise from zero instead.
        float fraction = (y - axis.getAxisMinimum()) / (range == 0 ? 1 : range) * mPhaseY;
        if (axis.isInverted()) fraction = 1 - fraction;
        return content.bottom - fraction * content.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, boolean leftSide) {
        if (!axis.isEnabled()) return;
        float[] values = axisValues(axis, false);
        IAxisValueFormatter f = formatterOf(axis);
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
        applyDash(mGridPaint, axis.getGridDashPath());
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : values) {
            float range = axis.getAxisMaximum() - axis.getAxisMinimum();
            float y = content.bottom - (v - axis.getAxisMinimum()) / (range == 0 ? 1 : range) * content.height();
            if (axis.isInverted()) y = content.top + content.bottom - y;
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, mGridPaint);
            if (axis.isDrawLabelsEnabled()) {
                float x = leftSide ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
                float baseline = y - (mAxisLabelPaint.descent() + mAxisLabelPaint.ascent()) / 2f;
                canvas.drawText(f.getFormattedValue(v, axis), x, baseline, mAxisLabelPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (axis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(axis.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = leftSide ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) return;
        float[] values = axisValues(mXAxis, true);
        IAxisValueFormatter f = formatterOf(mXAxis);
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
        applyDash(mGridPaint, mXAxis.getGridDashPath());
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        for (float v : values) {
            float x = px(v, content);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
            if (!mXAxis.isDrawLabelsEnabled()) continue;
            String label = f.getFormattedValue(v, mXAxis);
            float offset = dp(mXAxis.getYOffset());
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, x, content.bottom + offset - mAxisLabelPaint.ascent(), mAxisLabelPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, x, content.top - offset - mAxisLabelPaint.descent(), mAxisLabelPaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(label, x, content.bottom - offset - mAxisLabelPaint.descent(), mAxisLabelPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(label, x, content.top + offset - mAxisLabelPaint.ascent(), mAxisLabelPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            boolean topLine = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE
                    || pos == XAxis.XAxisPosition.BOTH_SIDED;
            boolean bottomLine = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
            if (topLine) canvas.drawLine(content.left, content.top, content.right, content.top, mGridPaint);
            if (bottomLine) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mGridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int dataSetIndex, RectF content) {
        YAxis axis = getAxis(set.getAxisDependency());
        int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
        count = Math.min(count, set.getEntryCount());
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = px(e.getX(), content);
            ys[i] = py(e.getY(), axis, content);
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        LineDataSet.Mode mode = set.getMode() == null ? LineDataSet.Mode.LINEAR : set.getMode();
        for (int i = 1; i < count; i++) {
            switch (mode) {
                case CUBIC_BEZIER: {
                    float intensity = set.getCubicIntensity();
                    float prevDx = (xs[i] - xs[Math.max(i - 2, 0)]) * intensity;
                    float prevDy = (ys[i] - ys[Math.max(i - 2, 0)]) * intensity;
                    int next = Math.min(i + 1, count - 1);
                    float curDx = (xs[next] - xs[i - 1]) * intensity;
                    float curDy = (ys[next] - ys[i - 1]) * intensity;
                    path.cubicTo(xs[i - 1] + prevDx, ys[i - 1] + prevDy, xs[i] - curDx, ys[i] - curDy, xs[i], ys[i]);
                    break;
                }
                // Any mode other than CUBIC_BEZIER comes here and is drawn as straight segments;
                // MPAndroidChart draws its STEPPED and HORIZONTAL_BEZIER modes as steps and as
                // curves with horizontal tangents.
                default:
                    path.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            // The fill always runs down to the bottom edge of the content. MPAndroidChart's
            // default fill formatter ends it at zero when the set's values cross zero, and at the
            // top of the chart when they are all negative.
            fill.lineTo(xs[count - 1], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(set.getFillColor());
            fillPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, fillPaint);
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mLinePaint);

        if (set.isDrawCirclesEnabled()) {
            float radius = dp(set.getCircleRadius());
            float holeRadius = dp(set.getCircleHoleRadius());
            for (int i = 0; i < count; i++) {
                mCirclePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(xs[i], ys[i], radius, mCirclePaint);
                if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                    mCirclePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(xs[i], ys[i], holeRadius, mCirclePaint);
                }
            }
        }

        if (set.isDrawValuesEnabled()) {
            IValueFormatter formatter = set.getValueFormatter();
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0) + dp(4);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawText(formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler), xs[i], ys[i] - lift, mValuePaint);
            }
        }
    }
}
