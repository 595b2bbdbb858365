/*
 * Handles taps on a two-button bottom sheet shown over the stock input fragment, with the selector
 * fixed at construction choosing the action. The possible actions are submitting the order,
 * filling the price with the available balance before submitting, reopening the order-type sheet,
 * leaving detail mode, or submitting as an amendment. The remaining ones focus the price input,
 * open MARKET info, or go to the wallet tab. Most branches dismiss the dialog before acting on the
 * fragment.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

/**
 * Click handler for the stock input screen's dialog buttons; [selector] picks the action.
 */
class GlobalStockInputClickListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val fragment: GlobalStockInputFragment,
    val selector: Int,
) : View.OnClickListener {

    /**
     * Accepts fragment and dialog in the opposite order and delegates unchanged.
     */
    constructor(
        fragment: GlobalStockInputFragment,
        dialog: BaseTwoButtonBottomSheetDialog,
        selector: Int
    ) : this(dialog, fragment, selector)

    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                dialog.dismiss()
                fragment.submitOrder()
            }

            1 -> {
                // Fill the price input with the available balance before submitting
                fragment.binding!!.priceInput.apply {
                    val availableBalance = fragment.availableBalance
                    val decimalPlaces =
                        fragment.decimalPlaces
                    val availableBalanceFmt =
                        NumberFormatHelper.formatWithPrecision(
                            availableBalance,
                            decimalPlaces,
                        )
                    // The balance is first rounded to the fragment's decimal places, then
                    // locale-formatted. The cursor is then placed at the end of the new text.
                    editText.setText(NumberFormatHelper.formatAmountForLocale(availableBalanceFmt))
                    editText.text?.let { editable ->
                        editText.setSelection(editable.length)
                    }
                }
                // Estimated values are recomputed from the filled price before submitOrder runs.
                fragment.updateEstimatedValues()
                dialog.dismiss()
                fragment.submitOrder()
            }

            2 -> {
                dialog.dismiss()
                fragment.showOrderTypeSheet()
            }

            3 -> {
                dialog.dismiss()
                fragment.detailMode = false
            }

            4 -> {
                dialog.dismiss()
                // The amend flag is set before submitOrder so that submission runs in amend mode.
                fragment.isAmendMode = true
                fragment.submitOrder()
            }

            5 -> {
                dialog.dismiss()
                fragment.binding!!.priceInput.editText.requestFocus()
            }

            6 -> {
                // Calls onInfoClick with the index of each active MARKET entry. If there is none,
                // the tap only closes the dialog.
                fragment.orderTypesResponse?.let { orderTypeResponse ->
                    orderTypeResponse.orderTypes?.forEachIndexed { index, orderTypesModel ->
                        if (orderTypesModel.value == "MARKET" && orderTypesModel.isActive) {
                            fragment.onInfoClick(index)
                        }
                    }
                }
                dialog.dismiss()
            }

            7 -> {
                dialog.dismiss()
                // Opens the home screen on the wallet menu, then finishes the activity hosting
                // this fragment.
                fragment.startActivity(
                    HomeActivity.getStartIntent(
                        fragment.activity,
                        R.id.menu_wallet
                    )
                )
                fragment.activity?.finish()
            }

            else -> {
                // Any unlisted selector leaves detail mode like 3, but clears the flag before
                // dismissing.
                fragment.detailMode = false
                dialog.dismiss()
            }
        }
    }
}
