// Stand-in for CircleProgressView's at.grabner.circleprogress.CircleProgressView (library not served): a ring
// filled in proportion to value/100 with a centre text (the set text, else the percent).
package at.grabner.circleprogress;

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
    private String mText;
    private final int mStroke;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStroke = dp(8);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setColor(Color.parseColor("#FF5F8DD3"));
        mBarPaint.setStrokeWidth(mStroke);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setColor(Color.parseColor("#FFE0E0E0"));
        mRimPaint.setStrokeWidth(mStroke);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Sets the value at once (clamped to 0..100). */
    public void setValue(float value) {
        mCurrentValue = Math.max(0f, Math.min(value, 100f));
        invalidate();
    }

    /** A set text is shown in the centre instead of the percent. */
    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float stroke = mStroke;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        mCircleBounds.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mCircleBounds, 0, 360, false, mRimPaint);
        canvas.drawArc(mCircleBounds, 270f, 360f * mCurrentValue / 100f, false, mBarPaint);

        String text = mText != null ? mText : Math.round(mCurrentValue) + "%";
        mTextPaint.setTextSize(mCircleBounds.height() / 5f);
        float y = mCircleBounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, mCircleBounds.centerX(), y, mTextPaint);
    }
}
