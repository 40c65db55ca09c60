// Stand-in for MPAndroidChart 3.x com.github.mikephil.charting.highlight.Highlight (library not served): the type
// of Chart.highlightValues' argument; the app only passes null.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
