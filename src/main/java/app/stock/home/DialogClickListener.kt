package app.stock.home

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

// Variants 0 and 1 run the action, or dismiss the dialog when there is none; other variants run the action and then dismiss.
class DialogClickListener(val action: (() -> Unit)?, val dialog: BaseFullScreenDialog, val variant: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0, 1 -> if (action == null) dialog.dismiss() else action.invoke()
            else -> {
                // Variants other than 0 and 1 need a non-null action, or a NullPointerException is
                // thrown before the dialog is dismissed.
                action!!.invoke()
                dialog.dismiss()
            }
        }
    }
}
