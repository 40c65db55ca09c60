// Stand-in for MPAndroidChart 3.x com.github.mikephil.charting.components.Description (library not served): the
// chart's caption, drawn at the bottom right unless empty or disabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        super();
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
