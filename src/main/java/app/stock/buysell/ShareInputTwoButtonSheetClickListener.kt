/*
 * Handles the buttons of ShareInputFragment's two-button bottom sheets, chosen by action; the
 * second constructor only takes fragment and dialog in the other order. Actions 0 and 1 continue
 * to handleSellOrTimeInForce, with 1 first filling in all available shares. Action 2 leaves for
 * the wallet tab, 3 returns focus to the share input, and any other action opens the info of the
 * active MARKET order type.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

class ShareInputTwoButtonSheetClickListener(private val dialog: BaseTwoButtonBottomSheetDialog, private val fragment: ShareInputFragment, private val action: Int) : View.OnClickListener {

    constructor(fragment: ShareInputFragment, dialog: BaseTwoButtonBottomSheetDialog, action: Int) : this(dialog, fragment, action)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                fragment.handleSellOrTimeInForce()
            }

            1 -> {
                fragment.binding!!.apply {
                    // Writes the available shares with the fragment's precision, then moves the
                    // cursor to the end; the total is recomputed before the flow continues.
                    shareInput.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(fragment.getAvailableShares(), fragment.precision)))
                    shareInput.text?.let {
                        shareInput.setSelection(it.length)
                    }
                }
                fragment.updateBuyTotal()
                dialog.dismiss()
                fragment.handleSellOrTimeInForce()
            }

            2 -> {
                dialog.dismiss()
                fragment.startActivity(HomeActivity.createIntent(fragment.activity, R.id.menu_wallet))
                // Finishing the activity after starting home leaves this screen off the back
                // stack.
                fragment.activity?.finish()
            }

            3 -> {
                dialog.dismiss()
                fragment.binding!!.shareInput.requestFocus()
            }

            else -> {
                fragment.cryptoOrderTypesResponse?.orderTypes?.withIndex()?.forEach {
                    if (it.value.value == "MARKET" && it.value.isActive == true) (fragment.activity as? GlobalStockBuySellActivity)?.onInfoClick(it.index)
                }
                dialog.dismiss()
            }
        }
    }
}
