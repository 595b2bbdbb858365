/*
 * Starts the level one KYC screen from a bottom sheet button, dismissing the sheet first. The two
 * public constructors differ only in the order of the Context and FragmentActivity parameters, and
 * that order picks the mode. Context first gives the GSS flow, and FragmentActivity first gives
 * basic verification, which also shows the sheet again after starting the activity.
 */
package app.filter

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.domain.utils.KycFlowType

// Mode 0 starts the GSS flow, mode 1 starts basic verification and shows the sheet again.
class KycStartClickListener private constructor(
    private val mode: Int,
    val kycBottomSheet: BaseSingleButtonBottomSheetDialog,
    val activity: FragmentActivity,
    val context: Context
) : View.OnClickListener {

    /**
     * A call whose last two arguments are both typed as FragmentActivity matches both constructors
     * and does not compile, so one argument must be typed as Context.
     */
    constructor(kycBottomSheet: BaseSingleButtonBottomSheetDialog, context: Context, activity: FragmentActivity) :
        this(0, kycBottomSheet, activity, context)

    constructor(kycBottomSheet: BaseSingleButtonBottomSheetDialog, activity: FragmentActivity, context: Context) :
        this(1, kycBottomSheet, activity, context)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> SignalsHelper.apply {
                kycBottomSheet.dismiss()
                context.startActivity(KycLevelOneActivity.newIntent(activity, KycFlowType.GSS))
            }
            else -> SignalsHelper.apply {
                kycBottomSheet.dismiss()
                context.startActivity(KycLevelOneActivity.newIntent(activity, KycFlowType.BASIC_VERIFICATION))
                kycBottomSheet.show()
            }
        }
    }
}
