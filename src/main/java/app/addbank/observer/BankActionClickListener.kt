/*
 * Handles clicks on a two-button bottom sheet shown by AddBankFragment, and the integer type given
 * at construction picks the action. Types 0 to 2 close the sheet and open the add-bank FAQ address
 * from remote config in a web view. Type 3 asks the view model again for the account name. Any
 * other type deletes the account in userBankId.
 */
package app.addbank.observer

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment

class BankActionClickListener(
    val fragment: AddBankFragment,
    val dialog: BaseTwoButtonBottomSheetDialog,
    val type: Int
) : View.OnClickListener {

    /**
     * Takes the dialog first and forwards to the primary constructor, so either argument order
     * builds the same listener.
     */
    constructor(dialog: BaseTwoButtonBottomSheetDialog, fragment: AddBankFragment, type: Int) : this(fragment, dialog, type)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                fragment.openWebView(fragment.remoteConfigHelper.getAddBankFaq())
            }
            1 -> {
                dialog.dismiss()
                fragment.openWebView(fragment.remoteConfigHelper.getAddBankFaq())
            }
            2 -> {
                dialog.dismiss()
                fragment.openWebView(fragment.remoteConfigHelper.getAddBankFaq())
            }
            3 -> {
                // State is reset before the sheet closes and the view-model request starts, for
                // type 3 and every type above it.
                fragment.resetActivityState()
                dialog.dismiss()
                // Sends the trimmed text of editText1 and the trimmed selectedBankCode. binding!!
                // throws if the fragment's view binding is null, so this click must come while the
                // view exists.
                fragment.viewModel.getFetchedAccountName(
                    com.pellator.Pluang.utils.CommonHelpers.trimmedText(fragment.binding!!.editText1),
                    fragment.selectedBankCode.trim()
                )
            }
            else -> {
                fragment.resetActivityState()
                dialog.dismiss()
                fragment.viewModel.deleteBankAccount(fragment.userBankId)
            }
        }
    }
}
