/*
 * A click handler that closes the full-screen dialog given at construction, whatever view was
 * clicked.
 */
package app.stock.home

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

// Every variant dismisses the dialog.
class DialogDismissListener(val dialog: BaseFullScreenDialog, val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
