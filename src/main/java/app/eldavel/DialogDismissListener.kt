/*
 * Dismisses a BaseDescriptionDialog on click. Kind 0 and every other kind take the same path.
 */
package app.eldavel

import android.view.View

import com.pellator.Pluang.base.dialogs.BaseDescriptionDialog

class DialogDismissListener(
    val kind: Int,
    val dialog: BaseDescriptionDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.kind) {
            0 -> this.dialog.dismiss()
            else -> this.dialog.dismiss()
        }
    }
}
