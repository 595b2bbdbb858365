/*
 * Closes the single-button bottom sheet on click, and kind only decides how many dismiss calls are
 * made.
 */
package dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog

class SingleButtonDialogClickListener(
    val dialog: BaseSingleButtonBottomSheetDialog,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Kinds 0 through 28 dismiss once, and any other kind, such as 29 or -1, takes the else
        // branch.
        when (kind) {
            in 0..28 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                dialog.dismiss()
            }
        }
    }

}
