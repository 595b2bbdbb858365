/*
 * Dismisses the given bottom sheet dialog on click, with the variant deciding whether the dialog's
 * showing state is checked first.
 */
package app.draverel

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog

class DismissDialogClickListener(val dialog: BaseBottomSheetDialog, val variant: Int):View.OnClickListener{
    override fun onClick(v: View?) {
        // Variant 19 dismisses only a dialog that is still showing
        if (variant == 19) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } else {
            // Any variant other than 19 dismisses without checking isShowing.
            dialog.dismiss()
        }
    }
}
