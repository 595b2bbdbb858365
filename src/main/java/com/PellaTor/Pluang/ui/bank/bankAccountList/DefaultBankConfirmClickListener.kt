package com.pellator.Pluang.ui.bank.bankAccountList

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest

/**
 * The confirm button of the default-bank sheet sends the chosen bank as the mutual fund default
 * (BankAccountListActivity.addMutualFundBankAccount).
 */
class DefaultBankConfirmClickListener(
    val activity: BankAccountListActivity,
    val dialog: BaseTwoButtonBottomSheetDialog,
    val request: FundDefaultBankAddRequest,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        BankAccountListActivity.addMutualFundBankAccount(activity, dialog, request)
    }
}
