/*
 * Turns a tap on the mission detail screen into navigation. Which constructor is used decides
 * which of two jobs the listener does. onClick checks detailAction first and sends 0 straight to
 * onTncClick. For any other value it reads the response's clickAction: type SCREEN picks a
 * destination by its target string, type WEBVIEW opens the target URL, and anything else goes to
 * the activity's default handler. The listener keeps only the response and activity it was built
 * with, and reads clickAction at tap time.
 */
package app.missions.clicks

import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.missions.MissionsDetailsResponse
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import com.pellator.domain.utils.KycFlowType

/**
 * The constructor is private, so detailAction can only be 0 or 1, set by the two public
 * constructors below. Those constructors differ only in the order of their parameters.
 */
class MissionsDetailsActionClickListener private constructor(
    private val response: MissionsDetailsResponse,
    private val activity: MissionsDetailsActivity,
    private val detailAction: Int
) : View.OnClickListener {

    // Opens the mission's terms and conditions
    constructor(response: MissionsDetailsResponse, activity: MissionsDetailsActivity) : this(response, activity, 0)

    // Runs the mission's click action
    constructor(activity: MissionsDetailsActivity, response: MissionsDetailsResponse) : this(response, activity, 1)

    override fun onClick(v: View?) {
        // Only the (response, activity) constructor gives 0; every other listener runs the click
        // action below.
        if (detailAction == 0) {
            onTncClick()
            return
        }
        // Because of the safe call, a null clickAction matches neither SCREEN nor WEBVIEW and ends
        // in handleDefaultClickAction at the bottom.
        if (response.clickAction?.type == "SCREEN") {
            // Targets are matched as exact, case-sensitive strings; a null or unknown target falls
            // to the else branch and the activity's default handler.
            when (response.clickAction?.target) {
                "identity_verification_screen" -> {
                    activity.apply {
                        val intent = Intent(this, IdentityVerificationActivity::class.java)
                        startActivity(intent)
                    }
                }
                "wallet_screen" -> {
                    activity.apply {
                        val walletScreenIntent =
                            HomeActivity.createMenuIntent(this, R.id.menu_wallet).apply {
                                // CLEAR_TASK together with NEW_TASK clears the current task, so
                                // the home screen opened on the wallet menu becomes the root and
                                // back does not return here.
                                flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        startActivity(walletScreenIntent)
                    }
                }

                "EXPLORE_GOLD_SCREEN" -> {
                    activity.apply {
                        val exploreMsn =
                            HomeActivity.createTabIntent(this, "gold", null)
                        activity.startActivity(exploreMsn)
                    }
                }

                "EXPLORE_MUTUAL_FUND_SCREEN" -> {
                    activity.apply {
                        val exploreMsn =
                            HomeActivity.createTabIntent(
                                activity,
                                "fund",
                                null
                            )
                        activity.startActivity(exploreMsn)
                    }
                }

                "MISSION_CLAIM_SCREEN" -> {
                    activity.apply {
                        // The claim request is built from the mission id alone, and
                        // onClaimRequested is called straight after the request is handed to the
                        // view model.
                        viewModel.claimMissionReward(ClaimRewardRequest(response.id))
                        onClaimRequested()
                    }
                }

                "GSS_KYC_SCREEN" -> {
                    activity.apply {
                        val intent = KycLevelOneActivity.newIntent(this, KycFlowType.GSS, source = "Mission")
                        this.startActivity(intent)
                    }
                }

                "GSS_KYC_ONBOARDING_SCREEN" -> {
                    activity.apply {
                        // The CTA is tracked before the onboarding screen starts. The screen is
                        // passed as the enum constant's name string, and the source as this
                        // activity's simple class name.
                        trackCtaClick("complete us stocks verification")
                        startActivity(
                            UsdYieldOnBoardingActivity.createIntent(
                                activity = this,
                                screen = UsdYieldOnBoardingScreenTypes.GSS_KYC_ON_BOARDING_SCREEN.name,
                                source = MissionsDetailsActivity::class.java.simpleName
                            )
                        )
                    }
                }

                "EXPLORE_US_STOCK_SCREEN" -> {
                    activity.apply {
                        trackCtaClick("explore us stocks")
                        // Like the gold, fund and crypto targets, this opens HomeActivity on a tab
                        // chosen by a string key; only this one and the onboarding target log a
                        // CTA event.
                        val exploreMsn = HomeActivity.createTabIntent(
                            activity,
                            "global_equity",
                            null
                        )
                        startActivity(exploreMsn)
                    }
                }

                "KYC2_SCREEN" -> {
                    activity.apply {
                        // Uses the same KycLevelOneActivity as the GSS target, with only the
                        // KycFlowType changed to MUTUAL_FUND.
                        val intent = KycLevelOneActivity.newIntent(this, KycFlowType.MUTUAL_FUND, source = "Mission")
                        this.startActivity(intent)
                    }
                }

                "EXPLORE_CRYPTO_SCREEN" -> {
                    activity.apply {
                        val exploreMsn =
                            HomeActivity.createTabIntent(
                                activity,
                                "cryptocurrency",
                                null
                            )
                        activity.startActivity(exploreMsn)
                    }
                }

                else -> {
                   activity.handleDefaultClickAction()
                }
            }
        } else if (response.clickAction?.type == "WEBVIEW") {
            val url = response.clickAction?.target
            // A null or empty URL makes the tap do nothing at all; it does not fall back to the
            // default handler.
            if (!url.isNullOrEmpty()) {
                activity.apply {
                    // A single-space string is passed as the third argument, where onTncClick
                    // passes the terms-and-conditions title.
                    val intent = WebViewActivity.createIntent(activity, url, " ")
                    activity.startActivity(intent)
                    // Unlike the SCREEN targets, this path finishes the detail screen, so leaving
                    // the web page does not return to it.
                    activity.finish()
                }
            }
        } else {
            activity.handleDefaultClickAction()
        }
    }

    private fun onTncClick() {
        val tncLink = response.tncLink
        // With no tncLink the tap is ignored; the page is titled with the term_and_condition_text
        // resource.
        if (tncLink != null) {
            activity.apply {
                val intent = WebViewActivity.createIntent(
                    activity,
                    tncLink,
                    activity.getString(R.string.term_and_condition_text)
                )
                activity.startActivity(intent)
            }
        }
    }
}
