/*
 * Fills and places the tooltip for a touched point of the combined bar and line chart.
 * refreshContent looks up the FinancialsChartItem at the entry's x and writes the profit or loss,
 * revenue and profit margin texts. The wording and color of the first text depend on the sign of
 * netProfitLoss. draw then shifts the view to the left of the touch when it would not fit on the
 * right.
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

class CombinedChartMarkerView(context: Context?, val data: List<FinancialsChartItem>) : MarkerView(context, R.layout.combined_bar_line_chart_marker_view) {
    private val profitLossText: TextView? = findViewById(R.id.tvOne)
    private val revenueText: TextView? = findViewById(R.id.tvTwo)
    private val profitMarginText: TextView? = findViewById(R.id.tvThree)
    private val screenWidth: Int = resources.displayMetrics.widthPixels

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // The x must be the item's position in data. A truncated x past the list's end throws
        // IndexOutOfBoundsException.
        val index = e.x.toInt()
        val marker = data[index]
        // Only strictly negative values take the loss wording. For example, -5 uses
        // net_loss_format with redFF5, while 0 and 7 use net_profit_format with green1FC.
        if (marker.netProfitLoss < 0L) {
            profitLossText?.setTextColor(ContextCompat.getColor(context, R.color.redFF5))
            profitLossText?.text = context.getString(
                R.string.net_loss_format,
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatCompactChartFloat(marker.netProfitLoss)
                )
            )
        }
        else {
            profitLossText?.setTextColor(ContextCompat.getColor(context, R.color.green1FC))
            profitLossText?.text = context.getString(
                R.string.net_profit_format,
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatCompactChartFloat(marker.netProfitLoss)
                )
            )
        }
        revenueText?.setTextColor(ContextCompat.getColor(context, R.color.green003))
        profitMarginText?.setTextColor(ContextCompat.getColor(context, R.color.OrangeFFB5))
        // The revenue is passed to formatCompactChartFloat as it is, without the toLong step used
        // by the other marker views.
        revenueText?.text = context.getString(
            R.string.total_revenue_format,
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatCompactChartFloat(marker.revenue)
            )
        )

        // The margin is turned to text with toString and passed through formatAmountForLocale.
        // That result is wrapped in percentage_format, which is then wrapped in
        // profit_margin_format.
        profitMarginText?.text = context.getString(R.string.profit_margin_format, context.getString(R.string.percentage_format, NumberFormatHelper.formatAmountForLocale(marker.profitMargin.toString())))
        // Kept after the texts so that MarkerView measures the new content before draw uses width.
        super.refreshContent(e, highlight)
    }

    /**
     * For example, take a 1080 px display, posx 1000, a 100 px margin and a 250 px marker: -20 <
     * 250, so the marker is drawn from x 750.
     */
    override fun draw(canvas: Canvas?, posx: Float, posy: Float) {
        // Show the marker to the left of the touch point when it would run past the right edge
        val finalPosX = if (screenWidth - posx - dpToPxApp(40f) < width)
            posx - width
        else
            posx
        super.draw(canvas, finalPosX, posy)
    }
}
