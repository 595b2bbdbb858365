package app.callbacks

import android.view.View
import com.PellaTor.databinding.ActivityChooseWalletBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveHistoryActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletCompletedActivity

/**
 * Mode 1 casts target to the bottom sheet dialog and 2 to the history activity. Any other value
 * casts to the completed activity. (Mode 0, the choose-wallet search tap, stands in
 * ChooseWalletSearchClickListener.)
 */
class ClickHandler(
    val target: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                dialog.dismiss()
            }
            2 -> {
                val activity = target as CryptoSendReceiveHistoryActivity
                activity.onBackPressed()
            }
            else -> {
                val activity = target as CryptoWalletCompletedActivity
                activity.onBackPressed()
            }
        }
    }
}
