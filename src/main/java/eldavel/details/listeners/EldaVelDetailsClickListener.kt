/*
 * Routes clicks from the loan details screen by an action code fixed at construction. Most actions
 * delegate to the activity, its view model or the event helper. The schedule action fills the
 * activity's shared schedule dialog with a freshly inflated layout and an installment list. It
 * records the unpaid installment on the activity and wires the dialog's back and pay buttons to
 * new instances of this listener with the exit and pay-now codes.
 */
package eldavel.details.listeners

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentEldaVelScheduleBinding
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelInstallmentAdapter
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelInstallmentClickListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

/**
 * One instance serves one button; the action value is one of the companion constants, and unknown
 * values fall into the pay-now branch.
 */
class EldaVelDetailsClickListener(
    val activity: EldaVelDetailsActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            BACK_BTN -> activity.onBackPressed()
            TOP_UP_WALLET -> activity.startActivity(TopUpActivity.createIntent(activity))
            VIEW_SCHEDULE_CLICKED -> {
                activity.eventHelper.trackEvent("gold_loan_details_schedule_clicked")
                // A finishing activity gets no dialog, so no dialog is shown over a screen that is
                // closing.
                if (!activity.isFinishing) {
                    val dialog = activity.eldaVelScheduleDialog
                    dialog.setCancelable(true)
                    // The same dialog object is reused, so each click replaces its previous
                    // content with a new binding.
                    val dialogView = FragmentEldaVelScheduleBinding.inflate(LayoutInflater.from(activity))
                    dialog.setContentView(dialogView.root)
                    dialogView.headerLayout.headerText.text = activity.getString(R.string.schedule)
                    // A cancelled loan has nothing left to pay
                    if (activity.eldaVelDetailResponse?.status.equals(activity.getString(R.string.cancel), true)) {
                        dialogView.payInstallmentNow.hideView()
                        dialogView.bannerInfo.hideView()
                    } else {
                        dialogView.bannerInfo.showView()
                    }
                    val installmentRv = dialogView.installmentRv
                    installmentRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    installmentRv.itemAnimator = DefaultItemAnimator()
                    installmentRv.isNestedScrollingEnabled = false
                    installmentRv.adapter = EldaVelInstallmentAdapter(
                        activity,
                        activity.eldaVelDetailResponse?.installmentData,
                        EldaVelInstallmentClickListener(activity, installmentRv)
                    )
                    val installmentData = activity.eldaVelDetailResponse?.installmentData
                    if (installmentData != null) {
                        // Every entry is checked and the last UNPAID one with a payment id wins:
                        // with installments 1 and 2 both unpaid, index 2 is stored. These activity
                        // fields are not cleared here, so values set earlier remain when nothing
                        // matches.
                        for (details in installmentData) {
                            if (details?.status.equals("UNPAID", true) && details?.installmentPaymentId != null) {
                                activity.unpaidInstallmentPaymentId = details.installmentPaymentId
                                activity.installmentIndex = details.installmentIndex
                            }
                        }
                    }
                    val payButton = dialogView.payInstallmentNow
                    // No unpaid installment: show the pay button as disabled
                    if (activity.unpaidInstallmentPaymentId == null) {
                        payButton.setBackgroundResource(R.drawable.round_grayeb_corners_44_solid_body)
                        payButton.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.gray9BA, null))
                    }
                    dialogView.headerLayout.backButton.setOnClickListener(
                        EldaVelDetailsClickListener(activity, EXIT_DIALOG)
                    )
                    payButton.setOnClickListener(EldaVelDetailsClickListener(activity, PAY_NOW))
                    dialog.show()
                }
            }
            // The cancel fee is requested first; the tracking event is sent whether or not an id
            // exists.
            CANCEL_BTN_CLICKED -> {
                activity.eldaVelId?.let {
                    activity.eldaVelDetailVieModel.getCancelFee(it)
                }
                activity.eventHelper.trackEvent("gold_loan_cancel_btn_clicked")
            }
            EXIT_DIALOG -> {
                // Dismissing only when the dialog is showing keeps a second back tap from acting
                // on a closed dialog.
                if (activity.eldaVelScheduleDialog.isShowing) {
                    activity.eldaVelScheduleDialog.dismiss()
                }
            }
            else -> { // PAY_NOW
                // This branch covers PAY_NOW and any other code not matched above.
                activity.onPayNowClicked()
            }
        }
    }

    companion object {
        const val BACK_BTN = 0
        const val TOP_UP_WALLET = 1
        const val VIEW_SCHEDULE_CLICKED = 2
        const val CANCEL_BTN_CLICKED = 3
        const val EXIT_DIALOG = 4
        const val PAY_NOW = 5
    }
}
