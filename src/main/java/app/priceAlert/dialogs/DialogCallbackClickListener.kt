package app.priceAlert.dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

class DialogCallbackClickListener(
    val callback: () -> Unit,
    val dialog: BaseTwoButtonBottomSheetDialog,
    val kind: Int,
) : View.OnClickListener {
    // Every kind runs the callback and then closes the dialog.
    override fun onClick(v: View?) {
        // The callback runs while the dialog is still showing; if it throws, the dismiss is
        // skipped.
        callback.invoke()
        dialog.dismiss()
    }
}
