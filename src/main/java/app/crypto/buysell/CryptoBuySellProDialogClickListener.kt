/*
 * Handles a tap on a two-button bottom sheet for the buy/sell screen. The constructor's type picks
 * the action: 0 submits the order for the fragment's current side, and any other value leaves for
 * the wallet tab.
 */
package app.crypto.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.ui.home.HomeActivity

class CryptoBuySellProDialogClickListener(private val dialog: BaseTwoButtonBottomSheetDialog,
                                          private val fragment: CryptoBuySellProFragment,
                                          private val type: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                dialog.dismiss()
                if (fragment.isBuySide()) {
                    fragment.submitBuyOrder()
                } else {
                    fragment.submitSellOrder()
                }
            }

            else -> {
                dialog.dismiss()
                fragment.startActivity(
                    HomeActivity.createIntent(
                        fragment.activity,
                        R.id.menu_wallet
                    )
                )
                // Runs after the home intent starts, so this screen leaves the back stack. It is
                // skipped when the fragment has no activity.
                fragment.activity?.finish()
            }
        }
    }
}
