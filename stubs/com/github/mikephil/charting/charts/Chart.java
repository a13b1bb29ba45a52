// Stand-in for MPAndroidChart's chart views (not served): a plain stand-in of the renderer that holds the
// data and settings the app gives it and redraws when told the data changed; it draws no series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;

public abstract class Chart<T> extends View {

    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private T data;
    private boolean highlightPerTapEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }
}
