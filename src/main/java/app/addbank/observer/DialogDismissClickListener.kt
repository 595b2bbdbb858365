/*
 * Closes a bottom sheet shown over AddBankFragment, then finishes the host activity if it is a
 * BaseAppCompatActivity.
 */
package app.addbank.observer

import android.view.View
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment

class DialogDismissClickListener(val dialog: BaseBottomSheetDialog, val fragment: AddBankFragment, val type: Int) :
    View.OnClickListener {
    /**
     * Fixed at true, so every type both dismisses and finishes, and type never changes the
     * outcome.
     */
    val finishActivity: Boolean = true

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                if (finishActivity) {
                    (fragment.activity as? BaseAppCompatActivity)?.finish()
                }
            }
            else -> {
                dialog.dismiss()
                if (finishActivity) {
                    (fragment.activity as? BaseAppCompatActivity)?.finish()
                }
            }
        }
    }
}
