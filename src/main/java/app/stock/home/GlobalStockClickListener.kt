/*
 * Backs the two buttons of the PALN terms sheet on the home activity. The accept path needs a
 * current user: it sends a KYC status update carrying the user's client id, their current terms
 * status and true, then closes the sheet and tells the activity. With no user it does nothing and
 * the sheet stays open. The other path opens the terms URL from the description response in a web
 * view.
 */
package app.stock.home

import android.view.View

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.assets.stock.globalStock.PalnKycRequest

/**
 * Mode 0 accepts the PALN terms for the current user; any other mode opens the PALN terms page.
 */
class GlobalStockClickListener(
    private val activity: GlobalStockHomeActivity,
    private val dialog: BaseBottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                GlobalStockHomeActivity.Companion
                activity.user?.let {
                    activity.viewModel.updatePalnKycStatus(
                        PalnKycRequest(
                            it.clientId,
                            it.gssKycStatusForPalnTnc,
                            true
                        )
                    )
                    // The sheet closes only after the update request has been handed to the view
                    // model, and before the activity callback runs.
                    dialog.dismiss()
                    activity.onPalnTncAccepted()
                }
            }

            else -> {
                GlobalStockHomeActivity.Companion
                // Each link in the chain may be null; a missing or empty URL skips the whole
                // block, so the click is ignored and the sheet stays open.
                activity.descriptionResponse?.paln?.palnTncPopupDetails?.tncUrl?.takeIf { it.isNotEmpty() }
                    ?.run {
                        dialog.dismiss()
                        activity.startActivity(
                            WebViewActivity.createIntent(
                                activity,
                                this,
                                activity.getString(R.string.term_and_condition_text)
                            )
                        )
                    }
            }
        }
    }
}
