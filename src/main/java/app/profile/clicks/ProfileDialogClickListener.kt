/*
 * Handles the buttons of a two-button bottom sheet on the profile screen, where the order of the
 * constructor arguments picks the action. (dialog, activity) sets detailAction 0, which closes the
 * sheet and starts basic verification with source "Account". (activity, dialog) sets 1, which
 * checks the order confirmation toggle again and then closes the sheet.
 */
package app.profile.clicks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

/**
 * Private, so detailAction can only be the 0 or 1 given by the two public constructors.
 */
class ProfileDialogClickListener private constructor(
    private val activity: ProfileActivity,
    private val dialog: BaseTwoButtonBottomSheetDialog,private val detailAction: Int
) : View.OnClickListener {

    // Starts basic verification
    constructor(dialog: BaseTwoButtonBottomSheetDialog, activity: ProfileActivity) : this(activity, dialog, 0)

    // Turns the profile switch back on
    constructor(activity: ProfileActivity, dialog: BaseTwoButtonBottomSheetDialog) : this(activity, dialog, 1)

    override fun onClick(v: View?) {
       when(detailAction){
           0->{
               activity.apply {
                   dialog.dismiss()
                   // The three booleans are passed by position as false, false, true; their
                   // meaning is set by KycLevelOneActivity.newIntent.
                   val kycIntent = KycLevelOneActivity.newIntent(
                       this,
                       KycFlowType.BASIC_VERIFICATION,
                       false,
                       false,
                       true,
                       "Account"
                   )
                   activity.startActivity(kycIntent)
               }
           }
           else ->{
               activity.apply {
                   // The toggle is set back to checked before the sheet is dismissed, so the
                   // switch shows on when the dialog closes.
                   binding.viewOrderConfirmation.toggle.isChecked = true
                   dialog.dismiss()
               }
           }
       }
    }

}
