/*
 * Maps three kinds of live-data results onto the mutual fund verification screen, using one
 * observer class whose behaviour is fixed by the caseId it is built with. Case 0 takes an error
 * and only hides the loading indicator. Case 1 takes the fund verification response, copies the
 * user, bank list and default bank status into fields on the fragment, then styles the step icons,
 * each checklist item and the action button from those values. Any other caseId takes a
 * verification time response, stores a formatted estimation date in fragment.verificationDate and
 * then asks the fragment's view model for the user profile. All state is shared through the
 * fragment's mutable fields, so what case 1 shows depends on what earlier emissions left there.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund

import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.userProfile.RejectionReasonJson
import com.pellator.domain.model.userProfile.VerificationTimeResponse
import com.pellator.domain.utils.DateHelper
import java.util.Locale

/**
 * The caseId is set once at construction and decides how every emitted value is cast, so each
 * instance must only be attached to a stream of the matching type. A mismatched or null value
 * makes the cast throw instead of being skipped.
 */
class MutualFundVerificationStatusObserver(private val fragment: MutualFundVerificationStatusFragment, private val caseId: Int) : Observer<Any?> {
    /**
     * Each branch checks fragment.isAdded before touching the activity or binding, so emissions
     * that arrive while the fragment is not added are dropped without any UI change.
     */
    override fun onChanged(model: Any?) {
        when(caseId){
            // Only the type of the error is checked. Its contents are never read, and the only
            // visible effect is that the loading indicator goes away.
            0 -> {
                model as ErrorModel
                // The safe cast means nothing happens when the host activity is not a
                // BaseAppCompatActivity.
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                }
            }
            // Handles the fund verification response. This is the only branch that reads the bank
            // list and the user's verification states and decides which checklist items and which
            // button action are shown.
            1 -> {
                // After this cast, model is smart-cast to FundVerificationResponse for the rest of
                // the branch.
                model as FundVerificationResponse
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    // Every binding!! below throws if the binding is null. The content container
                    // is made visible first, and the REJECTED_S_INVEST and APPROVED paths later
                    // hide it again.
                    fragment.binding!!.statusContent.showView()
                    // The user is stored on the fragment before anything else reads it, because
                    // the status, investor score and KYC document below are all read through
                    // fragment.user rather than through model.
                    fragment.user = model.user
                    val userKyc2 = model.userKyc2
                    val userBanks = model.userBankAccountResponse?.userBanks
                    // The bank state on the fragment is replaced only when the response has at
                    // least one bank. A null or empty list leaves pendingItems, isLoaded,
                    // statusText and userBank as an earlier emission set them.
                    if (userBanks != null && userBanks.isNotEmpty()) {
                        fragment.pendingItems.clear()
                        fragment.pendingItems.addAll(userBanks)
                        if (fragment.pendingItems.isNotEmpty()) {
                            // When more than one bank is flagged as default, the last one in list
                            // order wins. A default bank with a null status stores "", which later
                            // falls into the branch that hides the bank item.
                            for (item in fragment.pendingItems) {
                                if (item.defaultUserBank) {
                                    // isLoaded is only ever set to true here, never back to false.
                                    // Once a default bank has been seen, the bank item keeps being
                                    // styled on later emissions.
                                    fragment.isLoaded = true
                                    fragment.statusText = item.status ?: ""
                                    fragment.userBank = item
                                }

                                if (!"PENDING_VERIFICATION".equals(item.status, ignoreCase = true)) {
                                    "VERIFIED".equals(item.status, ignoreCase = true)
                                }
                            }
                        }
                    }
                    // Both statuses are uppercased, so the comparisons below on bappebtiKycStatus
                    // and status ignore case. personalDataStatus and the raw
                    // user.bappebtiKycStatus are compared as received, without uppercasing.
                    val bappebtiKycStatus = fragment.user?.bappebtiKycStatus?.uppercase(Locale.getDefault())
                    val status = userKyc2?.status?.uppercase(Locale.getDefault())

                    // Read once here and used both for the BrateRo item and for picking the button
                    // action. A null score is treated the same as a non-zero score.
                    val investorScore = fragment.user?.investorScore
                    // If either personal data or identity data is rejected, items that would
                    // otherwise look verified or in process are shown as only submitted. For
                    // example, with identity VERIFIED and personal data REJECTED, the identity,
                    // selfie, BrateRo and bank items are all styled as submitted.
                    val isDetailRejected =
                        userKyc2?.personalDataStatus == "REJECTED" || bappebtiKycStatus == "REJECTED"


                    // Pending is the baseline banner. The non-ready path below replaces it with
                    // showRejectedStatus whenever isDetailRejected is true.
                    fragment.showPendingStatus()

                    // Ready-to-submit is a separate layout. It hides the steps, shows the
                    // submission date and pending text, and never reaches the item styling or
                    // setProceedButton calls further down. In this layout only the button text
                    // changes.
                    if (status == "READY_TO_SUBMIT") {
                        fragment.binding!!.btnAction.text = fragment.getString(R.string.done_text)
                        fragment.binding!!.stepsContainer.visibility = View.GONE
                        fragment.binding!!.tvSubmittedDate.visibility = View.VISIBLE
                        val parsedDate =
                            DateHelper.formatDateUs(userKyc2!!.updatedAt)
                        fragment.binding!!.tvSubmittedDate.text = parsedDate
                        fragment.binding!!.ivFirstStepIcon.setImageDrawable(
                            fragment.resources.getDrawable(
                                R.drawable.ic_green_tick
                            )
                        )
                        fragment.binding!!.ivSecondStepIcon.setImageDrawable(
                            fragment.resources.getDrawable(
                                R.drawable.ic_pending_icon
                            )
                        )
                        fragment.binding!!.tvSecondStepTitle.setTextColor(
                            fragment.resources.getColor(
                                R.color.primaryTextColor
                            )
                        )
                        fragment.binding!!.tvStatusInfo.visibility = View.VISIBLE
                        // The message embeds fragment.verificationDate, which is filled by the
                        // verification time branch. If that branch has not run yet, the field's
                        // earlier value is used.
                        fragment.binding!!.tvStatusInfo.text = String.format(
                            fragment.getString(
                                R.string.mutual_fund_verification_pending_text
                            ), fragment.verificationDate
                        )
                        fragment.binding!!.tvStatusInfo.setBackground(
                            fragment.resources.getDrawable(
                                R.drawable.round_orangeffe_corner_solid_body
                            )
                        )
                        fragment.binding!!.tvStatusInfo.setTextColor(fragment.resources.getColor(R.color.OrangeFFA))
                    } else {
                        // Both step icons show red crosses and the content container that was made
                        // visible at the start of this branch is hidden again. The item styling
                        // further down still runs.
                        if (status == "REJECTED_S_INVEST") {
                            fragment.binding!!.stepsContainer.visibility = View.VISIBLE
                            fragment.binding!!.tvSubmittedDate.visibility = View.GONE
                            fragment.binding!!.statusContent.visibility = View.GONE
                            fragment.binding!!.ivFirstStepIcon.setImageDrawable(
                                fragment.resources.getDrawable(
                                    R.drawable.ic_red_cross
                                )
                            )
                            fragment.binding!!.ivSecondStepIcon.setImageDrawable(
                                fragment.resources.getDrawable(
                                    R.drawable.ic_red_cross
                                )
                            )
                            fragment.binding!!.tvSecondStepTitle.setTextColor(
                                fragment.resources.getColor(
                                    R.color.primaryTextColor
                                )
                            )
                            fragment.binding!!.tvStatusInfo.visibility = View.VISIBLE
                            fragment.binding!!.tvStatusInfo.text =
                                fragment.getString(R.string.basic_verification_pending_status_text)
                            fragment.binding!!.tvStatusInfo.setTextColor(
                                fragment.resources.getColor(
                                    R.color.redFF5
                                )
                            )
                            fragment.binding!!.tvStatusInfo.setBackground(
                                fragment.resources.getDrawable(
                                    R.drawable.background_rect_red2b1e_radius16_solid_body
                                )
                            )
                        } else {
                            // Covers every other status, including null. The first step icon is
                            // chosen later by the status switch, and step two is reset to the
                            // neutral gray look.
                            fragment.binding!!.stepsContainer.visibility = View.VISIBLE
                            fragment.binding!!.tvSubmittedDate.visibility = View.GONE
                            fragment.binding!!.statusContent.visibility = View.VISIBLE
                            fragment.binding!!.ivSecondStepIcon.setImageDrawable(
                                fragment.resources.getDrawable(
                                    R.drawable.ic_circle_gray_transparent_body
                                )
                            )
                            fragment.binding!!.tvSecondStepTitle.setTextColor(
                                fragment.resources.getColor(
                                    R.color.secondaryTextColor
                                )
                            )
                            fragment.binding!!.tvStatusInfo.visibility = View.GONE
                        }
                        // Runs after either status layout, so the banner always reflects
                        // isDetailRejected no matter which of the two layouts was used.
                        if (isDetailRejected) {
                            fragment.showRejectedStatus(false)
                        } else {
                            fragment.showPendingStatus()
                        }
                        fragment.binding!!.identityDataItem.visibility = View.VISIBLE
                        fragment.binding!!.selfieItem.visibility = View.VISIBLE
                        // Retry mode is on only when the identity card type is exactly "KTP". A
                        // missing KYC document or any other type switches the two item titles to
                        // the passport wording.
                        fragment.isRetryMode =
                            fragment.user?.kycDocument?.identityCardType == "KTP"
                        if (!fragment.isRetryMode) {
                            fragment.binding!!.tvIdentityDataTitle.text = fragment.getString(R.string.passport_photo)
                            fragment.binding!!.tvSelfieTitle.text = fragment.getString(R.string.selfie_passport)
                        }
                        // Only a verified or pending identity status may mark the identity and selfie steps as submitted
                        var styleIdentityAsSubmitted = false
                        // An identity status other than VERIFIED, PENDING or REJECTED leaves the
                        // identity and selfie items styled as the layout earlier in this method
                        // left them.
                        if (bappebtiKycStatus != null) {
                            when (bappebtiKycStatus) {
                                "VERIFIED" -> {
                                    fragment.styleVerified(fragment.binding!!.identityDataItem)
                                    fragment.styleVerified(fragment.binding!!.selfieItem)
                                    // The item is first styled as verified, and is restyled as
                                    // submitted after this switch if the details turn out to be
                                    // rejected.
                                    styleIdentityAsSubmitted = isDetailRejected
                                }

                                "PENDING" -> {
                                    fragment.styleInProcess(fragment.binding!!.identityDataItem)
                                    fragment.styleInProcess(fragment.binding!!.selfieItem)
                                    // The same deferred restyle as for VERIFIED, applied to the
                                    // in-process styling.
                                    styleIdentityAsSubmitted = isDetailRejected
                                }

                                "REJECTED" -> {
                                    // This check uses the raw value rather than the uppercased
                                    // one. A value such as "rejected" enters this branch but skips
                                    // everything inside it, and only reaches the isFragmentCreated
                                    // reset.
                                    if (fragment.user?.bappebtiKycStatus == "REJECTED") {
                                        val kycDocument = fragment.user?.kycDocument
                                        if (kycDocument != null) {
                                            // The rejected banner is shown whenever a KYC document
                                            // exists, even if it carries no rejection reasons.
                                            fragment.showRejectedStatus(false)
                                            // The rejection reason text itself is not used. It
                                            // only acts as a non-null gate before the structured
                                            // reason list is read.
                                            fragment.user?.kycDocument?.rejectionReason?.let {

                                                // A null list counts as zero messages, which skips
                                                // the per-item styling, the flag combination and the
                                                // dialogs.
                                                val numOfMsg = fragment.user?.kycDocument?.rejectionReasonJson?.size ?: 0
                                                if (numOfMsg > 0) {
                                                    var hasNewBasicRejection = false
                                                    var hasOldBasicRejection = false
                                                    fragment.user?.kycDocument?.rejectionReasonJson?.let {
                                                        for (item in it) {
                                                            // Each reason is matched by its position, ignoring
                                                            // case. Name, dob, nik and idPhoto all write into
                                                            // the same identity description, so the last
                                                            // matching item in the list decides the text. For
                                                            // example, name followed by dob shows the dob
                                                            // message.
                                                            if (item.position.equals(
                                                                    "name",
                                                                    ignoreCase = true
                                                                )
                                                            ) {
                                                                fragment.binding!!.identityDataItem.visibility = View.VISIBLE
                                                                fragment.styleFailed(fragment.binding!!.identityDataItem)
                                                                fragment.binding!!.tvIdentityDataDescription.text =
                                                                    item.value
                                                                fragment.binding!!.tvIdentityDataDescription.setTextColor(
                                                                    fragment.resources.getColor(
                                                                        R.color.redFF5
                                                                    )
                                                                )
                                                                // isBrateRoRejected, isSelfieRejected and
                                                                // isBasicDataRejected are fragment fields that this
                                                                // observer only sets to true, so they carry over to
                                                                // later emissions.
                                                                fragment.isBrateRoRejected =
                                                                    true
                                                                hasNewBasicRejection = true
                                                            }
                                                            if (item.position.equals(
                                                                    "dob",
                                                                    ignoreCase = true
                                                                )
                                                            ) {
                                                                fragment.binding!!.identityDataItem.visibility = View.VISIBLE
                                                                fragment.styleFailed(fragment.binding!!.identityDataItem)
                                                                fragment.binding!!.tvIdentityDataDescription.text =
                                                                    item.value
                                                                fragment.binding!!.tvIdentityDataDescription.setTextColor(
                                                                    fragment.resources.getColor(
                                                                        R.color.redFF5
                                                                    )
                                                                )
                                                                fragment.isBrateRoRejected =
                                                                    true
                                                                hasNewBasicRejection = true
                                                            }
                                                            if (item.position.equals(
                                                                    "nik",
                                                                    ignoreCase = true
                                                                )
                                                            ) {
                                                                fragment.binding!!.identityDataItem.visibility = View.VISIBLE
                                                                fragment.styleFailed(fragment.binding!!.identityDataItem)
                                                                fragment.binding!!.tvIdentityDataDescription.text =
                                                                    item.value
                                                                fragment.binding!!.tvIdentityDataDescription.setTextColor(
                                                                    fragment.resources.getColor(
                                                                        R.color.redFF5
                                                                    )
                                                                )
                                                                fragment.isBrateRoRejected =
                                                                    true
                                                                hasNewBasicRejection = true
                                                            }
                                                            if (item.position.equals(
                                                                    "idPhoto",
                                                                    ignoreCase = true
                                                                )
                                                            ) {
                                                                fragment.binding!!.identityDataItem.visibility = View.VISIBLE
                                                                fragment.styleFailed(fragment.binding!!.identityDataItem)
                                                                fragment.binding!!.tvIdentityDataDescription.text =
                                                                    item.value
                                                                fragment.binding!!.tvIdentityDataDescription.setTextColor(
                                                                    fragment.resources.getColor(
                                                                        R.color.redFF5
                                                                    )
                                                                )
                                                                fragment.isBrateRoRejected =
                                                                    true
                                                                hasNewBasicRejection = true
                                                            }
                                                            // A selfie reason marks only the selfie item as
                                                            // failed and sets the selfie flag, not
                                                            // isBrateRoRejected.
                                                            if (item.position.equals(
                                                                    "selfiePhoto",
                                                                    ignoreCase = true
                                                                )
                                                            ) {
                                                                fragment.binding!!.selfieItem.visibility = View.VISIBLE
                                                                fragment.styleFailed(fragment.binding!!.selfieItem)
                                                                fragment.binding!!.tvSelfieDescription.text =
                                                                    item.value
                                                                fragment.binding!!.tvSelfieDescription.setTextColor(
                                                                    fragment.resources.getColor(
                                                                        R.color.redFF5
                                                                    )
                                                                )
                                                                fragment.isSelfieRejected = true
                                                                hasNewBasicRejection = true
                                                            }
                                                            // A banner reason changes the banner text and sets
                                                            // isBasicDataRejected. It is the only position whose
                                                            // isNew flag is read; every other matched position
                                                            // counts as a new rejection.
                                                            if (item.position.equals(
                                                                    "banner",
                                                                    ignoreCase = true
                                                                )
                                                            ) {
                                                                fragment.isBasicDataRejected = true
                                                                fragment.binding!!.tvRejectionBanner.text =
                                                                    fragment.getString(R.string.verification_rejected_special_case)
                                                                val message = item.value
                                                                if (item.isNew) {
                                                                    hasNewBasicRejection = true
                                                                } else {
                                                                    hasOldBasicRejection = true
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Combines the flags from the loop. When only the
                                                    // identity part is rejected, the selfie is styled as
                                                    // submitted, and when only the selfie is rejected,
                                                    // the reverse. Both together mark the basic data as
                                                    // rejected. A banner with neither hides both items
                                                    // behind "-" placeholders and switches the banner to
                                                    // its true variant.
                                                    if (fragment.isBrateRoRejected && !fragment.isSelfieRejected) {
                                                        fragment.binding!!.selfieItem.visibility = View.VISIBLE
                                                        fragment.styleSubmitted(fragment.binding!!.selfieItem)
                                                    } else if (!fragment.isBrateRoRejected && fragment.isSelfieRejected) {
                                                        fragment.binding!!.identityDataItem.visibility = View.VISIBLE
                                                        fragment.styleSubmitted(fragment.binding!!.identityDataItem)
                                                    } else if (fragment.isBrateRoRejected && fragment.isSelfieRejected) {
                                                        fragment.isBasicDataRejected = true
                                                    } else if (fragment.isBasicDataRejected) {
                                                        fragment.binding!!.identityDataItem.visibility = View.GONE
                                                        fragment.binding!!.selfieItem.visibility = View.GONE
                                                        fragment.binding!!.tvIdentityDataDescription.text = "-"
                                                        fragment.binding!!.tvSelfieDescription.text = "-"
                                                        fragment.showRejectedStatus(true)
                                                    }
                                                    // Dialogs appear only while isFragmentCreated is
                                                    // true. The reset below means a repeat emission does
                                                    // not show them again until that flag is set to true
                                                    // again.
                                                    if (fragment.isFragmentCreated) {
                                                        // For example, reasons [nik, banner with isNew
                                                        // false] set both flags, so the contact-support
                                                        // dialog is shown. A new banner or any field reason
                                                        // alone shows the rejected dialog instead.
                                                        if (hasOldBasicRejection && hasNewBasicRejection) {
                                                            (fragment.activity as? KycLevelOneActivity)?.showRejectedContactCsDialog()
                                                        } else if (hasNewBasicRejection) {
                                                            (fragment.activity as? KycLevelOneActivity)?.showVerificationRejectedDialog()
                                                        } else if (hasOldBasicRejection) {
                                                            (fragment.activity as? KycLevelOneActivity)?.showRejectedContactCsDialog()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Runs for any identity status that uppercases to REJECTED,
                                    // even when the inner checks skip all the styling.
                                    fragment.isFragmentCreated = false
                                }
                            }
                        }
                        // The flag is only true for VERIFIED or PENDING combined with
                        // isDetailRejected, so a REJECTED identity status keeps its failed
                        // styling.
                        if (styleIdentityAsSubmitted) {
                            fragment.styleSubmitted(fragment.binding!!.identityDataItem)
                            fragment.styleSubmitted(fragment.binding!!.selfieItem)
                        }
                        // The BrateRo item is hidden only when the investor score equals 0. A null
                        // score also shows it.
                        if (investorScore == null || !investorScore.equals(
                                0
                            )
                        ) {
                            fragment.binding!!.brateRoItem.visibility = View.VISIBLE
                            if (isDetailRejected) {
                                fragment.styleSubmitted(fragment.binding!!.brateRoItem)
                            } else {
                                fragment.styleVerified(fragment.binding!!.brateRoItem)
                            }
                        } else {
                            fragment.binding!!.brateRoItem.visibility = View.GONE
                        }
                        // Bank styling only happens once a default bank has been seen. Otherwise
                        // the bank item keeps whatever visibility it already had.
                        if (fragment.isLoaded) {
                            // statusText is compared as stored, without case folding. An empty or
                            // unknown status hides the bank item.
                            when (fragment.statusText) {
                                "PENDING_VERIFICATION" -> {
                                    if (isDetailRejected) {
                                        fragment.styleSubmitted(fragment.binding!!.bankAccountItem)
                                    } else {
                                        fragment.styleInProcess(fragment.binding!!.bankAccountItem)
                                    }
                                    fragment.binding!!.bankAccountItem.visibility = View.VISIBLE
                                    fragment.binding!!.tvBankAccountDescription.text =
                                        fragment.getString(R.string.no_update_needed)
                                    fragment.binding!!.tvBankAccountDescription.setTextColor(
                                        fragment.resources.getColor(
                                            R.color.gray9BA
                                        )
                                    )
                                }

                                "VERIFIED" -> {
                                    if (isDetailRejected) {
                                        fragment.styleSubmitted(fragment.binding!!.bankAccountItem)
                                    } else {
                                        fragment.styleVerified(fragment.binding!!.bankAccountItem)
                                    }
                                    fragment.binding!!.bankAccountItem.visibility = View.VISIBLE
                                    fragment.binding!!.tvBankAccountDescription.text =
                                        fragment.getString(R.string.no_update_needed)
                                    fragment.binding!!.tvBankAccountDescription.setTextColor(
                                        fragment.resources.getColor(
                                            R.color.gray9BA
                                        )
                                    )
                                }

                                "REJECTED" -> {
                                    fragment.binding!!.bankAccountItem.visibility = View.VISIBLE
                                    fragment.styleFailed(fragment.binding!!.bankAccountItem)
                                    // A null rejection reason leaves the description empty while
                                    // the item still shows as failed.
                                    fragment.binding!!.tvBankAccountDescription.text = fragment.userBank?.rejectionReason
                                    fragment.binding!!.tvBankAccountDescription.setTextColor(fragment.resources.getColor(R.color.redFF5))
                                }

                                else -> fragment.binding!!.bankAccountItem.visibility = View.GONE
                            }
                        }
                        // The reason list follows the app's language flag, so the English and
                        // Indonesian lists must have their entries in the same order for the first
                        // reason to match.
                        val reason: List<RejectionReasonJson>?
                        if (LanguageHelper.useEnglish) {
                            reason = userKyc2?.personalDataRejectionReasonJson?.enReason
                        } else {
                            reason = userKyc2?.personalDataRejectionReasonJson?.idReason
                        }
                        val statusDetail = userKyc2?.personalDataStatus
                        // A null or unrecognised personal data status leaves the personal data
                        // item untouched.
                        if (statusDetail != null) {
                            when (statusDetail) {
                                "VERIFIED" -> {
                                    fragment.binding!!.personalDataItem.visibility = View.VISIBLE
                                    if (isDetailRejected) {
                                        fragment.styleSubmitted(fragment.binding!!.personalDataItem)
                                    } else {
                                        fragment.styleVerified(fragment.binding!!.personalDataItem)
                                    }
                                    fragment.binding!!.tvPersonalDataDescription.text =
                                        fragment.getString(R.string.no_update_needed)
                                    fragment.binding!!.tvPersonalDataDescription.setTextColor(
                                        fragment.resources.getColor(
                                            R.color.gray9BA
                                        )
                                    )
                                }

                                "PENDING" -> {
                                    fragment.binding!!.personalDataItem.visibility = View.VISIBLE
                                    if (isDetailRejected) {
                                        fragment.styleSubmitted(fragment.binding!!.personalDataItem)
                                    } else {
                                        fragment.styleInProcess(fragment.binding!!.personalDataItem)
                                    }
                                    fragment.binding!!.tvPersonalDataDescription.text =
                                        fragment.getString(R.string.no_update_needed)
                                    fragment.binding!!.tvPersonalDataDescription.setTextColor(
                                        fragment.resources.getColor(
                                            R.color.gray9BA
                                        )
                                    )
                                }

                                "REJECTED" -> {
                                    fragment.binding!!.personalDataItem.visibility = View.VISIBLE
                                    // Only the first reason is shown. An empty or missing list
                                    // falls back to the submitted style, with no red description.
                                    if (reason != null && !reason.isEmpty()) {
                                        fragment.styleFailed(fragment.binding!!.personalDataItem)
                                        val instance = reason[0]
                                        fragment.binding!!.tvPersonalDataDescription.text = instance.value
                                        fragment.binding!!.tvPersonalDataDescription.setTextColor(
                                            fragment.resources.getColor(
                                                R.color.redFF5
                                            )
                                        )
                                    } else {
                                        fragment.styleSubmitted(fragment.binding!!.personalDataItem)
                                    }
                                }
                            }
                        }
                        // Decides the first step icon for the non-ready layout. Any status not
                        // listed here, including REJECTED_S_INVEST, keeps the icon set earlier in
                        // this method.
                        if (status != null) {
                            when (status) {
                                "REJECTED_PLUANG" -> {
                                    if (isDetailRejected) {
                                        fragment.binding!!.ivFirstStepIcon.setImageDrawable(
                                            fragment.resources.getDrawable(
                                                R.drawable.ic_red_cross
                                            )
                                        )
                                    } else {
                                        fragment.binding!!.ivFirstStepIcon.setImageDrawable(
                                            fragment.resources.getDrawable(
                                                R.drawable.ic_pending_icon
                                            )
                                        )
                                    }
                                }

                                "APPROVED" -> {
                                    fragment.binding!!.ivFirstStepIcon.setImageDrawable(
                                        fragment.resources.getDrawable(
                                            R.drawable.ic_green_tick
                                        )
                                    )
                                    // An approved status hides the content container even though
                                    // the items above were already styled.
                                    fragment.binding!!.statusContent.visibility = View.GONE
                                }

                                "PENDING" -> fragment.binding!!.ivFirstStepIcon.setImageDrawable(
                                    fragment.resources.getDrawable(
                                        R.drawable.ic_pending_icon
                                    )
                                )
                            }
                        }
                        // Chooses the button action in priority order: a rejected identity status
                        // leads to the KYC picture flow; otherwise a zero investor score leads to
                        // the BrateRo flow. With a non-zero or null score, REJECTED_PLUANG with
                        // rejected personal data opens personal data, and anything else finishes
                        // the activity.
                        if (bappebtiKycStatus == "REJECTED") {
                            // The text is also set directly before setProceedButton passes the
                            // same string.
                            fragment.binding!!.btnAction.text = fragment.getString(R.string.update_your_data)
                            fragment.setProceedButton(
                                fragment.getString(R.string.update_your_data),
                                ShowKycPictureAction(fragment)
                            )
                        } else {
                            if (investorScore == null || !investorScore.equals(
                                    0
                                )
                            ) {
                                // Both conditions are needed. A REJECTED_PLUANG status whose
                                // personal data is not rejected still gets the done button.
                                if (status == "REJECTED_PLUANG" && userKyc2?.personalDataStatus == "REJECTED") {
                                    fragment.setProceedButton(
                                        fragment.getString(R.string.update_your_data),
                                        ShowPersonalDataAction(fragment)
                                    )
                                } else {
                                    fragment.setProceedButton(
                                        fragment.getString(R.string.done_text),
                                        FinishActivityAction(fragment)
                                    )
                                }
                            } else {
                                // The zero-score case likewise sets the button text directly as
                                // well as through setProceedButton.
                                fragment.binding!!.btnAction.text =
                                    fragment.getString(R.string.update_your_data)
                                fragment.setProceedButton(
                                    fragment.getString(R.string.update_your_data),
                                    ShowBrateRoAction(fragment)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Every caseId other than 0 and 1 lands here, so only instances attached to
                // verification time results should use those ids.
                model as VerificationTimeResponse
                if (fragment.isAdded) {
                    // The raw estimation date from the response, formatted below before it is
                    // stored.
                    val responseDate = model.ojkEstimationDate
                    // The date is formatted using the language of the resources' configuration
                    // locale, so it follows the app's resource locale rather than the system
                    // default used for the uppercasing above.
                    val resourceLanguageFormat = DateHelper.formatDate(
                        responseDate,
                        fragment.resources.configuration.locale.language
                    )
                    // The date is stored before the profile request, so the ready-to-submit text
                    // in the response branch can embed it when that branch runs afterwards.
                    fragment.verificationDate = resourceLanguageFormat
                    // Requesting the profile is the only follow-up call this observer makes, and
                    // it happens only while the fragment is added.
                    fragment.viewModel.getUserProfile()
                }
            }
        }

    }
}
