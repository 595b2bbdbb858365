/*
 * Closes a bottom sheet dialog when the view is clicked. For num 0 and 1 the dialog must be a
 * BaseTwoButtonBottomSheetDialog, and for any other value a BaseSingleButtonBottomSheetDialog.
 */
package app.filter

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

class DialogDismissListener(val dialog: BaseBottomSheetDialog, val num: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the dialog's type does not match the branch that num picks, the cast throws a
        // ClassCastException instead of dismissing.
        when (num) {
            0 -> {
                (dialog as BaseTwoButtonBottomSheetDialog).dismiss()
            }
            1 -> {
                (dialog as BaseTwoButtonBottomSheetDialog).dismiss()
            }
            else -> {
                (dialog as BaseSingleButtonBottomSheetDialog).dismiss()
            }
        }
    }
}
