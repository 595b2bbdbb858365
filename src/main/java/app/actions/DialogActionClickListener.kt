package app.actions

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

/**
 * The bank account list's sheet buttons: 7 opens basic verification from the verification sheet,
 * 8 closes the currency sheet. Cases 7 and 8 of the merged app.stock.buysell.ClickDispatcher
 * (BankAccountListActivity), moved here under the name the list's listener constructs.
 */
class DialogActionClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val activity = target as BankAccountListActivity
                val dialog = arg as BaseTwoButtonBottomSheetDialog
                dialog.dismiss()
                activity.startActivity(
                    KycLevelOneActivity.newIntent(
                        activity,
                        KycFlowType.BASIC_VERIFICATION,
                        false,
                        false,
                        true,
                        "Account"
                    )
                )
            }
            else -> {
                val activity = target as BankAccountListActivity
                val dialog = arg as BaseBottomSheetDialog
                dialog.dismiss()
                // Dismissing this sheet clears the chosen currency, as the back key and cancel do.
                activity.bankFilter = ""
            }
        }
    }
}
