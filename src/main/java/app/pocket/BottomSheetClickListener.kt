/*
 * Handles taps on a bottom sheet over the one-time pocket input fragment by type. Type 0 only
 * dismisses the sheet, type 1 also calls openConfirmation, and both act only while the fragment is
 * added to an activity.
 */
package app.pocket

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment

class BottomSheetClickListener(
    val fragment: PocketOneTimeInputFragment,
    val dialog: BaseBottomSheetDialog,
    val type: Int
) : View.OnClickListener {

    /**
     * Builds a listener with type 2, which falls to the else branch.
     */
    constructor(
        dialog: BaseBottomSheetDialog,
        fragment: PocketOneTimeInputFragment
    ) : this(fragment, dialog, 2)

    override fun onClick(view: View) {
        when (type) {
            1 -> {
                if (fragment.isAdded && fragment.activity != null) {
                    dialog.dismiss()
                    fragment.openConfirmation()
                }
            }
            0 -> {
                if (fragment.isAdded && fragment.activity != null) {
                    dialog.dismiss()
                }
            }

            else -> {
                // This branch runs without the attachment check that types 0 and 1 use.
                dialog.dismiss()
                fragment.openConfirmation()
            }
        }
    }
}
