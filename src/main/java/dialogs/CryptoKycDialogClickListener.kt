/*
 * Closes the crypto KYC verification bottom sheet when the view carrying this listener is clicked.
 */
package dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowCryptoKycVerificationTwoButtonBottomSheetDialog

class CryptoKycDialogClickListener(val dialog: ShowCryptoKycVerificationTwoButtonBottomSheetDialog, val kind: Int) :
    View.OnClickListener {

    // Every kind just closes the dialog
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
