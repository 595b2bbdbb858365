package app.stock.listeners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockStopOrderFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.toIntOrZero

/**
 * The price chips of the limit price input and of the stop price input: cases 5 and 6 of the merged
 * app.crypto.overview.MultiActionClickListener, lines unchanged but the price rounded by NumberFormatHelper.formatWithPrecision. The chip at [position] of [payload] (percentages) moves the price by its share.
 */
class SuggestionClickListener(
    val target: Any?,
    val payload: Any?,
    val position: Int,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            5 -> { // GlobalStockNewLimitOrderFragment
                val fragment = target as GlobalStockNewLimitOrderFragment
                val percentage = ((payload as List<*>)[position] as Number).toDouble()
                val selectedPrice = if (fragment.isBuy()) fragment.marketPrice else fragment.limitPrice
                var priceChange = safeDivide(100.0, percentage) * selectedPrice
                val cryptoViewModel = fragment.viewModel
                val pricePrecisionData = cryptoViewModel?.pricePrecision
                // Without precision data, the bounds fall back to 2 and 4 digits; a missing limit
                // becomes 0 through toIntOrZero.
                val lowerBound = pricePrecisionData?.lowerBound ?: 2
                val upperBound = pricePrecisionData?.upperBound ?: 4
                val pricePrecision = pricePrecisionData?.limit
                // Digits are chosen from the base price before it is added in the next line.
                val digits = GlobalStockHelper.pickValue(lowerBound, upperBound, pricePrecision.toIntOrZero(), selectedPrice)
                priceChange += selectedPrice
                fragment.binding!!.etUsdValue.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(priceChange, digits)))
            }
            6 -> { // GlobalStockStopOrderFragment
                val fragment = target as GlobalStockStopOrderFragment
                val percentage = ((payload as List<*>)[position] as Number).toDouble()
                val selectedPrice = if (fragment.isBuyMode()) fragment.minPrice else fragment.maxPrice
                var priceChange = safeDivide(100.0, percentage) * selectedPrice
                val cryptoViewModel = fragment.viewModel
                val pricePrecisionData = cryptoViewModel?.pricePrecision
                val lowerBound = pricePrecisionData?.lowerBound ?: 2
                val upperBound = pricePrecisionData?.upperBound ?: 4
                val pricePrecision = pricePrecisionData?.limit
                val digits = GlobalStockHelper.pickValue(lowerBound, upperBound, pricePrecision.toIntOrZero(), selectedPrice)
                priceChange += selectedPrice
                fragment.binding!!.etUsdValue.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(priceChange, digits)))
            }
        }
    }
}
