package app.callbacks

import android.content.DialogInterface
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity

class DialogCancelListener(
    val target: Any,
    val mode: Int
) : DialogInterface.OnCancelListener {
    /**
     * The dialog parameter is shadowed in mode 0, which dismisses the target instead. Any other
     * mode casts target to CryptoSendReceiveActivity.
     */
    override fun onCancel(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                val dialog = target as BaseFullScreenDialog
                dialog.dismiss()
            }
            else -> {
                val activity = target as CryptoSendReceiveActivity
                // Cancelling the dialog also leaves this screen.
                activity.onBackPressed()
            }
        }
    }
}
