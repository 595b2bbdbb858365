/*
 * Applies the time-in-force chosen in a bottom sheet to a GlobalStockInputFragment and flips four
 * option icons to match. Action 0 picks good-till-cancel; any other action picks
 * good-till-market-close. That second choice also switches trading hours to extended, resets the
 * quantity input and refreshes the unit and time-in-force drop-downs before the sheet closes.
 */
package app.stock.buysell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours

class StockInputTimeInForceClickListener(
    private val firstIcon: AppCompatImageView?,
    private val secondIcon: AppCompatImageView?,
    private val thirdIcon: AppCompatImageView?,
    private val fourthIcon: AppCompatImageView?,
    private val fragment: GlobalStockInputFragment,
    private val dialog: BaseBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                with(fragment) {
                    firstIcon?.showView()
                    secondIcon?.hideView()
                    thirdIcon?.hideView()
                    fourthIcon?.showView()
                    onTimeInForceChanged("GOOD_TILL_CANCEL")
                    dialog.dismiss()
                }
            }
            else -> {
                with(fragment) {
                    firstIcon?.hideView()
                    secondIcon?.showView()
                    thirdIcon?.showView()
                    fourthIcon?.hideView()
                    viewModel?.tradingHours = GssTradingHours.INCLUDE_EXTENDED_HOURS
                    // The field currencyCode receives the time-in-force tag here. If no option
                    // carries that tag, the previous display value stays.
                    currencyCode = "GOOD_TILL_MARKET_CLOSE"
                    timeInForceOptions?.forEach {
                        if (it.tag == "GOOD_TILL_MARKET_CLOSE") {
                            defaultTimeInForceDisplayValue = it.displayValue
                        }
                    }

                    // The quantity input is reset before its text watcher is set up again.
                    resetQuantityInput()
                    initQuantityTextWatcher()

                    // Shows the name of the pre-market or extended-hours option; if both are
                    // present, the later one in the list wins.
                    selectedOrderType?.tradingHoursOptions?.forEach {
                        if (it.value == GssTradingHours.INCLUDE_PRE_MARKET.name || it.value == GssTradingHours.INCLUDE_EXTENDED_HOURS.name) {
                            binding!!.unitDropDown.tvDropDown.text = it.displayName
                        }
                    }

                    updateTimeInForceDropDown()
                    dialog.dismiss()

                    // Uncheck the check boxes of the flagged options
                    if (hasPendingAmend) {
                        // Runs after dismissal. Both flags can hold at once, and each clears
                        // isSubmitting along with its own check box.
                        isSubmitting = false
                        binding!!.firstCheckBox.isChecked = false
                    }
                    if (isAmendmentPending) {
                        isSubmitting = false
                        binding!!.secondCheckBox.isChecked = false
                    }
                }
            }
        }

    }
}
