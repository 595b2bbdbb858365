/*
 * Dismisses the given full-screen dialog on tap; action 0 and every other value do the same thing.
 */
package app.elnolix

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

class DialogDismissClickListener(val dialog: BaseFullScreenDialog, val actionType: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
