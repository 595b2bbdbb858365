package app.eldavel

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity
import com.pellator.Pluang.ui.home.HomeActivity

/**
 * The instalment form's top-up dialog: case 25 of the merged app.dialogs.ClickDispatcher2, moved
 * here.
 */
class CreateInstallmentTopUpClickListener(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            25 -> {
                val dialog = target as BaseTwoButtonDialog
                val activity = argument as EldaVelCreateInstallmentActivity
                dialog.dismiss()
                // As in the gold buy screen's top-up dialog, the dialog is dismissed before the wallet tab opens and this
                // activity finishes.
                activity.startActivity(HomeActivity.createIntent(activity, R.id.menu_wallet))
                activity.finish()
            }
        }
    }
}
