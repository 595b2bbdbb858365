/*
 * Dismisses the given two-button bottom sheet on click; kind 0 and every other kind take the same
 * dismiss path.
 */
package app.recurring

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

class DialogDismissClickListener(
    private val dialog: BaseTwoButtonBottomSheetDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.dismiss()

            else -> dialog.dismiss()
        }
    }
}
