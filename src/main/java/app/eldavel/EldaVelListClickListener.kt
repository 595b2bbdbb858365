/*
 * Routes clicks on the loan list screen. Kind 0 goes back, and any kind above 2 tracks an event
 * and opens the installment-creation screen. Kinds 1 and 2 switch tabs: kind 1 sets selectedTab to
 * 1 and hides the continue button, and kind 2 sets selectedTab to 0 and shows it. Each switch
 * highlights the chosen tab first and clears the loans before loading the new tab's status list,
 * so the order of these calls matters.
 */
package app.eldavel

import android.content.Intent
import android.view.View

import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class EldaVelListClickListener(
    val kind: Int,
    val activity: EldaVelListActivity
) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (this.kind) {
        0 -> {
            activity.onBackPressed()
        }
        1 -> {
            val binding = activity.binding
            activity.selectedTab = 1
            binding.btnContinue.hideView()
            binding.run { activity.highlightTab(tvCancel, tvActive) }
            activity.clearLoans()
            activity.loadLoansByTab(activity.cancelStatuses)
        }
        2 -> {
            val binding = activity.binding
            activity.selectedTab = 0
            binding.btnContinue.showView()
            binding.run { activity.highlightTab(tvActive, tvCancel) }
            activity.clearLoans()
            activity.loadLoansByTab(activity.activeStatuses)
        }
        else -> {
            activity.eventHelper.trackEvent("gold_loan_start_installment_clicked")
            activity.startActivity(Intent(activity, EldaVelCreateInstallmentActivity::class.java))
        }
    }
}
}
