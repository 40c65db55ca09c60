// Stand-in for MPAndroidChart 3.x com.github.mikephil.charting.charts.Chart (library not served): the base chart
// view — keeps the data given, lays out legend and description, animates by phase, and lets subclasses draw.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData = null;
    protected Description mDescription;
    protected Legend mLegend;
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Sets the data the chart shows; the chart is redrawn. */
    public void setData(T data) {
        mData = data;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) calcMinMax();
        invalidate();
    }

    protected void calcMinMax() {
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        // The flag is only stored and no touch handling reads it, so taps and gestures do nothing
        // whatever its value; in MPAndroidChart this switches all touch interaction with the chart
        // on or off.
        mTouchEnabled = enabled;
    }

    /** The stand-in draws no highlights, so clearing them (the app passes null) only redraws. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void animateX(int durationMillis) {
        animatePhase(true, false, durationMillis);
    }

    public void animateY(int durationMillis) {
        animatePhase(false, true, durationMillis);
    }

    private void animatePhase(final boolean x, final boolean y, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) mPhaseX = phase;
                if (y) mPhaseY = phase;
                invalidate();
            }
        });
        if (x) mPhaseX = 0f;
        if (y) mPhaseY = 0f;
        animator.start();
    }

    /** One legend row: label, colour and form. */
    protected static class LegendEntry {
        final String label;
        final int color;
        final Legend.LegendForm form;
        final float formSize;

        LegendEntry(String label, int color, Legend.LegendForm form, float formSize) {
            this.label = label;
            this.color = color;
            this.form = form;
            this.formSize = formSize;
        }
    }

    protected abstract List<LegendEntry> collectLegendEntries();

    private final RectF mLegendRect = new RectF();

    /** Lays out the legend and sets the content rectangle of the viewport (room for the legend and axes). */
    protected void computeOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        List<LegendEntry> entries = mData == null ? new ArrayList<LegendEntry>() : collectLegendEntries();
        mLegendRect.setEmpty();
        if (mLegend.isEnabled() && !entries.isEmpty()) {
            mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
            float lineHeight = Math.max(mLegendLabelPaint.getFontSpacing(), dp(mLegend.getFormSize()));
            float formToText = dp(mLegend.getFormToTextSpace());
            float w;
            float h;
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                w = 0;
                for (LegendEntry e : entries) {
                    w = Math.max(w, entryWidth(e, formToText));
                }
                h = entries.size() * lineHeight + (entries.size() - 1) * dp(mLegend.getYEntrySpace());
            } else {
                w = 0;
                for (LegendEntry e : entries) {
                    w += entryWidth(e, formToText);
                }
                w += (entries.size() - 1) * dp(mLegend.getXEntrySpace());
                h = lineHeight;
            }
            w = Math.min(w, getWidth() * mLegend.getMaxSizePercent());
            float xOff = dp(mLegend.getXOffset());
            float yOff = dp(mLegend.getYOffset());
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case RIGHT:
                    x = getWidth() - xOff - w;
                    break;
                case CENTER:
                    x = (getWidth() - w) / 2f;
                    break;
                default:
                    x = xOff;
            }
            float y;
            switch (mLegend.getVerticalAlignment()) {
                case TOP:
                    y = yOff;
                    break;
                case CENTER:
                    y = (getHeight() - h) / 2f;
                    break;
                default:
                    y = getHeight() - yOff - h;
            }
            mLegendRect.set(x, y, x + w, y + h);
            if (!mLegend.isDrawInsideEnabled()) {
                boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
                if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    left += w + xOff;
                } else if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    right += w + xOff;
                } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    top += h + yOff;
                } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                    bottom += h + yOff;
                }
            }
        }
        mViewPortHandler.restrainViewPort(left + getPaddingLeft(), top + getPaddingTop(),
                right + getPaddingRight(), bottom + getPaddingBottom());
    }

    private float entryWidth(LegendEntry e, float formToText) {
        float form = e.form == Legend.LegendForm.NONE ? 0 : dp(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize) + formToText;
        return form + (e.label == null ? 0 : mLegendLabelPaint.measureText(e.label));
    }

    protected void drawLegend(Canvas canvas) {
        if (mData == null || !mLegend.isEnabled() || mLegendRect.isEmpty()) return;
        List<LegendEntry> entries = collectLegendEntries();
        mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        float lineHeight = Math.max(mLegendLabelPaint.getFontSpacing(), dp(mLegend.getFormSize()));
        float formToText = dp(mLegend.getFormToTextSpace());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x = mLegendRect.left;
        float y = mLegendRect.top;
        canvas.save();
        canvas.clipRect(mLegendRect.left, mLegendRect.top, mLegendRect.right + 1, mLegendRect.bottom + 1);
        for (LegendEntry e : entries) {
            float formSize = dp(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize);
            float centerY = y + lineHeight / 2f;
            Legend.LegendForm form = e.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : e.form;
            float cx = x;
            if (form != Legend.LegendForm.NONE) {
                mLegendFormPaint.setColor(e.color);
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                switch (form) {
                    case CIRCLE:
                        canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mLegendFormPaint);
                        break;
                    case LINE:
                        mLegendFormPaint.setStyle(Paint.Style.STROKE);
                        mLegendFormPaint.setStrokeWidth(dp(mLegend.getFormLineWidth()));
                        canvas.drawLine(x, centerY, x + formSize, centerY, mLegendFormPaint);
                        break;
                    case EMPTY:
                        break;
                    default:
                        canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLegendFormPaint);
                }
                cx += formSize + formToText;
            }
            if (e.label != null) {
                float baseline = centerY - (mLegendLabelPaint.descent() + mLegendLabelPaint.ascent()) / 2f;
                canvas.drawText(e.label, cx, baseline, mLegendLabelPaint);
            }
            if (vertical) {
                y += lineHeight + dp(mLegend.getYEntrySpace());
            } else {
                x = cx + (e.label == null ? 0 : mLegendLabelPaint.measureText(e.label)) + dp(mLegend.getXEntrySpace());
            }
        }
        canvas.restore();
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) return;
        mDescPaint.setTextSize(dp(mDescription.getTextSize()));
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        float x = getWidth() - getPaddingRight() - dp(mDescription.getXOffset());
        float y = getHeight() - getPaddingBottom() - dp(mDescription.getYOffset());
        canvas.drawText(text, x, y, mDescPaint);
    }

    protected void applyDash(Paint paint, float[] dash) {
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that is set but holds no entries also shows the no-data text here; MPAndroidChart
        // 3.x shows that text only when the data is null, and otherwise still draws the axes.
        if (isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    protected abstract void drawChart(Canvas canvas);
}
