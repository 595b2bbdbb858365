/*
 * Handles the two clicks of the bank and wallet list screen, picked by the type given at
 * construction: 0 goes back, and any other value opens the add-bank-account screen.
 */
package app.wallet.listeners

import android.view.View
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.wallet.BankAndWalletListActivity

class BankAndWalletClickListener(private val activity : BankAndWalletListActivity, private val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0->{
                activity.onBackPressed()
            }
            else->{
                // A null user passes a null KYC status and a null name on to the new screen.
                val ojkStatus = activity.user?.ojkKycStatus
                val name = activity.user?.kycDocument?.nameOnIdentityCard
                activity.startActivity(AddBankAccountActivity.newIntent(activity, "add", null, ojkStatus, "", name, "IDR"))
            }
        }
    }

}
