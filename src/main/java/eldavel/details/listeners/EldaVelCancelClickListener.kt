/*
 * Handles the two buttons of a cancel bottom sheet on the loan details screen: one confirms
 * cancellation through the details view model, the other closes the sheet and opens wallet top-up.
 */
package eldavel.details.listeners

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity

class EldaVelCancelClickListener : View.OnClickListener {
    val action: Int
    val dialog:BaseTwoButtonBottomSheetDialog
    val activity: EldaVelDetailsActivity

    /**
     * Argument order alone picks the action: activity first gives the confirm button, and dialog
     * first (the other constructor) gives go to wallet.
     */
    constructor(activity: EldaVelDetailsActivity, dialog: BaseTwoButtonBottomSheetDialog){
        this.activity = activity
        this.dialog = dialog
        action = OK_BUTTON
    }

    constructor(dialog: BaseTwoButtonBottomSheetDialog, activity: EldaVelDetailsActivity){
        this.dialog = dialog
        this.activity = activity
        action = GO_TO_WALLET_BUTTON
    }

    companion object{
        const val OK_BUTTON = 0
        const val GO_TO_WALLET_BUTTON = 1
    }

    override fun onClick(view: View?) {
        when (action) {
            OK_BUTTON -> {
                activity.showLoading()
                // With no id, loading is still shown and the sheet still closes, but no cancel
                // request is sent.
                activity.eldaVelId?.let {
                    activity.eldaVelDetailVieModel.cancelEldaVel(it)
                }
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                activity.startActivity(TopUpActivity.createIntent(activity))
            }
        }
    }
}
