/*
 * Click listener that dismisses the given full-screen dialog. Modes 0, 1 and every other value all
 * end in the same dismiss call.
 */
package app.callbacks

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

class DialogDismissClickListener(
    val dialog: BaseFullScreenDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
