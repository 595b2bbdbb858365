// Stand-in for MPAndroidChart (com.github.mikephil.charting.interfaces.datasets.IDataSet), which no
// registry serves here: what every data set offers to the charts and to the app.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public interface IDataSet<T extends Entry> {
    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is nearest to xValue; among equal x, the one nearest to closestToY. */
    T getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(T e);

    String getLabel();

    void setLabel(String label);

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    YAxis.AxisDependency getAxisDependency();

    void setAxisDependency(YAxis.AxisDependency dependency);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter f);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    boolean isDrawIconsEnabled();

    void setDrawIcons(boolean enabled);

    MPPointF getIconsOffset();

    void setIconsOffset(MPPointF offset);

    boolean isVisible();

    void setVisible(boolean visible);
}
