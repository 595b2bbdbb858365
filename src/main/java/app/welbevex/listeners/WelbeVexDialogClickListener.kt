package app.welbevex.listeners

import android.content.Intent
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity
import com.pellator.Pluang.ui.home.HomeActivity

/**
 * The gold buy screen's dialog buttons: cases 16 (verify now, from the KYC limit dialog) and 17
 * (back to the wallet) of the merged app.dialogs.ClickDispatcher2, moved here. The identity
 * verification screen is opened by name while it is not in the build.
 */
class WelbeVexDialogClickListener(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            16 -> {
                val activity = target as WelbeVexActivity
                val dialog = argument as BaseTwoButtonBottomSheetDialog
                // The dialog is dismissed before leaving, so it does not stay on screen over the
                // verification flow.
                dialog.dismiss()
                activity.startActivity(Intent(activity, IdentityVerificationActivity::class.java))
            }
            17 -> {
                val activity = target as WelbeVexActivity
                val dialog = argument as BaseTwoButtonDialog
                // The dialog is dismissed before finish(), so the window is not leaked when the
                // activity goes away.
                dialog.dismiss()
                activity.startActivity(HomeActivity.createIntent(activity, R.id.menu_wallet))
                activity.finish()
            }
        }
    }
}
