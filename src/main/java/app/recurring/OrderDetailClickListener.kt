/*
 * Routes clicks on the recurring order detail screen by kind. Kind 0 goes back. Kind 1 pauses or
 * resumes the plan, depending on the status of the loaded order. Any other kind opens the
 * more-options sheet with the activity as its listener. Pausing goes through a confirmation sheet,
 * while resuming calls the view model straight away.
 */
package app.recurring

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.recurring.RecurringMoreOptionsFragment
import com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest

class OrderDetailClickListener(
    private val activity: RecurringOrderDetailActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressed()

            1 -> {
                // The status is compared ignoring case. An ONGOING order gets a pause
                // confirmation: its first button only dismisses, and its second hands the dialog
                // and activity to RecurringClickDispatcher with kind 11.
                if (activity.orderDetailResponse?.status?.equals(
                        "ONGOING",
                        ignoreCase = true
                    ) == true
                ) {
                    val bottomSheetDialog = BaseTwoButtonBottomSheetDialog(
                        activity,
                        activity.getString(R.string.pause_recurring_title),
                        activity.getString(R.string.pause_recurring_description),
                        activity.getString(R.string.cancel_label),
                        activity.getString(R.string.pause)
                    )
                    bottomSheetDialog.findViewById<AppCompatButton>(R.id.first_btn)
                        ?.setOnClickListener(DialogDismissClickListener(bottomSheetDialog, 1))
                    bottomSheetDialog.findViewById<AppCompatButton>(R.id.second_btn)
                        ?.setOnClickListener(
                            RecurringClickDispatcher(
                                11,
                                bottomSheetDialog,
                                activity
                            )
                        )
                    bottomSheetDialog.show()
                } else if (activity.orderDetailResponse?.status.equals("PAUSED", true)) {
                    // Resuming needs no confirmation: a RESUME toggle request for this orderId is
                    // sent with the activity's assetCategory.
                    activity.recurringDetailViewModel.changeOrderStatus(
                        activity.assetCategory,
                        RecurringOrderToggleRequest(
                            activity.orderId,
                            "RESUME"
                        )
                    )
                }
            }

            else -> {
                // A new sheet is created on each click and shown with an empty tag; its edit
                // callback reaches the activity through optionsClickListener.
                RecurringMoreOptionsFragment().apply {
                    optionsClickListener = this@OrderDetailClickListener.activity
                }.show(activity.supportFragmentManager, "")
            }
        }
    }
}
