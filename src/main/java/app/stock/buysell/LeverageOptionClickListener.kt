/*
 * Handles a tap on one of two leverage choices in a bottom sheet. Mode 0 applies the first entry
 * of options and any other mode applies the second, each only when the fragment's description
 * response enables that kind of buy. Applying a choice writes the option into the fragment's view
 * model, tells the fragment to select the matching leverage type and dismisses the dialog.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.DollarInputFragment
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.domain.model.assets.stock.LeverageOptions

class LeverageOptionClickListener(
    val fragment: DollarInputFragment,
    val options: List<LeverageOptions>?,
    val dialog: BaseBottomSheetDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (fragment.descriptionResponse?.cfdLeverage?.enableBuy.toBooleanOrFalse()) {
                    // A tap does nothing, and the sheet stays open, when the view model's
                    // stopPriceDouble already equals this option's leverage. A null options list
                    // or a missing entry compares as null.
                    if (fragment.viewModel?.stopPriceDouble != options?.firstOrNull()?.leverage) {
                        fragment.viewModel?.leverageOptions = options?.firstOrNull()
                        // Falls back to 1.0 when the option or its leverage is absent.
                        fragment.viewModel?.stopPriceDouble = options?.firstOrNull()?.leverage ?: 1.0
                        fragment.viewModel?.isAutoConvert = options?.firstOrNull()?.isIntraday.toBooleanOrFalse()
                        fragment.selectLeverageType(options?.firstOrNull()?.key ?: "2X", true)
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                if (fragment.descriptionResponse?.cfdLeverage?.enableIntradayBuy.toBooleanOrFalse()) {
                    // Same flow as mode 0, but it reads index 1 through getOrNull. A list with
                    // fewer than two entries therefore yields null values and the fallback key.
                    if (fragment.viewModel?.stopPriceDouble != options?.getOrNull(1)?.leverage) {
                        fragment.viewModel?.leverageOptions = options?.getOrNull(1)
                        fragment.viewModel?.stopPriceDouble = options?.getOrNull(1)?.leverage ?: 1.0
                        fragment.viewModel?.isAutoConvert = options?.getOrNull(1)?.isIntraday.toBooleanOrFalse()
                        fragment.selectLeverageType(options?.getOrNull(1)?.key ?: "4X(Day Trade)", true)
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
