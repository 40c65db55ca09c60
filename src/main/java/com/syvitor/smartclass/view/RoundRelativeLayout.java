/*
 * Clips a RelativeLayout and everything it draws to a rounded rectangle. draw() opens two canvas
 * layers. The first receives a white anti-aliased rounded rectangle, and the second, opened with a
 * SRC_IN paint, receives the normal view drawing. Popping the second layer composites the content
 * so it shows only where the rounded rectangle has pixels. onLayout keeps the layer bounds equal
 * to the view's size, and setRectAdius changes the corner radius and redraws.
 */
package com.syvitor.smartclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * Zero-sized until the first onLayout sets it to the view's width and height.
     */
    private final RectF bounds = new RectF();

    // used for masking the content to the rounded shape
    private final Paint xferPaint = new Paint();
    // used for the background, to give the corners somewhere to come from
    private final Paint backgroundPaint = new Paint();

    // corner radius
    private float radius = 15.0f;

    public RoundRelativeLayout(Context context) {
        super(context);
        initPaints(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }


    private void initPaints(Context context) {
        xferPaint.setAntiAlias(true);
        // SRC_IN keeps source pixels only where the layer beneath already has alpha, which is what
        // turns the rounded rectangle into a mask.
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        // The layers must be open before super.draw so the content lands in the masked layer;
        // restore then pops the SRC_IN layer onto the rounded rectangle.
        beginRoundClip(canvas);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Uses the view's own width and height rather than l/t/r/b, because the canvas in draw
        // works in the view's local coordinates.
        updateBounds(getWidth(), getHeight());
    }

    public void setRectAdius(float adius) {
        radius = adius;
        // invalidate makes the next draw use the new radius, which is in canvas pixels; the
        // default of 15 rounds each corner with a 15-pixel arc.
        invalidate();
    }

    private void updateBounds(final int width, final int height) {
        bounds.set(0, 0, width, height);
    }

    private void beginRoundClip(Canvas canvas) {
        // The first layer holds the mask, and the rounded rectangle is drawn into it in white.
        canvas.saveLayer(this.bounds, this.backgroundPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
        // The second layer's paint is xferPaint, so when it is restored its content is blended
        // onto the mask with SRC_IN.
        canvas.saveLayer(this.bounds, this.xferPaint, Canvas.ALL_SAVE_FLAG);
    }
}
