// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.BarData), which no registry serves here:
// the bar data sets of a chart, the bar width, and grouping of bars side by side.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width of one bar in x units. */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /**
     * Places the i-th entries of every set side by side in group i, which starts at fromX + i. Each bar
     * takes barWidth plus barSpace, and groupSpace is left over per group.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        if (sets <= 1) {
            return;
        }
        int maxCount = 0;
        for (IBarDataSet set : mDataSets) {
            maxCount = Math.max(maxCount, set.getEntryCount());
        }
        float groupWidth = sets * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x + mBarWidth / 2f);
                }
                x += mBarWidth + barSpace / 2f;
            }
        }
        for (IBarDataSet set : mDataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).calcMinMax();
            }
        }
    }
}
