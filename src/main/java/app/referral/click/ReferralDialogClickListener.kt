/*
 * Handles the two buttons of a bottom sheet shown over the referral screen. Each button dismisses
 * the dialog, starts another screen and finishes the activity, so the referral screen closes
 * whichever button is pressed.
 */
package app.referral.click

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.ui.referral.listing.ReferralListActivity

class ReferralDialogClickListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val activity: ReferralActivity,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 opens the referral list, any other value opens the wallet tab
        when (clickType) {
            0 -> {
                dialog.dismiss()
                activity.startActivity(ReferralListActivity.createIntent(activity))
                activity.finish()
            }
            else -> {
                dialog.dismiss()
                // The home screen is opened on the wallet item, selected by its menu id.
                activity.startActivity(HomeActivity.createMenuIntent(activity, R.id.menu_wallet))
                activity.finish()
            }
        }
    }
}
