/*
 * Routes taps on the identity verification screen by `viewType`: 0 goes back, 1 to 4 start
 * different KYC flows, 5 opens extra (EDD) verification, and anything else opens the terms page.
 * Each KYC branch first checks whether the user is blocked for KYC and, if so, shows the selfie
 * limit dialog instead. Where a flow starts, `KycPersistence.flowType` is set before
 * `startKycLevelOne` is called, so both hold the same `KycFlowType`. Branches 3 and 4 also show a
 * citizens-only dialog when the user's document names a nationality other than Indonesia.
 */
package app.kyc.camera

import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.AdditionalVerification
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationClickDispatcher
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import com.pellator.domain.utils.KycFlowType

class IdentityVerificationClickListener(val activity: IdentityVerificationActivity, val viewType : Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                IdentityVerificationActivity.callOnBackPressed(activity)
            }
            1 -> {
                // A null user skips the block check and starts basic verification.
                if (activity.user != null && activity.user!!.isUserBlockedForKyc) {
                    activity.eventTracker.trackEvent("basic_kyc_blocked")
                    activity.showSelfieLimitDialog()
                } else {
                    activity.eventTracker.trackEvent("id_kyc1_clicked")
                    KycPersistence.flowType = KycFlowType.BASIC_VERIFICATION
                    activity.startKycLevelOne(KycFlowType.BASIC_VERIFICATION)
                }
            }

            2 -> {
                // With a null user the `let` body is skipped, and the mutual fund flow still
                // starts below.
                activity.user?.let { user ->
                    if (user != null && user.isUserBlockedForKyc) {
                        activity.showSelfieLimitDialog()
                        // Because `let` is inline, this return leaves `onClick` itself, so the
                        // flow type is not set and no flow starts.
                        return
                    } else {
                        // The event is tracked only when `ojkKycStatus` matches "VERIFIED"
                        // ignoring case, for example "verified". The flow starts either way.
                        if (!user?.ojkKycStatus.isNullOrEmpty() && user?.ojkKycStatus.equals(
                                "VERIFIED",
                                true
                            )
                        ) {
                            activity.eventTracker.trackEvent("id_kyc2_clicked")
                        }
                    }
                }
                KycPersistence.flowType = KycFlowType.MUTUAL_FUND
                activity.startKycLevelOne(KycFlowType.MUTUAL_FUND)
            }

            3 -> {
                val user = activity.user
                if (user != null && user.isUserBlockedForKyc) {
                    activity.showSelfieLimitDialog()
                } else {
                    // A null user, null document or null nationality lets the flow start.
                    // "indonesia" in any case also passes, while a value such as "Malaysia" shows
                    // the dialog.
                    if (user != null && user.kycDocument != null && user.kycDocument?.nationality != null && !user.kycDocument?.nationality.equals(
                            "Indonesia",
                            true
                        )
                    ) {
                        activity.showCitizensOnlyDialog()
                    } else {
                        KycPersistence.flowType = KycFlowType.MUTUAL_FUND_AND_GSS
                        activity.startKycLevelOne(KycFlowType.MUTUAL_FUND_AND_GSS)
                        // The experiment event is tracked after the flow is started.
                        activity.eventTracker.trackEvent("experiment_3_start")
                    }
                }
            }


            4 -> {
                val user = activity.user
                if (user != null && user.isUserBlockedForKyc) {
                    activity.showSelfieLimitDialog()
                } else {
                    if (user != null && user.kycDocument != null && user.kycDocument?.nationality != null && !user.kycDocument?.nationality.equals(
                            "Indonesia",
                            true
                        )
                    ) {
                        activity.showCitizensOnlyDialog()
                    } else {
                        // Tracking is skipped while the activity is finishing. The flow below
                        // still proceeds.
                        if (!activity.isFinishing) {
                            if (!(TextUtils.isEmpty("id_kyc_gss_clicked"))) {
                                val dexterMap = HashMap<String, Any>()
                                dexterMap.put(
                                    "id_kyc_gss_clicked",
                                    "identity_verification"
                                )
                                val parameters = Bundle()
                                parameters.putString(
                                    "id_kyc_gss_clicked",
                                    "identity_verification"
                                )
                                // The same single key/value pair goes out twice, once as a map and
                                // once as a Bundle.
                                activity.eventTracker.trackEventWithParamsAndBundle(
                                    "id_kyc_gss_clicked",
                                    dexterMap,
                                    parameters
                                )
                            }
                        }
                        KycPersistence.flowType = KycFlowType.GSS
                        val currentUser = activity.user
                        // A known user with no GSS status yet sees the GSS onboarding screen
                        // first. Any other case, including a null user, goes straight to level one
                        // with GSS.
                        if (currentUser != null && currentUser.gssKycStatus == null) {
                            activity.startActivity(
                                UsdYieldOnBoardingActivity.createIntent(
                                    activity,
                                    UsdYieldOnBoardingScreenTypes.GSS_KYC_ON_BOARDING_SCREEN.name,
                                    "IdentityVerificationActivity"
                                )
                            )
                        } else {
                            activity.startKycLevelOne(KycFlowType.GSS)
                        }

                    }
                }
            }

            5 -> {
                // A null user makes this tap do nothing.
                activity.user?.let { user ->
                    if (user.isUserBlockedForKyc) {
                        activity.showSelfieLimitDialog()
                    } else {
                        // EDD opens when bappebtiKycStatus is set and not REJECTED, or eddStatus
                        // is null or VERIFIED. A null eddStatus is passed on as it is. Example:
                        // bappebti "VERIFIED" with eddStatus null opens EDD, while bappebti null
                        // with eddStatus "PENDING" shows the dialog.
                        if ((!user.bappebtiKycStatus.isNullOrEmpty() && !user.bappebtiKycStatus.equals(
                                "REJECTED",
                                true
                            )) || user.eddStatus == null || user.eddStatus.equals(
                                "VERIFIED",
                                true
                            )
                        ) user.eddStatus.let { status ->
                            AdditionalVerification.openEddVerification(
                                activity,
                                activity.sharedPreferenceHelper,
                                status
                            )
                        } else {
                            // Shown when neither the bappebti check nor the `eddStatus` check
                            // allows EDD, and asks the user to complete basic KYC.
                            val basicKycRequiredDialog = BaseSingleButtonBottomSheetDialog(
                                activity,
                                activity.getString(R.string.basic_kyc_required),
                                activity.getString(R.string.basic_kyc_required_desc),
                                activity.getString(R.string.verify_now_label)
                            )
                            // The `!!` throws if the dialog's view has no `ok_btn`. The button's
                            // taps go to the dispatcher with this dialog, so it can act on it.
                            basicKycRequiredDialog.findViewById<View>(R.id.ok_btn)!!
                                .setOnClickListener(
                                    IdentityVerificationClickDispatcher(
                                        activity,
                                        basicKycRequiredDialog,
                                        false,
                                        29,
                                    )
                                )
                            basicKycRequiredDialog.show()
                        }
                    }
                }
            }

            else -> {
                // Opens the terms and conditions page in a web view, using a URL that comes from
                // remote config.
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        activity.remoteConfigHelper.tncUrl,
                        activity.getString(R.string.term_and_condition_text)
                    )
                )
            }
        }
    }

}
