/*
 * Runs a follow-up action on the screen given as target when a dialog closes, with kind choosing
 * both the screen type and the action. Kinds 0 and 4 and the else branch clear a dialog flag or
 * reference on the target. Kind 3 reloads the missions list. Kind 1 may show a ShowGuide view
 * anchored on the pro switch, and kind 2 may open another info dialog. Each branch casts target
 * without a check, so a kind paired with the wrong screen throws ClassCastException at dismiss
 * time. Kind 2 can chain: the sheet it opens hands its own dismiss to DialogDismissListener.
 */
package app.crypto.buysell

import android.content.DialogInterface
import app.stock.buysell.DialogDismissListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.ui.missions.listing.MissionsCompletedFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.ShowGuide

/**
 * Dialog dismiss callback shared by several screens; [kind] selects which
 * screen type [target] holds and what happens when the dialog closes.
 */
class ScreenDismissListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnDismissListener {

    /**
     * kind is fixed at construction and read on every dismiss; any value outside 0 to 4, negatives
     * included, falls through to the WealthAndTrustedContactFragment branch.
     */
    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> {
                val t = target as CryptoBuySellProFragment
                // Reset after the dialog closes, so the flag is only true while a dialog is up.
                t.isDialogShowing = false
            }
            1 -> {
                val t = target as CryptoHomeActivity
                val binding = t.binding
                val rootView = binding.switchPro.root
                // refreshCount is read here, before the increment below, so the guide view gets
                // the count as it stood: with 0 stored, 0 is passed and the field then becomes 1.
                val noOfShown = t.refreshCount
                val cryptoLiteCoackmarkOne = t.resources.getString(R.string.crypto_lite_coackmark_one)
                val cryptoLiteCoackmarkOneDesc = t.resources.getString(R.string.crypto_lite_coackmark_one_desc)
                val nextCoachmark = t.resources.getString(R.string.next_coachmark)
                // The guide shows only while this preference key is absent. Nothing in this branch
                // writes the key, so each dismiss shows the guide again and raises refreshCount by
                // one until the key exists.
                if (!t.sharedPreferenceHelper.samplePreference.sharedPreferences.contains("is_crypto_adp_dalmedex_shown")) {
                    ShowGuide.showGuide(
                        t,
                        rootView,
                        t,
                        Gravity.auto,
                        true,
                        null,
                        DismissType.targetView,
                        8f,
                        ShowGuide.createCoachMarkView(
                            t,
                            cryptoLiteCoackmarkOne,
                            cryptoLiteCoackmarkOneDesc,
                            nextCoachmark,
                            true,
                            4,
                            noOfShown,
                        ),
                        null,
                    )
                    t.refreshCount += 1
                }
            }
            2 -> {
                val t = target as GlobalStockInputFragment
                // With stop-loss off, dismissing does nothing more. For a fractional-lot view
                // model, buy and sell both show the intraday info; only a non-fractional buy shows
                // the leverage fee sheet.
                if (t.isStopLossEnabled) {
                    if (t.isBuy()) {
                        val viewModel = t.viewModel
                        if (viewModel != null && viewModel.isFractionalLot) {
                            val dialogHelper = t.dialogHelper
                            if (dialogHelper != null) {
                                val stockDescriptionResponse = t.stockDescription
                                // The null-safe chains mean a missing stockDescription,
                                // cfdLeverage or intradayInfo still calls showIntradayInfoDialog,
                                // passing nulls instead of skipping it.
                                val title = stockDescriptionResponse?.cfdLeverage?.intradayInfo?.title
                                val desc = stockDescriptionResponse?.cfdLeverage?.intradayInfo?.description
                                val image = stockDescriptionResponse?.cfdLeverage?.intradayInfo?.image
                                dialogHelper.showIntradayInfoDialog(title, desc, image, t.viewModel?.productSubcategory)
                            }
                        } else {
                            val dialogHelper = t.dialogHelper
                            if (dialogHelper != null) {
                                val stockDescriptionResponse = t.stockDescription
                                val context = dialogHelper.context
                                // Each nested null check ends the branch quietly: with no context,
                                // stock description, cfdLeverage or leverageFeeInfo, no sheet
                                // appears.
                                if (context != null) {
                                    if (stockDescriptionResponse != null) {
                                        val cfdLeverage = stockDescriptionResponse.cfdLeverage
                                        if (cfdLeverage != null) {
                                            val leverageFeeInfo = cfdLeverage.leverageFeeInfo
                                            if (leverageFeeInfo != null) {
                                                val titlex = leverageFeeInfo.title
                                                val desc = leverageFeeInfo.description
                                                BaseSingleButtonBottomSheetDialog(
                                                    context,
                                                    titlex,
                                                    desc,
                                                    context.getString(R.string.understood_text),
                                                ).apply {
                                                    show()
                                                    // This dismiss listener is attached only after
                                                    // show(); the sheet's own close then goes to
                                                    // DialogDismissListener with kind 1 and the same
                                                    // dialogHelper.
                                                    setOnDismissListener(DialogDismissListener(dialogHelper, 1))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-fractional sell reaches no branch below, so nothing is shown.
                        val viewModel = t.viewModel
                        if (viewModel != null && viewModel.isFractionalLot) {
                            val dialogHelper = t.dialogHelper
                            if (dialogHelper != null) {
                                val stockDescriptionResponse = t.stockDescription
                                val title = stockDescriptionResponse?.cfdLeverage?.intradayInfo?.title
                                val desc = stockDescriptionResponse?.cfdLeverage?.intradayInfo?.description
                                val image = stockDescriptionResponse?.cfdLeverage?.intradayInfo?.image
                                dialogHelper.showIntradayInfoDialog(title, desc, image, t.viewModel?.productSubcategory)
                            }
                        }
                    }
                }
            }
            3 -> {
                val t = target as MissionsCompletedFragment
                // The list is reloaded with the fragment's current selectedStatus, keeping the
                // filter that was active before the dialog opened.
                t.loadMissions(t.selectedStatus)
            }
            4 -> {
                val t = target as OccupationModuleFragment
                // Drops the fragment's reference to the dialog once it has closed.
                t.citySubDistrictDialog = null
            }
            else -> {
                val t = target as WealthAndTrustedContactFragment
                t.citySubDistrictDialog = null
            }
        }
    }
}
