/*
 * Dismisses the dialog on click; action 0 first checks that it is showing, while any other action
 * dismisses it unconditionally.
 */
package app.notification.listeners

import android.app.Dialog
import android.view.View

class DialogDismissListener(val dialog: Dialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if(dialog.isShowing){
                    dialog.dismiss()
                }
            }
            else -> dialog.dismiss()
        }
    }
}
