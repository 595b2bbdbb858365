package app.recurring

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.recurring.RecurringMoreOptionsFragment
import com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest

/**
 * Cases 10 and 11 of the merged app.kyc.click.ClickDispatcher, the ones the recurring order's sheets
 * construct (MoreOptionsClickListener's stop-plan sheet, OrderDetailClickListener's pause sheet); caseId
 * selects the case, host and extra hold its values.
 */
class RecurringClickDispatcher(val caseId: Int, val host: Any?, val extra: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            10 -> {
                val dialog = host as BaseTwoButtonBottomSheetDialog
                val host = extra as RecurringMoreOptionsFragment

                dialog.dismiss()
                host.optionsClickListener?.onCancelClicked()
            }

            11 -> {
                val dialog = host as BaseTwoButtonBottomSheetDialog
                val instance = extra as RecurringOrderDetailActivity

                dialog.dismiss()
                // Pausing is sent as the "PAUSE" status for the current order id and type.
                val request = RecurringOrderToggleRequest(instance.orderId, "PAUSE")
                instance.recurringDetailViewModel.changeOrderStatus(instance.assetCategory, request)
            }
        }
    }
}
