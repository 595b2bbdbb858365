package app.callbacks

import android.content.DialogInterface
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity

class DialogCancelListener(
    val target: Any,
    val mode: Int
) : DialogInterface.OnCancelListener {
    /**
     * Casts target to CryptoSendReceiveActivity. (Mode 0, which dismissed a full-screen dialog,
     * stands in FullScreenDialogCancelListener.)
     */
    override fun onCancel(dialog: DialogInterface?) {
        when (mode) {
            else -> {
                val activity = target as CryptoSendReceiveActivity
                // Cancelling the dialog also leaves this screen.
                activity.onBackPressed()
            }
        }
    }
}
