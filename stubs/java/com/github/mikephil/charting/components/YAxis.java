// Stand-in for MPAndroidChart 3.x com.github.mikephil.charting.components.YAxis (library not served): a vertical
// axis (left or right) with spacing above/below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency mAxisDependency;
    protected boolean mInverted = false;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        super();
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public boolean isInverted() {
        return mInverted;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        // The range here ignores a custom minimum, unlike the library, which measures from it.
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }
        if (!mCustomAxisMin) mAxisMinimum = min - range / 100f * mSpacePercentBottom;
        mAxisMaximum = max + range / 100f * mSpacePercentTop;
        if (mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
