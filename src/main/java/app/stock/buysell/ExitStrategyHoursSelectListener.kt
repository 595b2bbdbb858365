/*
 * Reacts to a choice in the trading-hours bottom sheet by swapping which of four optional
 * indicator images are visible, updating the fragment's view model and labels, and dismissing the
 * sheet. Regular hours are handed to the fragment. Extended hours are set here directly, which
 * also pins the time-in-force choice to a fixed tag and refreshes its display. Any image passed as
 * null is skipped.
 */
package app.stock.buysell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockExitStrategyFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours

class ExitStrategyHoursSelectListener(
    val imageOne: AppCompatImageView?,
    val imageTwo: AppCompatImageView?,
    val imageThree: AppCompatImageView?,
    val imageFour: AppCompatImageView?,
    val fragment: GlobalStockExitStrategyFragment,
    val dialog: BaseBottomSheetDialog,
    // 0 selects regular hours, anything else extended hours
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                imageOne?.let { showView(it) }
                imageTwo?.let { hideView(it) }
                imageThree?.let { hideView(it) }

                imageFour?.let { showView(it) }
                fragment.selectRegularHours()
                dialog.dismiss()
            }
            else -> {
                imageOne?.let { hideView(it) }
                imageTwo?.let { showView(it) }
                imageThree?.let { showView(it) }

                imageFour?.let { hideView(it) }
                fragment.viewModel.tradingHours = GssTradingHours.INCLUDE_EXTENDED_HOURS
                fragment.viewModel.apply {
                    // The option whose tag matches supplies the selected transaction id; if none
                    // matches, the previous id stays.
                    selectedOrderType = "GOOD_TILL_MARKET_CLOSE"
                    timeInForceOptions?.forEach {
                        if (it.tag == "GOOD_TILL_MARKET_CLOSE") {
                            fragment.viewModel.selectedTransactionId = it.displayValue
                        }
                    }
                }
                fragment.viewModel.orderTypes?.tradingHoursOptions?.forEach { option ->
                    when (option.value) {
                        GssTradingHours.INCLUDE_PRE_MARKET.name,
                        GssTradingHours.INCLUDE_EXTENDED_HOURS.name ->
                            fragment.binding!!.tradingHoursText.text = option.displayName
                    }
                }
                // Runs after the view model fields above are set, so the fragment reads the new
                // selection.
                fragment.refreshTimeInForceValue()
                dialog.dismiss()
                fragment.viewModel.apply {
                    // These checks run after dismiss; each true flag resets stop loss and clears
                    // one checkbox, and both can apply.
                    if (isFirstLoad) {
                        fragment.showStopLoss = false
                        fragment.binding!!.takeProfitCheckBox.isChecked = false
                    }
                    if (isLoading) {
                        fragment.showStopLoss = false
                        fragment.binding!!.stopLossCheckBox.isChecked = false
                    }

                }
            }
        }
    }

}
