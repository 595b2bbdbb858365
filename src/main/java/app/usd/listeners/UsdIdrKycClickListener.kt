/*
 * Handles a tap that moves IDR cash to USD cash, gated on KYC status. The conversion event is
 * reported first. Then, when the context is non-null, a verified user is tracked again and sent to
 * the USD/IDR conversion screen, while an unverified user sees the KYC-required prompt.
 */
package app.usd.listeners

import android.app.Activity
import android.content.Context
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.PellaTor.R

class UsdIdrKycClickListener(
    private val trackConversionEvent: (eventin: String, eventout: String) -> Unit,
    canNavigate: Boolean?,
    private val bottomDialog: BaseBottomSheetDialog,
    private val context: Context?,
    private val kycVerified: Boolean,
    private val helper: UsdMarginDialogHelper,
    private val fromDetailPage: Boolean,
    private val amount: Double,
    private val fees: ForexFeesDetails?,
    private val showGssKycRequireDialog: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Runs before the context check, so this event is sent even when nothing else happens.
        trackConversionEvent("IDR Cash", "USD Cash")
        // With a null context neither branch runs, so no screen or prompt appears, yet the sheet
        // is still dismissed.
        context?.let { ctx ->
            if (kycVerified) {
                helper.eventHelper.trackConvertToClicked(
                    "Move",
                    "IDR Cash",
                    if (fromDetailPage) "Detail page" else "Balance page",
                    "USD Cash"
                )
                // The cast requires the context to be an Activity; any other Context type throws
                // ClassCastException here, before the screen starts.
                val activity = ctx as Activity
                val bc = activity.getString(R.string.move_idr_cash)
                ctx.startActivity(
                    UsdIdrConversionActivity.createIntent(
                        activity,
                        "IDR_TO_USD",
                        bc,
                        "Move",
                        amount,
                        fees
                    )
                )
            } else {
                showGssKycRequireDialog()
            }
        }
        bottomDialog.dismiss()
    }
}
