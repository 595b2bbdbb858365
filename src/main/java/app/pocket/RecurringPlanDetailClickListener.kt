/*
 * Handles the plan-detail buttons, with the action choosing what happens: back, pause or resume,
 * the more-options sheet, or transaction history. Pause/resume reads the status of the activity's
 * recurringOrderDetail. An ongoing plan gets a confirmation sheet, while a paused plan is resumed
 * at once through pocketViewModel.toggleRecurringOrder. The history button opens
 * NewTransactionActivity with arguments picked by the activity's asset type.
 */
package app.pocket

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.recurring.RecurringMoreOptionsFragment
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import draverel.BottomSheetDismissListener

class RecurringPlanDetailClickListener(
    private val activity: RecurringPlanDetailActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                // The status match ignores case. A null status or any status other than ONGOING or
                // PAUSED makes the button do nothing.
                if (activity.recurringOrderDetail?.status.equals(
                        "ONGOING", ignoreCase = true
                    )
                ) {
                    // Pausing sends nothing from here. The sheet's second button gets
                    // PausePlanDialogClickListener and the first gets a dismiss listener.
                    val dialog = BaseTwoButtonBottomSheetDialog(
                        activity, activity.getString(R.string.pause_recurring_title), activity
                            .getString(R.string.pause_recurring_description),
                        activity.getString(R.string.cancel_label),
                        activity.getString(R.string.pause)
                    )
                    dialog.findViewById<AppCompatButton>(R.id.first_btn)
                        ?.setOnClickListener(BottomSheetDismissListener(dialog, 7))
                    dialog.findViewById<AppCompatButton>(R.id.second_btn)
                        ?.setOnClickListener(PausePlanDialogClickListener(5, dialog, activity))
                    dialog.show()
                } else if (activity.recurringOrderDetail?.status.equals(
                        "PAUSED", ignoreCase = true
                    )
                ) {
                    // Resuming needs no confirmation; the toggle request is sent with the
                    // activity's orderId.
                    val request = RecurringOrderToggleRequest(
                        activity.orderId, "RESUME")
                    activity.pocketViewModel.toggleRecurringOrder(request)
                }
            }

            2 -> {
                val optionsFragment = RecurringMoreOptionsFragment()
                // The activity receives the sheet's option clicks, so it must implement the
                // listener type the fragment expects.
                optionsFragment.optionsClickListener = activity
                optionsFragment.show(activity.supportFragmentManager, "")
            }

            else -> {
                // The asset type is matched by enum name. POCKET passes the assetId as text,
                // CRYPTO passes the plan's symbol, GOLD passes only the type, and any other type
                // opens nothing.
                if (activity.assetEnumValue?.name == "POCKET") {
                    val intent = NewTransactionActivity.createIntent(
                        activity, "pocket", null, null,
                        activity.assetId.toString()
                    )
                    activity.startActivity(intent)
                } else if (activity.assetEnumValue?.name == "CRYPTO") {
                    val intent = NewTransactionActivity.createIntent(
                        activity, "cryptocurrency", null,
                        activity.recurringOrderDetail?.symbol
                    )
                    activity.startActivity(intent)
                } else if (activity.assetEnumValue?.name == "GOLD") {
                    val intent = NewTransactionActivity.createIntent(
                        activity, "gold"
                    )
                    activity.startActivity(intent)
                }
            }
        }
    }
}
