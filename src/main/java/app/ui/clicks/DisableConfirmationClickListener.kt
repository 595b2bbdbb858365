package app.ui.clicks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

/**
 * The disable button of the profile's "disable order confirmation" sheet: case 21 of the merged
 * app.ui.clicks.DispatchingClickListener (out of the build until its other screens come in), lines
 * unchanged; app.crypto.overview.CheckedChangeDispatcher (kind 10) sets it on the sheet.
 */
class DisableConfirmationClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            21 -> run {
            // One-element array used as a mutable flag shared with whoever created this listener;
            // this branch only ever sets it to true.
            val disableClicked = first as BooleanArray
            val dialog = second as BaseTwoButtonBottomSheetDialog

            // The flag is set before dismissing, so any dismiss handling already sees it as true.
            disableClicked[0] = true
            dialog.dismiss()
        }
        }
    }
}
