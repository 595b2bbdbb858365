/*
 * Shows a chart marker with a shortened data set label and the highlighted entry's x value, and
 * sends that entry's y value to onMarkerValueSelected each time the highlight changes. draw puts
 * the marker beside the touched point and flips it to the left, with a mirrored arrow background,
 * when too little screen width is left on the right.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.graphics.Canvas
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.utils.dpToPxApp
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.min

class SimulationChartMarkerView(
    activity: FragmentActivity?,
    val data: LineData,
    private val isPercentage: Boolean,
    val onMarkerValueSelected: (value: Float) -> Unit
) : MarkerView(activity, R.layout.simulation_graph_mark_view) {

    private val valueText: TextView? = findViewById(R.id.tv_value)
    private val screenWidth = resources.displayMetrics.widthPixels

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // highlight and the entry must be non-null here, or the !! throws.
        val dataSetIndex = highlight!!.dataSetIndex
        // A dataSetIndex of -1 gives no label. Labels of up to three characters are kept whole, so
        // "ABC" shows "ABC :", while "Equity" shows "Equ.. :".
        val dataSetLabel = if (dataSetIndex != -1) {
            val dataSetLabel = data.dataSets[dataSetIndex].label.toString()
            if (dataSetLabel.length <= 3) {
                "$dataSetLabel :"
            } else {
                "${
                    dataSetLabel.substring(
                        0,
                        min(dataSetLabel.length, 3)
                    )
                }.. :"
            }
        } else {
            ""
        }
        val percentage = e!!.x
        valueText?.text =
            dataSetLabel + formatBalance(context, isPercentage, percentage.toDouble(), false)
        val value = e.y
        onMarkerValueSelected.invoke(value)
        super.refreshContent(e, highlight)
    }
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        val x = posX + 4f.dpToPxApp()
        var offset = x
        valueText?.background =
            ContextCompat.getDrawable(context, R.drawable.ic_simulation_marker_background_left_arrow)
        val remainingSpaceRight = screenWidth - posX - 40f.dpToPxApp()
        // When the room to the right of the point, less a 40dp margin, is smaller than the marker
        // width, the offset becomes posX minus 4dp minus width, so the marker's right edge sits
        // 4dp left of the point.
        if (remainingSpaceRight < width) {
            offset -= 8f.dpToPxApp() + width
            valueText?.background = ContextCompat.getDrawable(
                context, R.drawable.ic_simulation_marker_background_right_arrow
            )
        }
        // The marker is drawn 12.5dp above the touched point.
        super.draw(canvas, offset, posY - 12.5f.dpToPxApp())
    }
}
