/*
 * Closes the verification sheet and opens the level-one KYC screen in its basic-verification flow,
 * but only when caseId is 12; any other caseId makes the click do nothing.
 */
package app.recurring

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.domain.utils.KycFlowType

/**
 * The auto-invest list's verification sheet: case 12 of the merged app.kyc.click.ClickDispatcher,
 * moved here; KYC is opened by its newIntent (createIntent is not declared).
 */
class RecurringKycDialogClickListener(val caseId: Int, val host: Any?, val extra: Any?) : View.OnClickListener {

    /**
     * Reorders its arguments to (caseId, host, dialog), so the dialog ends up in extra, which is
     * where case 12 reads it.
     */
    constructor(dialog: BaseSingleButtonBottomSheetDialog, host: Any?, caseId: Int) : this(caseId, host, dialog)

    override fun onClick(v: View) {
        when (caseId) {
            12 -> {
                // Both casts throw a ClassCastException at click time unless extra holds the sheet
                // and host holds the order-list activity.
                val dialog = extra as BaseSingleButtonBottomSheetDialog
                val instance = host as RecurringOrderListActivity

                // The sheet is dismissed before the KYC screen starts.
                dialog.dismiss()
                instance.startActivity(
                    KycLevelOneActivity.newIntent(
                        instance,
                        KycFlowType.BASIC_VERIFICATION
                    )
                )
            }
        }
    }
}
