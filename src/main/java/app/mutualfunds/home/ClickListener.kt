/*
 * Handles a tap on a single-button bottom sheet: the tag picks which screen the funds home
 * activity starts, either the mutual-fund KYC level one flow or the bank account list, and the
 * sheet is dismissed afterwards.
 */
package app.mutualfunds.home

import android.content.Intent
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

class ClickListener(
    val activity: FundsHomeActivity,
    val dialog: BaseSingleButtonBottomSheetDialog,
    // 0 opens the KYC flow, otherwise the bank account list
    val tag: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (tag) {
            0 -> {
                activity
                    .startActivity(
                        KycLevelOneActivity.newIntent(
                            activity, KycFlowType.MUTUAL_FUND,
                            false, false,
                            false, "ADP"
                        )
                    )
            }

            else -> {
                // Any tag other than 0 lands here, so 1, -1 or any other value opens the bank
                // account list with the USE_CASE extra set to Edit.
                val intent = Intent(activity, BankAccountListActivity::class.java)
                intent.putExtra("USE_CASE", "Edit")
                activity.startActivity(intent)
            }
        }

        // Runs after either branch, so the sheet closes once its screen has been started.
        dialog.dismiss()
    }
}
