package app.kyc.dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment

/**
 * Cases 27 and 28 of the merged app.ui.clicks.DispatchingClickListener (out of the build: its other
 * cases read members of pocket, portfolio and price alert screens that they do not hold), lines
 * unchanged: the KYC forms' logout confirmation (KycDialogClickListener), for the foreigner (27)
 * and the Indonesian (28) form.
 */
class KycLogoutConfirmClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    constructor(dialog: BaseTwoButtonDialog, target: Any?, kind: Int) : this(kind, target, dialog)

    override fun onClick(v: View) {
        when (kind) {
            27 -> run {
            val adapter = first as KycForeignerFragment
            val baseTwoButtonDialog = second as BaseTwoButtonDialog
            // The dialog is dismissed before logout starts.
            baseTwoButtonDialog.dismiss()
            adapter.viewModel.logout()
        }
            28 -> run {
            val adapter = first as KycIndonesianFragment
            val baseTwoButtonDialog = second as BaseTwoButtonDialog
            // Same order as the foreigner branch, but logout goes through kycViewModel.
            baseTwoButtonDialog.dismiss()
            adapter.kycViewModel.logout()
        }
        }
    }
}
