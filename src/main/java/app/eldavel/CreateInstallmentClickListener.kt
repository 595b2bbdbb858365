/*
 * Routes clicks on the installment-creation screen by the integer kind. Kind 0 goes back. Kind 1
 * opens a description dialog built from tutorial and FAQ values. Kind 2 shows a bottom sheet about
 * the first payment. Any other kind runs the review step. The review step only reads activity
 * fields that CreateInstallmentObserver fills in: calculateLoanResponse, endTime, startTime,
 * lastUpdated and kycVerified. It goes on only once a calculation has arrived and endTime is
 * nonzero. It then checks KYC, then compares startTime with lastUpdated, and only after both
 * checks launches the confirmation screen.
 */
package app.eldavel

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseDescriptionDialog
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeUtils
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelConfirmationActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity


class CreateInstallmentClickListener(
    val kind: Int,
    val activity: EldaVelCreateInstallmentActivity
) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (this.kind) {
        // 1) back
        0 -> {
            activity.onBackPressed()
        }

        // 2) show "How it Works" dialog
        1 -> {
            // If any part of the response is missing, the click ends with no dialog. So nothing
            // opens until the data observer has stored a descriptionDialogResponse with both
            // tutorial and question values.
            val response = activity.descriptionDialogResponse ?: return
            val tutorial = response.tutorial ?: return
            val guideValues = tutorial.values ?: return
            val questions = response.questions ?: return
            val faqValues = questions.values ?: return

            val eldaVelDetailsDialog = BaseDescriptionDialog(activity, guideValues, faqValues)

            val eldaVelBannerButton =
                eldaVelDetailsDialog.findViewById<AppCompatButton>(R.id.btn_description_dialog)
            val eldaVelBannerClose =
                eldaVelDetailsDialog.findViewById<AppCompatImageView>(R.id.ic_how_it_work_close)

            // The button and the close icon both just dismiss the dialog, because
            // DialogDismissListener treats kinds 0 and 1 the same.
            eldaVelBannerButton.setOnClickListener(DialogDismissListener(0, eldaVelDetailsDialog))
            eldaVelBannerClose.setOnClickListener(DialogDismissListener(1, eldaVelDetailsDialog))
            eldaVelDetailsDialog.setCancelable(true)
            eldaVelDetailsDialog.show()

            activity.eventHelper.trackEvent("gold_loan_details_banner_clicked")
        }

        // 3) show "down payment" info
        2 -> {
            val title = activity.getString(R.string.first_payment)
            val message = activity.resources.getString(R.string.first_payment_is_the_down_payment)
            BaseSingleButtonBottomSheetDialog(activity, title, message, "").show()
        }

        // 4) proceed / KYC / top-up flows
        else -> {
            val calculateEldaVelResponse = activity.calculateLoanResponse
            val unitData = activity.endTime
            // endTime comes from the gold price through toLongOrZero, so 0 means it was missing.
            // calculateLoanResponse is set only by a successful calculation. If either is absent,
            // the click does nothing.
            if (calculateEldaVelResponse != null && unitData != 0L) {
                if (!activity.kycVerified) {
                    GoldHomeUtils.showVerificationRequiredDialog(activity)
                    return
                }
                // startTime holds the calculated totalAmount, and lastUpdated holds cash plus
                // voucher plus free balance. For example, a totalAmount of 500000 against balances
                // of 300000 + 100000 + 50000 = 450000 opens the top-up dialog and stops here.
                if (activity.startTime > activity.lastUpdated) {
                    val baseTwoButtonDialog = BaseTwoButtonDialog(activity)
                    baseTwoButtonDialog.showTwoButtonDialog(
                        activity,
                        activity.getString(R.string.topup_insufficient),
                        activity.getString(R.string.topup_insufficient_desc),
                        activity.getString(R.string.topup),
                        activity.getString(R.string.cancel_text)
                    )

                    // Only the positive button gets a listener here. The safe call skips it if the
                    // dialog has no such view.
                    val positive = baseTwoButtonDialog.findViewById<View>(R.id.dialog_button_positive)
                    positive?.setOnClickListener(
                        CreateInstallmentTopUpClickListener(25, baseTwoButtonDialog, activity)
                    )

                    return
                }
                activity.eventHelper.trackEvent("gold_loan_review_btn_clicked")
                val response = activity.calculateLoanResponse
                val i = Intent(activity, EldaVelConfirmationActivity::class.java)
                // The confirmation screen receives the calculation result under "serializable" and
                // endTime under "unitPrice".
                i.putExtra("serializable", response)
                i.putExtra("unitPrice", activity.endTime)
                activity.startActivity(i)
            }
        }
    }
}
}
