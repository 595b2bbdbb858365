/*
 * Handles the two actions of the recurring more-options sheet. Kind 0 closes the sheet and asks
 * the user to confirm stopping the plan. Any other kind closes it and hands off to the fragment's
 * optionsClickListener for editing.
 */
package app.recurring

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.recurring.RecurringMoreOptionsFragment

class MoreOptionsClickListener(
    private val fragment: RecurringMoreOptionsFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.dismiss()
                // The sheet was just dismissed; if the fragment is no longer added, getString
                // would throw, so the confirmation is not built.
                if (!fragment.isAdded) return
                val cancelRecurringBottomSheetDialog = BaseTwoButtonBottomSheetDialog(
                    fragment.context,
                    fragment.getString(R.string.stop_recurring_title),
                    fragment.getString(R.string.stop_recurring_description),
                    fragment.getString(R.string.cancel_plan),
                    fragment.getString(R.string.not_now_gold_gift)
                )

                // The first button passes the dialog and fragment to RecurringClickDispatcher with
                // kind 10, and the second button only dismisses the dialog.
                cancelRecurringBottomSheetDialog.findViewById<AppCompatButton>(R.id.first_btn)
                    ?.setOnClickListener(RecurringClickDispatcher(10, cancelRecurringBottomSheetDialog, fragment))
                cancelRecurringBottomSheetDialog.findViewById<AppCompatButton>(R.id.second_btn)
                    ?.setOnClickListener(
                        DialogDismissClickListener(
                            cancelRecurringBottomSheetDialog,
                            0
                        )
                    )

                cancelRecurringBottomSheetDialog.show()
            }

            else -> {
                fragment.dismiss()
                // Safe call: when no listener was assigned, the click only closes the sheet.
                fragment.optionsClickListener?.onEditClicked()
            }
        }
    }
}
