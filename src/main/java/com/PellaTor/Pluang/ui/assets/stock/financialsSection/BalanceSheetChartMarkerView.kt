/*
 * Fills and places the tooltip shown when a balance sheet chart value is touched. The chart calls
 * refreshContent with the touched entry, which finds the FinancialsChartItem at that entry's x and
 * writes three colored texts. draw then places the view, moving it to the left of the touch when
 * it would not fit on the right.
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

class BalanceSheetChartMarkerView(context: Context?, val data: List<FinancialsChartItem>) : MarkerView(context, R.layout.balance_sheet_marker_view) {
    private val liabilitiesText: TextView? = findViewById(R.id.tvOne)
    private val assetsText: TextView? = findViewById(R.id.tvTwo)
    private val debtToAssetText: TextView? = findViewById(R.id.tvThree)
    private val screenWidth: Int = resources.displayMetrics.widthPixels

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // The x is truncated to an index, so each entry's x must equal its item's position in
        // data. An x past the end makes data[index] throw IndexOutOfBoundsException.
        val index = e.x.toInt()
        val marker = data[index]
        liabilitiesText?.text = context.getString(R.string.ttl_liabilities_format, NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatCompactChartFloat(marker.liabilities.toLong())))
        liabilitiesText?.setTextColor(ContextCompat.getColor(context, R.color.redFF5))
        assetsText?.text = context.getString(R.string.ttl_assets_format, NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatCompactChartFloat(marker.assets.toLong())))
        assetsText?.setTextColor(ContextCompat.getColor(context, R.color.green1FC))
        debtToAssetText?.text = context.getString(R.string.debt_to_asset_format, context.getString(R.string.percentage_format, NumberFormatHelper.formatAmountForLocale(marker.debtToAsset.toString())))
        debtToAssetText?.setTextColor(ContextCompat.getColor(context, R.color.yellowFFC))
        // Called last because MarkerView measures and lays itself out here, so the width read in
        // draw reflects the new texts.
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas?, posx: Float, posy: Float) {
        // Show the marker to the left of the touch point when it would run past the right edge
        val finalPosX = if (screenWidth - posx - dpToPxApp(40f) < width)
            // For example, take a 1080 px display, posx 900, a margin of 100 px and a 300 px
            // marker: 80 < 300, so the marker is drawn from x 600.
            posx - width
        else
            posx
        super.draw(canvas, finalPosX, posy)
    }
}
