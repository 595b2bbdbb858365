package com.pellator.Pluang.ui.bank.addBankAccount

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse

// "Proceed" on the slightly-different-name sheet of the add bank account screen: kind 3 of the
// merged class app.click.ClickDispatcher, taken out of it so that the screen does not wait for
// every screen its other kinds act on.
class AccountNameProceedClickListener(val first: Any, val second: Any, val third: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val activity = first as AddBankAccountActivity
                val dialog = second as BaseTwoButtonBottomSheetDialog
                val response = third as AccountNameValidationResponse
                // The sheet is closed before the validated name and number are filled in.
                dialog.dismiss()
                activity.submitAccount(response.irisResult!!.accountName, response.irisResult!!.accountNo)
            }
        }
    }
}
