/*
 * Applies one leverage option from a bottom sheet to a ShareInputFragment's view model: action 0
 * takes the first option, every other action the second. Either branch updates the view model and
 * selects the leverage only when the stock's matching CFD flag is on. The option's leverage must
 * also differ from the current stopPriceDouble, and the sheet is dismissed in every case.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.domain.model.assets.stock.LeverageOptions

class ShareInputLeverageOptionClickListener(val fragment: ShareInputFragment, private val leverageOptions: List<LeverageOptions>?, private val dialog: BaseBottomSheetDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A missing list or option gives a null leverage, which differs from a set
                // stopPriceDouble. The update then still runs and falls back to 1.0 and the key
                // "2X".
                if (fragment.stockDescriptionResponse?.cfdLeverage?.enableBuy.toBooleanOrFalse()
                    && fragment.viewModel?.stopPriceDouble != leverageOptions?.firstOrNull()?.leverage) {
                    fragment.viewModel?.leverageOptions = leverageOptions?.firstOrNull()
                    fragment.viewModel?.stopPriceDouble = leverageOptions?.firstOrNull()?.leverage
                        ?: 1.0
                    fragment.viewModel?.isAutoConvert =
                        leverageOptions?.firstOrNull()?.isIntraday.toBooleanOrFalse()
                    fragment.selectLeverage(leverageOptions?.firstOrNull()?.key ?: "2X", true)
                    dialog.dismiss()
                } else dialog.dismiss()
            }

            else -> {
                if (fragment.stockDescriptionResponse?.cfdLeverage?.enableIntradayBuy.toBooleanOrFalse()
                    && fragment.viewModel?.stopPriceDouble != leverageOptions?.getOrNull(1)?.leverage) {
                    fragment.viewModel?.leverageOptions = leverageOptions?.getOrNull(1)
                    fragment.viewModel?.stopPriceDouble =
                        leverageOptions?.getOrNull(1)?.leverage ?: 1.0
                    fragment.viewModel?.isAutoConvert =
                        leverageOptions?.getOrNull(1)?.isIntraday.toBooleanOrFalse()
                    // Falls back to the key "4X(Day Trade)" when no second option exists.
                    fragment.selectLeverage(
                        leverageOptions?.getOrNull(1)?.key ?: "4X(Day Trade)",
                        true,
                    )
                    dialog.dismiss()
                } else dialog.dismiss()
            }
        }
    }
}
