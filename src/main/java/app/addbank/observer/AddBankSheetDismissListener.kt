package app.addbank.observer

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment

/**
 * Cases 12-15 of the merged draverel.BottomSheetDismissListener, the ones the bank step of the KYC
 * screen constructs (AddBankObserver, KycViewClickDispatcher); lines unchanged. Index picks the
 * branch, and the clicked view is ignored.
 */
class AddBankSheetDismissListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            12 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
            13 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
            14 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
            15 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
        }
    }
}
