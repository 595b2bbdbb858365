/*
 * Closes the missions single-button bottom sheet, which holds an edit text, when the view carrying
 * this listener is clicked.
 */
package dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMissionsSingleButtonEditTextBottomSheetDialog

class MissionsDismissClickListener(
    val dialog: BaseMissionsSingleButtonEditTextBottomSheetDialog,
    val kind: Int
) :
        View.OnClickListener {
    // Every kind just closes the dialog
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
