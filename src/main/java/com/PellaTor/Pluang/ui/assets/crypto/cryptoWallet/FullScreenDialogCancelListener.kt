package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.content.DialogInterface
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

/**
 * Cancelling the choose-wallet screen's error dialog dismisses it: case 0 of the merged
 * app.callbacks.DialogCancelListener, whose other case stays there.
 */
class FullScreenDialogCancelListener(
    val target: Any
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
                val dialog = target as BaseFullScreenDialog
                dialog.dismiss()
    }
}
