package com.pellator.Pluang.ui.bank.bankAccountList

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.domain.model.userProfile.User

/**
 * The continue button of the bank list's currency sheet opens the add-bank screen for the chosen
 * currency. Case 7 of the merged app.dialogs2.DialogClickListener (BankAccountListActivity), moved
 * here.
 */
class BankAccountCurrencyContinueClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
            val activity: BankAccountListActivity = first as BankAccountListActivity
            val firstImage: AppCompatImageView = second as AppCompatImageView
            val secondImage: AppCompatImageView = third as AppCompatImageView
            val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
            val bankFilter: String? = activity.bankFilter
            // Nothing proceeds until a bank account type has been chosen. Both a null filter
            // and an empty filter show the toast and keep the sheet open.
            if (bankFilter != null && !bankFilter.equals(
                    "",
                    ignoreCase = true
                )
            ) {
                val user: User? = activity.user
                // With no user loaded, no screen is opened. The selection is still reset and
                // the sheet is still dismissed.
                if (user != null) {
                    activity.startActivity(
                        AddBankAccountActivity.newIntent(
                            activity,
                            "add",
                            null,
                            user.ojkKycStatus,
                            "",
                            activity.identityName,
                            activity.bankFilter
                        )
                    )
                }
                // The radio icons, filter and selected flag are cleared so that the sheet
                // starts with nothing chosen the next time it opens.
                firstImage.setImageDrawable(activity.getDrawable(R.drawable.ic_unselected_circle))
                secondImage.setImageDrawable(activity.getDrawable(R.drawable.ic_unselected_circle))
                activity.bankFilter = ""
                activity.isBankTypeSelected = false
                bottomSheetDialog.dismiss()
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.please_select_bank_account_type),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }
}
