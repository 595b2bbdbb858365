/*
 * Handles the two options of a wallet bottom sheet, picked by the type given at construction: 0
 * runs the fragment's KYC check before cash-out, and any other value opens the bank and wallet
 * list.
 */
package app.wallet.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.BankAndWalletListActivity
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment

class WalletSheetClickListener(private val fragment :WalletBalanceFragment,
                               private val dialog : BaseBottomSheetDialog,
                               private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                fragment.checkKycBeforeCashOut()
                dialog.dismiss()
            }
            else->{
                // The list is opened with the fragment's user, app settings, goPayLimit and cash
                // balance. The sheet is dismissed even when no activity is attached.
                fragment.activity?.let { context ->
                    fragment.startActivity(
                        BankAndWalletListActivity.createIntent(
                            context,
                            false,
                            fragment.user,
                            fragment.appSettings,
                            fragment.goPayLimit,
                            fragment.cashBalance,
                            false
                        )
                    )
                }
                dialog.dismiss()
            }
        }
    }

}
