/*
 * Handles a button click on a two-button bottom sheet for the limit order fragment: caseId 0
 * leaves for the home screen with the wallet menu id, and any other caseId places a buy or sell
 * order.
 */
package app.crypto.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellLimitFragment
import com.pellator.Pluang.ui.home.HomeActivity

class CryptoBuySellDialogClickListener(private val dialog: BaseTwoButtonBottomSheetDialog, private val fragment: CryptoBuySellLimitFragment, private val caseId: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                dialog.dismiss()
                fragment.startActivity(HomeActivity.newIntent(fragment.activity, R.id.menu_wallet))
                // Finishing the host activity after starting the home intent keeps the order
                // screen off the back stack.
                fragment.activity?.finish()
            }
            else -> {
                dialog.dismiss()
                if (fragment.isBuy) {
                    fragment.placeBuyOrder()
                } else {
                    fragment.placeSellOrder()
                }
            }
        }
    }

}
