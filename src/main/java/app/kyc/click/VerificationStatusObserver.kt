/*
 * Turns observed updates into changes on the verification status fragment's fields and views. A
 * user update stores the user on the fragment and asks its view model for the verification time;
 * the time response is handled by the else branch, which does the main rendering. That rendering
 * reads state kept on the fragment (user, statusText, isCreated and the completed or submitted
 * flags), so the user must arrive before the time response for anything beyond the date to show.
 * An error update only closes the progress dialog, and every branch does nothing once the fragment
 * is no longer added.
 */
package app.kyc.click

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.VerificationStatusFragment
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.VerificationTimeResponse
import com.pellator.domain.utils.DateHelper

/**
 * Observer for [VerificationStatusFragment]; [branch] selects the observed value:
 * 0 an error, 1 the user, otherwise the verification time response.
 */
class VerificationStatusObserver(
    val fragment: VerificationStatusFragment,
    val branch: Int,
) : Observer<Any?> {

    /**
     * The value is cast to the type its branch expects; null passes each cast, but a non-null
     * value of another type throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val fr = fragment
                // Each branch checks isAdded first, since reading strings or resources from a
                // detached fragment throws IllegalStateException.
                if (fr.isAdded) {
                    fr.dismissActivityDialog()
                }
            }
            1 -> {
                val res = value as User?
                val fr = fragment
                if (fr.isAdded) {
                    fr.user = res
                    // The user is stored before the time is requested, so the else branch can read
                    // it when the response arrives.
                    fr.viewModel.getVerificationTime()
                }
            }
            else -> {
                // A null response still closes the dialog and renders from the stored user,
                // leaving statusText as it was.
                val res = value as VerificationTimeResponse?
                val fr = fragment
                if (fr.isAdded) {
                    fr.dismissActivityDialog()
                    res?.bappebtiEstimationDate?.let {
                        // The date is formatted with the UI language code, for example "en", and
                        // kept for the in-process message further down.
                        fr.statusText = DateHelper.formatDate(
                            it,
                            fr.getResources().configuration.locale.language,
                        )
                    }
                    var oldBanner = false
                    val user = fr.user
                    if (user != null) {
                        var newBanner = false
                        // This path needs both the exact, case-sensitive status "REJECTED" and a
                        // document; a rejected user with no document falls to the in-process
                        // branch below.
                        if (user.bappebtiKycStatus == "REJECTED" && user.kycDocument != null) {
                            val doc = user.kycDocument
                            // Only the exact card type "KTP" sets isReverification; any other or
                            // null type swaps the detail and note labels to the passport texts.
                            fr.isReverification = doc?.identityCardType == "KTP"
                            if (!fr.isReverification) {
                                fr.binding!!.detailText.setText(fr.getString(R.string.passport_photo))
                                fr.binding!!.noteText.setText(fr.getString(R.string.selfie_passport))
                            }
                            // The rejected layout is applied before the reasons are read; the
                            // banner-only case further down may switch it with true.
                            fr.showRejectedOrPendingStatus(false)
                            val rjs = user.kycDocument
                            // The per-reason UI runs only when rejectionReason is set and the
                            // reason list is non-empty; otherwise only the generic rejected layout
                            // from above stays, with no dialog.
                            if ((rjs?.rejectionReason) != null) {
                                val json = user.kycDocument
                                if ((json?.rejectionReasonJson?.size ?: 0) > 0) {
                                    val json2 = user.kycDocument
                                    val rejs = json2?.rejectionReasonJson
                                    if (rejs != null) {
                                        // Positions are matched ignoring case, and unknown
                                        // positions are skipped. The name, dob, nik and idPhoto
                                        // reasons all write to titleText, so the last matching one
                                        // in the list sets its text. Example: reasons [name,
                                        // selfiePhoto] set both isKycCompleted and
                                        // isSelfieSubmitted.
                                        for (reason in rejs) {
                                            if (reason.position.equals("name", ignoreCase = true)) {
                                                fr.binding!!.messageText.visibility = VISIBLE
                                                fr.showFailedStatus(fr.binding!!.messageText)
                                                fr.binding!!.titleText.setText(reason.value)
                                                fr.binding!!.titleText.setTextColor(fr.getResources().getColor(R.color.redFF5))
                                                fr.isKycCompleted = true
                                                newBanner = true
                                            }
                                            if (reason.position.equals("dob", ignoreCase = true)) {
                                                fr.binding!!.messageText.visibility = VISIBLE
                                                fr.showFailedStatus(fr.binding!!.messageText)
                                                fr.binding!!.titleText.setText(reason.value)
                                                fr.binding!!.titleText.setTextColor(fr.getResources().getColor(R.color.redFF5))
                                                fr.isKycCompleted = true
                                                newBanner = true
                                            }
                                            if (reason.position.equals("nik", ignoreCase = true)) {
                                                fr.binding!!.messageText.visibility = VISIBLE
                                                fr.showFailedStatus(fr.binding!!.messageText)
                                                fr.binding!!.titleText.setText(reason.value)
                                                fr.binding!!.titleText.setTextColor(fr.getResources().getColor(R.color.redFF5))
                                                fr.isKycCompleted = true
                                                newBanner = true
                                            }
                                            if (reason.position.equals("idPhoto", ignoreCase = true)) {
                                                fr.binding!!.messageText.visibility = VISIBLE
                                                fr.showFailedStatus(fr.binding!!.messageText)
                                                fr.binding!!.titleText.setText(reason.value)
                                                fr.binding!!.titleText.setTextColor(fr.getResources().getColor(R.color.redFF5))
                                                fr.isKycCompleted = true
                                                newBanner = true
                                            }
                                            // A selfie reason uses the caption and subtitle rows
                                            // instead of title and message, and sets
                                            // isSelfieSubmitted.
                                            if (reason.position.equals("selfiePhoto", ignoreCase = true)) {
                                                fr.binding!!.subtitleText.visibility = VISIBLE
                                                fr.showFailedStatus(fr.binding!!.subtitleText)
                                                fr.binding!!.captionText.setText(reason.value)
                                                fr.binding!!.captionText.setTextColor(fr.getResources().getColor(R.color.redFF5))
                                                fr.isSelfieSubmitted = true
                                                newBanner = true
                                            }
                                            // A banner reason sorts into new or old by isNew,
                                            // marks isKtpSubmitted and swaps the status text to
                                            // the special-case rejection message.
                                            if (reason.position.equals("banner", ignoreCase = true)) {
                                                if (reason.isNew) {
                                                    newBanner = true
                                                } else {
                                                    oldBanner = true
                                                }
                                                fr.isKtpSubmitted = true
                                                fr.binding!!.statusContentTv.setText(fr.getString(R.string.verification_rejected_special_case))
                                                reason.value
                                            }
                                        }
                                    }
                                    // Tell the hosting activity which kind of rejection applies
                                    if (fr.isCreated) {
                                        // Dialogs show only while isCreated is true, and a host
                                        // that is not a KycLevelOneActivity gets none. Any old
                                        // banner gives the contact dialog, even with new reasons
                                        // too. Only new reasons, including any field or selfie
                                        // reason, give the rejected dialog.
                                        if (oldBanner && newBanner) {
                                            val kycActivity = fr.activity as? KycLevelOneActivity
                                            kycActivity?.showRejectedContactCsDialog()
                                        } else if (newBanner) {
                                            val kycActivity = fr.activity as? KycLevelOneActivity
                                            kycActivity?.showVerificationRejectedDialog()
                                        } else if (oldBanner) {
                                            val kycActivity = fr.activity as? KycLevelOneActivity
                                            kycActivity?.showRejectedContactCsDialog()
                                        }
                                    }
                                    // These flags are fragment fields not reset here, so values
                                    // from earlier updates carry over. A field rejection alone
                                    // marks the selfie row submitted, and a selfie rejection alone
                                    // marks the message row. Both set only isKtpSubmitted. With
                                    // neither, a banner clears both rows to "-" and applies the
                                    // pending layout.
                                    if (fr.isKycCompleted && !fr.isSelfieSubmitted) {
                                        fr.binding!!.subtitleText.visibility = VISIBLE
                                        fr.showSubmittedStatus(fr.binding!!.subtitleText)
                                    } else if (!fr.isKycCompleted && fr.isSelfieSubmitted) {
                                        fr.binding!!.messageText.visibility = VISIBLE
                                        fr.showSubmittedStatus(fr.binding!!.messageText)
                                    } else if (fr.isSelfieSubmitted && fr.isKycCompleted) {
                                        fr.isKtpSubmitted = true
                                    } else if (fr.isKtpSubmitted) {
                                        fr.binding!!.messageText.visibility = GONE
                                        fr.binding!!.subtitleText.visibility = GONE
                                        fr.binding!!.titleText.setText("-")
                                        fr.binding!!.captionText.setText("-")
                                        fr.showRejectedOrPendingStatus(true)
                                    }
                                }
                            }
                        } else {
                            // Users not in the rejected-with-document case see the in-process
                            // state instead.
                            val doc2 = user.kycDocument
                            fr.isReverification = doc2?.identityCardType == "KTP"
                            if (!fr.isReverification) {
                                fr.binding!!.detailText.setText(fr.getString(R.string.passport_photo))
                                fr.binding!!.noteText.setText(fr.getString(R.string.selfie_passport))
                            }
                            // statusText may hold a date formatted by this or an earlier response,
                            // or its initial value if none arrived.
                            fr.binding!!.statusContentTv.setText(String.format(fr.getString(R.string.your_basic_verification_will_be_complete), fr.statusText))
                            fr.binding!!.subtitleText.visibility = VISIBLE
                            fr.binding!!.messageText.visibility = VISIBLE
                            // Both the subtitle and message rows are shown and marked in process
                            // together.
                            fr.showInProcessStatus(fr.binding!!.subtitleText)
                            fr.showInProcessStatus(fr.binding!!.messageText)
                            fr.binding!!.proceedBtn.setText(fr.getString(R.string.done_text))
                        }
                    }
                    // isCreated is cleared after every time response handled while added, even
                    // with no user, so later responses show no dialog unless the fragment sets it
                    // again.
                    fr.isCreated = false
                }
            }
        }
    }
}
