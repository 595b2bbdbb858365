/*
 * Fills and places the tooltip shown when a cash flow chart value is touched. refreshContent uses
 * the entry's x to look up a FinancialsChartItem and writes four colored texts: finance,
 * operating, investing and netCF. draw then positions the view, flipping it to the left of the
 * touch point near the right edge of the display.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.globalStock.FinancialsChartItem
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class CashFlowChartMarkerView(context: Context?, val data: List<FinancialsChartItem>) : MarkerView(context, R.layout.cash_flow_marker_view) {
    private val financeText: TextView? = findViewById(R.id.tvOne)
    private val operatingText: TextView? = findViewById(R.id.tvTwo)
    private val investingText: TextView? = findViewById(R.id.tvThree)
    private val netCashFlowText: TextView? = findViewById(R.id.tvFour)
    /**
     * The display width in pixels, read once at construction. draw compares the room to the right
     * of the touch against it.
     */
    private val screenWidth: Int = resources.displayMetrics.widthPixels

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Truncating x gives the list position, so the chart's entries must be numbered 0, 1, 2…
        // in the same order as data. Any other x reads the wrong item or throws.
        val index = e.x.toInt()
        val marker = data[index]
        financeText?.setTextColor(ContextCompat.getColor(context, R.color.black00))
        // Each amount is truncated to a Long before compact formatting, so 1234.9 is formatted as
        // 1234.
        financeText?.text = context.getString(R.string.finance_format, NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatCompactChartFloat(marker.finance.toLong())))
        operatingText?.setTextColor(ContextCompat.getColor(context, R.color.blue90C))
        operatingText?.text = context.getString(R.string.ttl_operating_format, NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatCompactChartFloat(marker.operating.toLong())))

        investingText?.text = context.getString(R.string.ttl_investing_format, NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatCompactChartFloat(marker.investing.toLong())))
        investingText?.setTextColor(ContextCompat.getColor(context, R.color.blue008))
        netCashFlowText?.text = context.getString(R.string.net_cf_format, NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatCompactChartFloat(marker.netCF.toLong())))
        netCashFlowText?.setTextColor(ContextCompat.getColor(context, R.color.yellowFFC))
        // MarkerView measures and lays itself out here, so this call must come after the texts are
        // set, or width in draw would be stale.
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas?, posx: Float, posy: Float) {
        // Show the marker to the left of the touch point when it would run past the right edge
        val finalPosX = if (screenWidth - posx - dpToPxApp(40f) < width)
            posx - width
        else
            posx
        super.draw(canvas, finalPosX, posy)
    }
}
