package app.referral.click

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.referral.ReferralActivity

/**
 * "Not now" on the referral page's reset sheets only closes them: cases 19 (referrer) and 20
 * (referee) of the merged draverel.BottomSheetDismissListener (ReferralActivity), moved here.
 */
class ReferralDismissListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            19 -> {
                ReferralActivity.Companion
                dialog.dismiss()
            }
            20 -> {
                ReferralActivity.Companion
                dialog.dismiss()
            }
        }
    }
}
