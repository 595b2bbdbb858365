/*
 * Routes a click to one of many behaviours on the crypto asset overview fragment, picked by the
 * integer action fixed when the listener is built. Most actions read the fragment's expanded flag
 * for a section and pass it to the matching toggle method, so the section state stays in the
 * fragment and the listener only reads it. Other actions open transaction, recurring-buy or
 * plan-detail screens, show signal info, or flip the available-balance row in place. Action 11
 * also records an analytics event and gates the recurring buy on session and verification status.
 */
package app.crypto.overview

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.utils.KycFlowType

/**
 * The action code is read on every click and never changes; values 0 to 17 pick named branches,
 * and any other value, including a negative one, takes the final else branch.
 */
class CryptoAssetClickListener(
    val fragment: CryptoAssetOverviewFragment,
    val action: Int
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            // Actions 0 and 1 run the same toggle, as do 7 and 8; each toggle receives the flag's
            // current value, not its inverse.
            0 -> fragment.toggleOpenPositionSection(fragment.openPositionExpanded)
            1 -> fragment.toggleOpenPositionSection(fragment.openPositionExpanded)
            2 -> fragment.toggleRecurringSection(fragment.recurringExpanded)
            3 -> fragment.toggleRecurringDropDown(fragment.recurringDropDownExpanded)
            // Passes the "cryptocurrency" string and the asset symbol to the transaction screen;
            // when the fragment has no activity the click does nothing.
            4 -> fragment.activity?.let {
                fragment.startActivity(
                    NewTransactionActivity.createIntent(
                        it,
                        "cryptocurrency",
                        fragment.assetSymbol
                    )
                )
            }
            // Nothing changes until cryptoPosition is non-null and the arrow is visible, so a tap
            // before the position loads is ignored.
            5 -> fragment.binding.let {
                // Expand or collapse the available balance row when the arrow is shown
                if (fragment.cryptoPosition != null) {
                    if (it.userPositionLayout.ivBalanceArrow.visibility == View.VISIBLE) {
                        // The row's own visibility is the toggle state: GONE shows it with the up
                        // arrow, while VISIBLE or INVISIBLE hides it with the down arrow.
                        if (it.userPositionLayout.llAvailableBalance.visibility == View.GONE) {
                            setVisibilityOnViews(
                                View.VISIBLE,
                                it.userPositionLayout.llAvailableBalance
                            )
                            it.userPositionLayout.ivBalanceArrow
                                .setImageDrawable(fragment.resources.getDrawable(R.drawable
                                    .ic_black_arrow_up))
                        } else {
                            setVisibilityOnViews(
                                View.GONE,
                                it.userPositionLayout.llAvailableBalance
                            )
                            it.userPositionLayout.ivBalanceArrow
                                .setImageDrawable(fragment.resources.getDrawable(R.drawable
                                    .ic_arrow_black_down))
                        }
                    }
                }
            }
            6 -> fragment.toggleUserPositionSection(fragment.userPositionExpanded)
            7 -> fragment.toggleAboutSection(fragment.aboutExpanded)
            8 -> fragment.toggleAboutSection(fragment.aboutExpanded)
            9 -> fragment.toggleRecommendationSection(fragment.recommendationExpanded)
            // The argument is null whenever no signals response has been loaded, and
            // showSignalInfo receives that null as is.
            10 -> fragment.showSignalInfo(fragment.technicalSignalsSearchResponse?.technicalSignalInfoButton)
            11 -> {
                if (fragment.isAdded) {
                    // The same three values go into both a map and a bundle for one tracking call;
                    // a missing symbol or name becomes an empty string in the map but is put as
                    // null in the bundle.
                    val parameters = HashMap<String, Any>()

                    val bundle = app.mapper.ViewUtils.createEmptyBundle("product_symbol", "CT_PRODUCT_SYMBOL")

                    parameters["product_symbol"] = fragment.assetSymbol ?: ""
                    bundle.putString("product_symbol", fragment.assetSymbol)

                    parameters["product_category"] = "Crypto"
                    bundle.putString("product_category", "Crypto")

                    parameters["product_name"] = fragment.assetName ?: ""
                    bundle.putString("product_name", fragment.assetName)

                    fragment.eventHelper.trackEventWithParamsAndBundle("recurring_adp", parameters, bundle)

                    if (fragment.isAdded) {
                        when {

                            // Without a session, the login dialog appears only if the host
                            // activity is a BaseAppCompatActivity; otherwise the tap does nothing.
                            fragment.hasUserSession() -> {
                                val user = fragment.user
                                // A session whose user is not loaded shows a generic error toast
                                // instead of opening any screen.
                                if (user == null) {
                                    showDefaultToast(
                                        fragment.requireActivity(),
                                        fragment.getString(R.string.oops_message)
                                    )
                                } else if (user.bappebtiKycStatus?.equals("VERIFIED", ignoreCase = true) == true
                                ) {
                                    // Reached only when the verification status equals "VERIFIED"
                                    // ignoring case; with a null asset id nothing opens, otherwise
                                    // the id goes through toLong into a buy request with currency
                                    // "IDR" and all other fields null.
                                    fragment.assetId?.let {
                                        fragment.startActivity(
                                            PocketRecurringBuyActivity.createIntent(
                                                fragment.requireActivity(),
                                                AssetEnumType.CRYPTO,
                                                false,
                                                PocketBuyRequest(
                                                    null,
                                                    null,
                                                    "IDR",
                                                    it.toLong(),
                                                    null,
                                                    null,
                                                    null,
                                                    null
                                                ),
                                                null
                                            )
                                        )
                                    }
                                } else {
                                    // Any other status, including null, sends the user to basic
                                    // verification with source "ADP".
                                    fragment.startActivity(
                                        KycLevelOneActivity.newIntent(
                                            fragment.requireActivity(),
                                            KycFlowType.BASIC_VERIFICATION,
                                            source = "ADP"
                                        )
                                    )
                                }
                            }

                            else -> {
                                (fragment.activity as? BaseAppCompatActivity)?.showLoginRequiredDialog()
                            }
                        }
                    }
                }
            }
            // Opens plan detail for the current recurring order in "IDR"; the order id is null
            // when no recurring response has been loaded.
            12 -> if (fragment.isAdded) fragment.activity.let { context ->
                fragment.startActivity(
                    RecurringPlanDetailActivity.createIntent(context, AssetEnumType.valueOf("CRYPTO"),
                        fragment.recurringBuyResponse?.recurringOrderId, null, "IDR")
                )
            }
            // Actions 13 and 16 show the consensus estimate, 14 and 17 the lowest, and 15 and the
            // else branch the highest.
            13 -> fragment.showSignalInfo(fragment.technicalSignalsSearchResponse
                ?.analystSignalInfo?.consensusEstimation)
            14 -> fragment.showSignalInfo(fragment.technicalSignalsSearchResponse
                ?.analystSignalInfo?.lowestEstimation)
            15 -> fragment.showSignalInfo(fragment.technicalSignalsSearchResponse
                ?.analystSignalInfo?.highestEstimation)
            16 -> fragment.showSignalInfo(fragment.technicalSignalsSearchResponse
                ?.analystSignalInfo?.consensusEstimation)
            17 -> fragment.showSignalInfo(fragment.technicalSignalsSearchResponse
                ?.analystSignalInfo?.lowestEstimation)
            else -> fragment.showSignalInfo(fragment.technicalSignalsSearchResponse
                ?.analystSignalInfo?.highestEstimation)
        }
    }
}
