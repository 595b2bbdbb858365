package observers

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment

/**
 * The buttons of the customer-support sheet of the KYC bank step (AddBankFragment.showCsSupportDialog):
 * type 0 is the cross, type 1 the done button; both close the sheet.
 */
class CsSupportClickListener(val dialog: BaseBottomSheetDialog, val fragment: AddBankFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
