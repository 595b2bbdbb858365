/*
 * Routes clicks on the bank selection screen by the integer type. Type 0 confirms the chosen
 * account as the mutual fund default bank through an explanatory bottom sheet. Type 1 opens the
 * add-bank flow, and any other type sends a back press to the host activity.
 */
package app.addbank.observer

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import app.kyc.dialogs.KycMultiClickListener
import dialogs.SingleButtonDialogClickListener

class SelectBankClickListener(val fragment: SelectBankFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Guards the index into bankAccounts, so the click does nothing when no account is
                // selected (negative index) or the index is past the list end. For example, with 3
                // accounts a selectedIndex of 3 fails the upper check.
                if (fragment.bankAccounts.size > 0 && fragment.selectedIndex >= 0 && fragment.selectedIndex < fragment.bankAccounts.size) {
                    val fundDefaultBankAddRequest = FundDefaultBankAddRequest()
                    // The request carries only the chosen account's id. It is handed to the
                    // sheet's OK button listener, not sent from here.
                    fundDefaultBankAddRequest.userBankId = fragment.bankAccounts[fragment.selectedIndex].id
                    // No sheet is built when the fragment has no context, for example once it is
                    // detached.
                    fragment.context?.let { context ->
                        val fundDefaultBankBottomSheet = BaseSingleButtonBottomSheetDialog(context, fragment.getString(R.string.mutual_fund_bank_destination),
                            fragment.getString(R.string.add_mutual_fund_bank_description),
                            fragment.getString(R.string.understood_text))
                        with(fundDefaultBankBottomSheet) {
                            findViewById<View>(R.id.cross_iv)?.setOnClickListener(SingleButtonDialogClickListener(this, 15))
                            findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                                KycMultiClickListener(
                                    fragment,
                                    this,
                                    fundDefaultBankAddRequest,
                                    3
                                )
                            )
                            show()
                        }
                    }
                }
            }

            1 -> {
                fragment.navigateToAddBank(null, "add")
            }
            else -> {
                val activity = fragment.activity
                // activity is null after detaching, and then the back press is skipped.
                activity?.onBackPressed();
            }
        }
    }
}
