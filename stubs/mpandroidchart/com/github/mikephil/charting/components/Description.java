// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Description), which no registry
// serves here: the chart's description, which the app only switches off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
