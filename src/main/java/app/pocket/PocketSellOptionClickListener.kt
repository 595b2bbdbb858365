/*
 * Handles the sell options in a bottom sheet on the pocket detail screen, and uses the sell
 * validation response to decide whether selling can start. Action 0 is a full sell and any other
 * code a sell of individual assets. Each option tracks its event, then either opens
 * PocketSellActivity with the matching transaction type or shows the validation error. It
 * dismisses the sheet in both cases.
 */
package app.pocket

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pocket.PocketDetailActivity
import com.pellator.Pluang.ui.pocket.PocketSellActivity
import com.pellator.domain.model.pocket.PocketSellValidateResponse

class PocketSellOptionClickListener(
    private val activity: PocketDetailActivity,
    private val response: PocketSellValidateResponse?,
    private val dialog: BaseBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                with(activity) {
                    trackSellEvent("full")
                    // Only an explicit true opens the sell screen; enableSellAll set to false or
                    // null, or a null response, all lead to showSellValidationError.
                    if (response?.enableSellAll == true) {
                        // A full sell sends no asset list, only the user pocket id, the
                        // transaction type and the pocket type.
                        startActivity(
                            PocketSellActivity.createIntent(
                                this@with,
                                userPocketId = pocketDetailResponse?.userPocketId,
                                sellTransactionType = "fullSell",
                                pocketAssetWiseList = null,
                                pocketType = pocketType
                            )
                        )
                    } else {
                        showSellValidationError(response)
                    }
                    // Runs on both paths, so the sheet closes whether selling starts or the error
                    // is shown.
                    dialog.dismiss()
                }
            }
            else -> {
                with(activity) {
                    trackSellEvent("sell individual")
                    // A null response, a null list or an empty list all show the error. Only a
                    // non-empty assetWiseSellDetails is forwarded as pocketAssetWiseList.
                    if (response?.assetWiseSellDetails.isNullOrEmpty()) {
                        showSellValidationError(response)
                    } else {
                        // this@with is the detail activity, used as the context for the intent.
                        startActivity(
                            PocketSellActivity.createIntent(
                                this@with,
                                userPocketId = pocketDetailResponse?.userPocketId,
                                sellTransactionType = "partialSell",
                                pocketAssetWiseList = response?.assetWiseSellDetails,
                                pocketType = pocketType
                            )
                        )
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
