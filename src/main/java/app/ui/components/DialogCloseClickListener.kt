/*
 * Closes the dialog this listener was built for, chosen by an integer type fixed at construction.
 * The target is held only as View.OnCreateContextMenuListener, which both fragments and Dialog
 * implement. Each branch downcasts it to the one class its type expects, so the caller must pair
 * type and target correctly.
 */
package app.ui.components

import android.view.View

import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.ButtonComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.CardsComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.ChipsComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.DividerComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.EditTextComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.LabelComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.RadioComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.TabsComponentDialogFragment
import com.facebook.internal.WebDialog

// Closes the dialog or fragment selected by type
class DialogCloseClickListener(private val target: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any value other than 0 to 9 does nothing: the merged Facebook SDK branch (a
        // DeviceAuthDialog member by its shrunk name) is not app code and is left out.
        when (type) {
            // A mismatched pair, such as type 0 with a chips fragment, throws ClassCastException
            // when clicked, not when the listener is built.
            0 -> {
                (target as BannerComponentDialogFragment).dismiss()
            }
            1 -> {
                (target as ButtonComponentDialogFragment).dismiss()
            }
            2 -> {
                (target as CardsComponentDialogFragment).dismiss()
            }
            3 -> {
                (target as ChipsComponentDialogFragment).dismiss()
            }
            4 -> {
                (target as DividerComponentDialogFragment).dismiss()
            }
            5 -> {
                (target as EditTextComponentDialogFragment).dismiss()
            }
            6 -> {
                (target as LabelComponentDialogFragment).dismiss()
            }
            7 -> {
                (target as RadioComponentDialogFragment).dismiss()
            }
            8 -> {
                (target as TabsComponentDialogFragment).dismiss()
            }
            // This is the only branch that calls cancel instead of dismiss. Its target is a
            // WebDialog, which is a Dialog rather than a fragment.
            9 -> {
                (target as WebDialog).cancel()
            }
        }

    }
}
