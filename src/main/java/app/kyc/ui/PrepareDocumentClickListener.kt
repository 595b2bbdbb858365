/*
 * Routes a click on the document-preparation screen of the KYC flow to the next screen to show.
 * Action 0 sets the activity's step count from the flow type. It then picks a branch by the flow
 * type's ordinal and opens a step according to the user's status fields in UserData and the
 * demo-trading preference. Any other action goes back. Nothing happens unless the host activity is
 * a KycLevelOneActivity, and every navigation call goes through that activity or, for the demo
 * screen, through replaceFragment on it.
 */
package app.kyc.ui

import android.os.Bundle
import android.view.View

import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.PrepareDocumentFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.SelectNationalityFragment
import com.pellator.Pluang.utils.replaceFragment

/**
 * Holds the screen it serves and a fixed action code. The fragment supplies both the host activity
 * and the rejection flags read in the REJECTED case.
 */
class PrepareDocumentClickListener(
    val fragment: PrepareDocumentFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is not used; the outcome depends only on action, the current flow type and
     * the user data read at click time.
     */
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // The safe cast yields null for any other host, so the whole action-0 path is then
                // skipped without an error.
                val kycActivity = fragment.activity as? KycLevelOneActivity
                // Inside run the activity is the receiver, so unqualified names such as
                // showFragment, userMaxStep, isBasicVerificationStep and the open*Step methods
                // resolve against the activity, not this listener.
                kycActivity?.run {
                    // The total is set before any branch so the fragments created below receive
                    // it. For example, flow name MUTUAL_FUND gives 7, MUTUAL_FUND_AND_GSS gives
                    // 12, and any name not listed gives 10. It is set even when no ordinal branch
                    // below matches, as for ordinal 2.
                    userMaxStep = when (KycPersistence.flowType.name) {
                        "BASIC_VERIFICATION" -> 4
                        "MUTUAL_FUND" -> 7
                        "GSS" -> 10
                        "IDSS" -> 10
                        "MUTUAL_FUND_AND_GSS" -> 12
                        else -> 10
                    }
                    // Branches follow the declaration order of the flow type
                    when (KycPersistence.flowType.ordinal) {
                        // With a null or empty status the user is starting fresh. Otherwise the
                        // checks run in order PENDING, minor, then parental letter, and the first
                        // match wins.
                        0 -> {
                            // The flag is set on the activity, so it stays true for the later
                            // steps that read it. The picture fragment then opens at step 1 of
                            // userMaxStep, with 0 used if the activity cannot be cast.
                            if (UserData.user?.bappebtiKycStatus.isNullOrEmpty()) {
                                isBasicVerificationStep = true
                                (fragment.activity as? KycLevelOneActivity)?.showFragment(
                                    KycPictureFragment.newInstance(
                                        isBasicVerificationStep,
                                        1,
                                        (fragment.activity as? KycLevelOneActivity)?.userMaxStep ?: 0,
                                        if (isBasicVerificationStep) 1 else 3
                                    )
                                )
                            } else if (UserData.user?.bappebtiKycStatus.equals("PENDING", false)) {
                                // The case-sensitive equals matches only the exact "PENDING", and
                                // a null status gives false. The data form opens read-only, with
                                // action type 0.
                                showFragment(
                                    KycBasicPersonalDataFragment.newInstance
                                        (actionType = 0,
                                        bottomNavigationSize = userMaxStep,
                                        editiable = false,
                                        basicVerification = isBasicVerificationStep)
                                )
                            } else if (KycLevelOneActivity.isMinor(UserData.user, false)) {
                                // A minor with a status of WAITING_PARENTAL_LETTER in any letter
                                // case goes to minor state 3, and any other minor goes to state 1.
                                openMinorStep(
                                    fromState = 1,
                                    toState = if (UserData.user?.bappebtiKycStatus.equals(
                                            "WAITING_PARENTAL_LETTER", true)
                                    )
                                        3 else 1
                                )
                            } else {
                                // An adult whose status is anything other than empty, PENDING or
                                // WAITING_PARENTAL_LETTER matches nothing here, so the click opens
                                // no screen.
                                if (UserData.user?.bappebtiKycStatus.equals(
                                        "WAITING_PARENTAL_LETTER", true)) {
                                    openParentalLetterStep(
                                        fromState = 1,
                                        toState = 2,
                                        isBasicVerificationFlow = isBasicVerificationStep
                                    )
                                }
                            }
                        }
                        // This branch starts the same way as ordinal 4, but it has no minor check,
                        // and it reads level-one progress from the activity fields.
                        1 -> {
                            // A null or empty status starts at nationality selection, which goes
                            // on the back stack without animation and is tagged with its class
                            // name so it can be found later.
                            when (UserData.user?.bappebtiKycStatus.isNullOrEmpty()) {
                                true -> {
                                    showFragment(SelectNationalityFragment.newInstance (
                                        KycPersistence.flowType.name), addToBackStack = true,
                                        isAnimate = false, tag = SelectNationalityFragment::class.java.name)
                                }

                                false -> {
                                    when {
                                        // The parental-letter wait is checked first, so it wins
                                        // over any personal-data state.
                                        UserData.user?.bappebtiKycStatus.equals
                                            ("WAITING_PARENTAL_LETTER", true) -> {
                                            openParentalLetterStep(
                                                fromState = 1,
                                                toState = 5,
                                                isBasicVerificationFlow = isBasicVerificationStep
                                            )
                                        }
                                        // Personal data counts as accepted only when its status is
                                        // present and is neither REJECTED nor PARTIAL_UPLOAD. A
                                        // null userKyc2 gives a null status, so it falls to the
                                        // personal-data step.
                                        UserData.userKyc2?.personalDataStatus != null &&
                                                UserData.userKyc2?.personalDataStatus !=
                                                "REJECTED" && UserData.userKyc2
                                            ?.personalDataStatus != "PARTIAL_UPLOAD" -> {
                                            when {
                                                // A null investorScore is not equal to 0, so it
                                                // skips this step and is handled by the next
                                                // condition.
                                                UserData.user?.investorScore == 0 -> {
                                                    openInvestorScoreStep(
                                                        fromState = 1,
                                                        toState = 2,
                                                        isBasicVerificationFlow = isBasicVerificationStep
                                                    )
                                                }
                                                // If the score is non-zero and level one is already
                                                // submitted, neither condition matches and no screen
                                                // opens.
                                                UserData.user?.investorScore != 0 && !levelOneSubmitted -> {
                                                    openKycLevelStep(
                                                        isLevelOneFilled = levelOneFilled,
                                                        isLevelTwo = true,
                                                        fromState = 1,
                                                        toState = 1,
                                                        isBasicVerificationFlow = isBasicVerificationStep
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            // This path is taken when personal data is missing,
                                            // rejected or only partly uploaded, and it opens
                                            // personal data at state 3 as a non-parent flow.
                                            openPersonalDataStep(
                                                fromState = 1,
                                                toState = 3,
                                                isBasicVerificationFlow = isBasicVerificationStep,
                                                isParentFlow = false
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // This branch adds rejection handling and a chain of basic-verification
                        // steps. The chain ends in the demo and disclosure screens, and the target
                        // states are measured from KycLevelOneActivity.getStepOffset(true).
                        3 -> {
                            when (UserData.user?.bappebtiKycStatus.isNullOrEmpty()) {
                                true -> {
                                    // Unlike ordinals 1 and 4, only the fragment is passed here,
                                    // so showFragment uses its own defaults for the back stack,
                                    // animation and tag.
                                    showFragment(SelectNationalityFragment.newInstance
                                        (KycPersistence.flowType.name))
                                }
                                false -> {
                                    // A when on a String compares with equals, so only the exact
                                    // "REJECTED" takes this branch. Any other non-empty status,
                                    // including null-safe mismatches, goes to the else path.
                                    when(UserData.user?.bappebtiKycStatus) {
                                        "REJECTED" -> {
                                            // Only the first true flag is acted on, in the order
                                            // banner, identity, then selfie. If none of the three
                                            // is set, nothing opens.
                                            when {
                                                fragment.hasBannerRejection -> fragment.openPictureStep(false,  false)
                                                fragment.hasIdentityRejection -> fragment.openPictureStep(true,  false)
                                                fragment.hasSelfieRejection -> fragment.openPictureStep(false,  true)
                                            }
                                        }
                                        else -> {
                                            // A minor waiting for the parental letter goes to the
                                            // offset plus 3, and any other minor goes to the
                                            // offset plus 1.
                                            if (KycLevelOneActivity.isMinor(UserData.user, false)) {
                                                openMinorStep(
                                                    fromState = 1,
                                                    toState = if (UserData.user?.bappebtiKycStatus.equals(
                                                            "WAITING_PARENTAL_LETTER",
                                                            true)) KycLevelOneActivity.getStepOffset(true) + 3
                                                    else KycLevelOneActivity.getStepOffset(true) + 1
                                                )
                                            } else {
                                                // An adult waiting for the letter goes to the offset
                                                // plus 2. Otherwise the accepted-personal-data test
                                                // is the same as in ordinal 1.
                                                if (UserData.user?.bappebtiKycStatus.equals(
                                                        "WAITING_PARENTAL_LETTER", true)) {
                                                    openParentalLetterStep(
                                                        fromState = 1,
                                                        toState = KycLevelOneActivity.getStepOffset(true) + 2,
                                                        isBasicVerificationFlow = isBasicVerificationStep
                                                    )
                                                } else if (UserData.userKyc2?.personalDataStatus != null &&
                                                    UserData.userKyc2?.personalDataStatus != "REJECTED" &&
                                                    UserData.userKyc2?.personalDataStatus != "PARTIAL_UPLOAD") {
                                                    // Occupation counts as done only when its status is
                                                    // UPLOADED or VERIFIED. A null occupationData
                                                    // therefore opens this step. Each link of the chain
                                                    // also requires isBasicVerificationStep, so when
                                                    // that flag is false none of them runs and no screen
                                                    // opens.
                                                    if (UserData.occupationData?.status != "UPLOADED" &&
                                                        UserData.occupationData?.status != "VERIFIED" &&
                                                        isBasicVerificationStep)
                                                        openOccupationStep(
                                                            fromState = 1,
                                                            toState = KycLevelOneActivity.getStepOffset(true)
                                                        )
                                                    else if (UserData.wealthAndTrustedContactData
                                                            ?.status != "UPLOADED" &&
                                                        UserData.wealthAndTrustedContactData
                                                            ?.status != "VERIFIED" &&
                                                        isBasicVerificationStep)
                                                        // This is reached only when occupation is done, and
                                                        // it opens wealth details at the bare offset from
                                                        // the main flow, not from the dashboard.
                                                        openIdssWealthDetailsStep(
                                                            fromState = 1,
                                                            toState = KycLevelOneActivity.getStepOffset(true),
                                                            basicVerification = isBasicVerificationStep,
                                                            isParentFlow = false,
                                                            isIdssFromDashboard = false
                                                        )
                                                    else if (!preferenceHelper.preferences.getBoolean("is_demo_trading_complete") &&
                                                        isBasicVerificationStep) {
                                                        // This runs once occupation and wealth are both done
                                                        // and the demo-trading preference is false. The demo
                                                        // screen is told it is step 1 of 2 through its
                                                        // arguments.
                                                        val kycDemoHomeFragment = DemoHomeFragment()
                                                        val bundle = Bundle().apply {
                                                            putInt("currentStep", 1)
                                                            putInt("totalSteps", 2)
                                                        }
                                                        kycDemoHomeFragment.arguments = bundle
                                                        // If the fragment is detached, activity is null and
                                                        // the replacement is skipped. Otherwise the demo
                                                        // screen replaces the content of
                                                        // activity_kyc_flow_frame under a fixed tag.
                                                        fragment.activity?.let {
                                                            replaceFragment(
                                                                it,
                                                                R.id.activity_kyc_flow_frame,
                                                                kycDemoHomeFragment,
                                                                "DemoHomeFirstStepFragment", false
                                                            )
                                                        }
                                                    } else if (UserData.user?.disclosureTnc.isNullOrEmpty() &&
                                                        isBasicVerificationStep)
                                                        // This is the last link in the chain. It runs only
                                                        // after the demo is complete, and only when
                                                        // disclosureTnc is null or empty.
                                                        openDisclosureTncStep(
                                                            fromState = 1,
                                                            toState = 1
                                                        )
                                                } else {
                                                    // This covers personal data that is missing,
                                                    // rejected or partly uploaded, and opens it at the
                                                    // bare offset.
                                                    openPersonalDataStep(
                                                        fromState = 1,
                                                        toState = KycLevelOneActivity.getStepOffset(true),
                                                        isBasicVerificationFlow = isBasicVerificationStep,
                                                        isParentFlow = false
                                                    )
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                        }
                        // The order here is nationality, then minor, then parental letter, then
                        // personal data, then a chain of basic-verification steps.
                        4 -> {
                            if (UserData.user?.bappebtiKycStatus.isNullOrEmpty()) {
                                showFragment(
                                    fragment = SelectNationalityFragment.newInstance(
                                        KycPersistence.flowType.name),
                                    addToBackStack = true, isAnimate = false,
                                    tag = SelectNationalityFragment::class.java.name
                                )
                            } else if (KycLevelOneActivity.isMinor(UserData.user, false)) {
                                // The minor target states match those in ordinal 3: the offset
                                // plus 3 while waiting for the letter, otherwise the offset plus
                                // 1.
                                openMinorStep(
                                    fromState = 1,
                                    toState = if (UserData.user?.bappebtiKycStatus.equals(
                                            "WAITING_PARENTAL_LETTER", true)
                                    )
                                        KycLevelOneActivity.getStepOffset(true) + 3
                                    else KycLevelOneActivity.getStepOffset(true) + 1
                                )
                            } else {
                                when {
                                    UserData.user?.bappebtiKycStatus.equals(
                                        "WAITING_PARENTAL_LETTER", true
                                    ) -> {
                                        // An adult waiting for the parental letter is sent to
                                        // state 0 in this flow.
                                        openParentalLetterStep(
                                            fromState = 1,
                                            toState = 0,
                                            isBasicVerificationFlow = isBasicVerificationStep
                                        )
                                    }
                                    // This uses the same acceptance test as ordinal 1. The checks
                                    // below run in order, and only the first that holds is acted
                                    // on.
                                    UserData.userKyc2?.personalDataStatus != null &&
                                            UserData.userKyc2?.personalDataStatus !=
                                            "REJECTED" && UserData.userKyc2
                                        ?.personalDataStatus != "PARTIAL_UPLOAD" -> {
                                        when {
                                            // A null investorScore is not equal to 0, so it skips
                                            // this step.
                                            UserData.user?.investorScore == 0 -> {
                                                openInvestorScoreStep(
                                                    fromState = 1,
                                                    toState = 2,
                                                    isBasicVerificationFlow = isBasicVerificationStep
                                                )
                                            }
                                            // Level-one progress is read from UserData here, while
                                            // the ordinal-1 branch reads the activity's
                                            // levelOneSubmitted and levelOneFilled fields.
                                            UserData.user?.investorScore != 0 &&
                                                    !UserData.isKycLevelOneSubmitted -> {
                                                openKycLevelStep(
                                                    isLevelOneFilled = UserData.isLevelOneDone,
                                                    isLevelTwo = true,
                                                    fromState = 1,
                                                    toState = 1,
                                                    isBasicVerificationFlow = isBasicVerificationStep
                                                )
                                            }
                                            // This is reached only once the score is set and level
                                            // one is submitted. Null occupation data counts as not
                                            // done.
                                            UserData.occupationData?.status != "UPLOADED" &&
                                                    UserData.occupationData?.status != "VERIFIED" &&
                                                    isBasicVerificationStep -> {
                                                // A missing demo-trading flag is read as false, so
                                                // occupation opens at state 4 while the demo is
                                                // incomplete and at state 3 once it is complete.
                                                if (!preferenceHelper.preferences.getBoolean("is_demo_trading_complete"))
                                                    openOccupationStep(
                                                        fromState = 1,
                                                        toState = 4
                                                    )
                                                else
                                                    openOccupationStep(
                                                        fromState = 1,
                                                        toState = 3
                                                    )
                                            }
                                            // "UPLOADED" and "VERIFIED" count as done here. Wealth details
                                            // go to 3 while the demo is incomplete and to 2 once
                                            // it is complete.
                                            UserData.wealthAndTrustedContactData?.status != "UPLOADED" &&
                                                    UserData.wealthAndTrustedContactData?.status != "VERIFIED" &&
                                                    isBasicVerificationStep -> {
                                                if (!preferenceHelper.preferences.getBoolean("is_demo_trading_complete"))
                                                    // This is a static call, so the activity is passed
                                                    // explicitly as this, which is the run receiver,
                                                    // along with from-state 1 and the chosen target.
                                                    KycLevelOneActivity.openWealthDetailsStep(
                                                        1, 3, this, isBasicVerificationStep, false
                                                    )
                                                else
                                                    KycLevelOneActivity.openWealthDetailsStep(
                                                        1, 2, this, isBasicVerificationStep, false
                                                    )
                                            }
                                            // This runs only when occupation and wealth are done
                                            // and no disclosure has been accepted. If this also
                                            // fails, no screen opens.
                                            UserData.user?.disclosureTnc.isNullOrEmpty() &&
                                                    isBasicVerificationStep -> {
                                                openDisclosureTncStep(
                                                    fromState = 1,
                                                    toState = 1
                                                )
                                            }
                                        }
                                    }
                                    else -> {
                                        // When personal data is not accepted, this flow sends the
                                        // user to personal data at state 7.
                                        openPersonalDataStep(
                                            fromState = 1,
                                            toState = 7,
                                            isBasicVerificationFlow = isBasicVerificationStep,
                                            isParentFlow = false
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Any action code other than 0 acts as a back press on the host. A detached
                // fragment has no activity, so the click then does nothing.
                fragment.activity?.onBackPressed()
            }
        }
    }
}
