/*
 * Dismisses the single-button bottom sheet when the attached view is clicked. Every action value
 * ends in dismiss, including values other than 0 and 1.
 */
package app.wallet.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog

class BottomSheetClickListener(
    val dialog: BaseSingleButtonBottomSheetDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }

        }
    }
}
