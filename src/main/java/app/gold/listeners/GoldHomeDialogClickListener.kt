/*
 * Handles the button of a bottom sheet on the gold home screen, with action choosing the behavior.
 * 0 logs an acknowledgement event and closes the sheet, 1 opens the terms screen in gold mode and
 * then closes it, and any other value closes the sheet and finishes the activity.
 */
package app.gold.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity

class GoldHomeDialogClickListener(
    private val activity: GoldHomeActivity,
    private val dialog: BaseSingleButtonBottomSheetDialog,
    private val action: Int
): View.OnClickListener{

    /**
     * Fixes action at 2, which takes the branch that closes the sheet and finishes the activity.
     */
    constructor(dialog: BaseSingleButtonBottomSheetDialog, activity: GoldHomeActivity) : this(activity,dialog,2)
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                activity.eventHelper.trackEvent("gold_mid_price_info_understand")
                dialog.dismiss()
            }
            1 -> {
                activity.startActivity(TncActivity.createModeIntent(activity, "gold"))
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                activity.finish()
            }
        }

    }

}
