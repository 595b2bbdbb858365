/*
 * Routes clicks on the WeldaFenDetailActivity screen by action code. The branches close the
 * screen, show a yield summary dialog, open the simulator, terms or transaction history screens,
 * reload yield rates, or show a balance breakdown. Most branches read state held by the activity,
 * such as its tracker, preferences, crypto currency and cached breakdown responses, so that state
 * must be set before the click. Branches 2, 3 and else send analytics events before they navigate.
 */
package app.weldafen.observers

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorActivity
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.domain.model.assets.BalanceBreakDownResponse

class WeldaFenDetailClickListener(val activity: WeldaFenDetailActivity, val action:Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0->{
                activity.finish()
            }
            1->{
                // Building the dialog is skipped while the activity is finishing, so no dialog
                // opens over a closing screen.
                if (!activity.isFinishing) {
                    val dialog = BaseFullScreenDialog(activity, R.layout.dialog_defi_yield_summary)
                    dialog.setCancelable(true)
                    val crossView: AppCompatImageView = dialog.findViewById(R.id.cross_iv)
                    // The close icon dismisses through DialogDismissClickListener with code 1,
                    // which calls dismiss.
                    crossView.setOnClickListener(DialogDismissClickListener(dialog, 1))
                    dialog.show()
                }
            }
            2->{
                val properties = HashMap<String, Any>()
                // Records the result of isCuanActive together with a fixed label for the source
                // page.
                properties["joined_user"] = activity.sharedPreferenceHelper.samplePreference.isCuanActive()
                properties["redirection_source"] = "Acme Cuan Detail Page"
                activity.eventTracker.trackEventWithParams("pc_calculator_opened", properties)
                val cryptoCurrency = activity.cryptoCurrency
                val intent = Intent(activity, WeldaFenSimulatorActivity::class.java)
                intent.putExtra("cryptoCurrency", cryptoCurrency)
                // This flag tells the simulator that it was opened from this detail screen.
                intent.putExtra("isFromDefiDetailActivity", true)
                activity.startActivity(intent)
            }
            3->{
                activity.eventTracker.trackEvent("pc_join_button_clicked")
                // The join click is logged on both paths. Logged-in users go to the terms screen
                // in weldaFen mode, while others get a register-request event and then the login
                // flow.
                if (activity.isLoggedIn()) {
                    activity.eventTracker.trackEvent("pc_tnc_opened")
                    activity.startActivity(TncActivity.createModeIntent(activity, "weldaFen"))
                } else {
                    activity.eventTracker.trackEvent("pc_join_register_request")
                    activity.openLogin()
                }
            }
            // Codes 4, 5 and 6 all do the same thing and reload the yield rates.
            4->{
                activity.fetchYieldRates()
            }
            5->{
                activity.fetchYieldRates()
            }
            6->{
                activity.fetchYieldRates()
            }
            7->{
                // Codes 7 and 8 differ only in which cached response they show. A null response
                // makes the click do nothing.
                val response: BalanceBreakDownResponse? = activity.balanceBreakdownDetail
                if (response != null) {
                    activity.showBalanceBreakdownDialog(response)
                }
            }
            8->{
                val response: BalanceBreakDownResponse? = activity.balanceBreakdown
                if (response != null) {
                    activity.showBalanceBreakdownDialog(response)
                }
            }
            else->{
                // Negative codes and codes from 9 upward open the transaction history screen with
                // the cryptocurrency type and the activity's current crypto currency.
                activity.eventTracker.trackEvent("pc_earning_history_more_clicked")
                activity.startActivity(
                    NewTransactionActivity.createIntent(activity, "cryptocurrency", activity.cryptoCurrency)
                )
            }
        }
    }
}
