package app.pocket

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest

/**
 * The buttons of the plan detail's pause sheet, from two merged listeners out of the build until
 * their other screens come in, lines unchanged but the request, built with the fields
 * RecurringOrderToggleRequest holds: kind 7 is case 7 of draverel.BottomSheetDismissListener (the
 * first button closes the sheet), kind 5 is case 5 of app.ui.clicks.DispatchingClickListener (the
 * second pauses the plan).
 */
class PausePlanDialogClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val dialog = first as BaseTwoButtonBottomSheetDialog
                RecurringPlanDetailActivity.Companion
                dialog.dismiss()
            }
            5 -> run {
                val dialog = first as BaseTwoButtonBottomSheetDialog
                val activity = second as RecurringPlanDetailActivity

                // The dialog closes before the pause request is sent, whatever the request's
                // outcome.
                dialog.dismiss()
                activity.pocketViewModel.toggleRecurringOrder(
                    RecurringOrderToggleRequest(
                        orderId = activity.orderId, status = "PAUSE"
                    )
                )
            }
        }
    }
}
