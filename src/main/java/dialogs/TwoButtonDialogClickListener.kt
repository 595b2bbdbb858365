/*
 * Closes the vertical two-button bottom sheet when the view carrying this listener is clicked.
 */
package dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonVerticalBottomSheetDialog

class TwoButtonDialogClickListener(val dialog: BaseTwoButtonVerticalBottomSheetDialog, val kind: Int) :
        View.OnClickListener {
    // Every kind just closes the dialog
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
