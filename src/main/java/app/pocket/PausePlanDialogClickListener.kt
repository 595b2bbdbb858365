package app.pocket

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest

/**
 * The second button of the plan detail's pause sheet: case 5 of the merged
 * app.ui.clicks.DispatchingClickListener (out of the build until its other screens come in), lines
 * unchanged but the request, built with the fields RecurringOrderToggleRequest holds: it pauses the
 * plan.
 */
class PausePlanDialogClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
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
