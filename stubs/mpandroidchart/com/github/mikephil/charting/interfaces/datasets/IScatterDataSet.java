// Stand-in for MPAndroidChart (com.github.mikephil.charting.interfaces.datasets.IScatterDataSet), which
// no registry serves here: a scatter chart's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {
    float getScatterShapeSize();

    ScatterChart.ScatterShape getScatterShape();
}
