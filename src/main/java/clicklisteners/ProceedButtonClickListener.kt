package clicklisteners

import android.view.View

/**
 * The proceed button of the mutual-fund verification status screen
 * (MutualFundVerificationStatusFragment.setProceedButton): a click runs the action the status
 * chose (ShowKycPictureAction, ShowBrateRoAction, ShowPersonalDataAction, FinishActivityAction).
 */
class ProceedButtonClickListener(val action: () -> Unit, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}
