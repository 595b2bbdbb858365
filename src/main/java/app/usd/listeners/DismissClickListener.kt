/*
 * Closes a two-button bottom sheet when a view is clicked. Every actionId branch, 0, 1 and any
 * other value, makes the same dismiss() call on the dialog passed to the constructor. The clicked
 * view is not read.
 */
package app.usd.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

class DismissClickListener(private val dialog: BaseTwoButtonBottomSheetDialog, private val actionId: Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                dialog.apply {
                    this.dismiss()
                }
            }

            1 -> {
                dialog.apply {
                    this.dismiss()
                }
            }
            else -> {
                dialog.apply {
                    this.dismiss()
                }
            }
        }
    }
}
