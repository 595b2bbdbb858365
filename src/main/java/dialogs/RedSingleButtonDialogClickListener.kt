/*
 * Closes the single-button bottom sheet with the red background when the view carrying this
 * listener is clicked.
 */
package dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonRedBackgroundBottomSheetDialog

class RedSingleButtonDialogClickListener(
    val dialog: BaseSingleButtonRedBackgroundBottomSheetDialog,
    val kind: Int
) : View.OnClickListener {
    // Every kind just closes the dialog
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
