// Stand-in for MPAndroidChart (com.github.mikephil.charting.formatter.ValueFormatter), which no registry
// serves here: turns a value (of an axis label or a data point) into its text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
