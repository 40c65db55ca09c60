// Stand-in for CircleProgressView's at.grabner.circleprogress.CircleProgressView (library not served): a ring
// filled in proportion to value/maxValue with a centre text (set text, or the value / percent).
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBounds = new RectF();
    private float mCurrentValue;
    private float mMaxValue = 100f;
    private String mText;
    private TextMode mTextMode = TextMode.PERCENT;
    private int[] mBarColors = new int[]{Color.parseColor("#FF5F8DD3")};
    private int mBarWidth;
    private int mRimWidth;
    private float mStartAngle = 270f;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarWidth = dp(8);
        mRimWidth = dp(8);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setColor(Color.parseColor("#FFE0E0E0"));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Sets the value at once (clamped to 0..maxValue). */
    public void setValue(float value) {
        mCurrentValue = Math.max(0f, Math.min(value, mMaxValue));
        invalidate();
    }

    public void setValueAnimated(float value) {
        ValueAnimator animator = ValueAnimator.ofFloat(mCurrentValue, value);
        animator.setDuration(900);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setValue((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public float getCurrentValue() {
        return mCurrentValue;
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    /** A set text is shown in the centre and switches the text mode to TEXT. */
    public void setText(String text) {
        mText = text == null ? "" : text;
        mTextMode = TextMode.TEXT;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextMode(TextMode textMode) {
        mTextMode = textMode;
        invalidate();
    }

    public void setBarColor(int... barColors) {
        if (barColors != null && barColors.length > 0) mBarColors = barColors;
        invalidate();
    }

    public void setRimColor(int rimColor) {
        mRimPaint.setColor(rimColor);
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextPaint.setColor(textColor);
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        mBarWidth = barWidth;
        invalidate();
    }

    public void setRimWidth(int rimWidth) {
        mRimWidth = rimWidth;
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float stroke = Math.max(mBarWidth, mRimWidth);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        mCircleBounds.set(left, top, left + size - stroke, top + size - stroke);
        mRimPaint.setStrokeWidth(mRimWidth);
        canvas.drawArc(mCircleBounds, 0, 360, false, mRimPaint);
        mBarPaint.setStrokeWidth(mBarWidth);
        mBarPaint.setColor(mBarColors[0]);
        float sweep = mMaxValue <= 0 ? 0 : 360f * mCurrentValue / mMaxValue;
        canvas.drawArc(mCircleBounds, mStartAngle, sweep, false, mBarPaint);

        String text;
        switch (mTextMode) {
            case TEXT:
                text = mText == null ? "" : mText;
                break;
            case VALUE:
                text = String.valueOf(Math.round(mCurrentValue));
                break;
            default:
                text = (mMaxValue <= 0 ? 0 : Math.round(100f * mCurrentValue / mMaxValue)) + "%";
        }
        mTextPaint.setTextSize(mCircleBounds.height() / 5f);
        float y = mCircleBounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, mCircleBounds.centerX(), y, mTextPaint);
    }
}
