/*
 * Routes the outcome of a KYC document upload to the ImageCheckingFragment screen, with resultType
 * fixed at construction choosing which handler runs. Both handlers hide the loader and fill the
 * progress bar before branching. Failures open a bottom sheet whose buttons go to
 * DialogButtonClickListener or KycClickDispatcher. Successes choose between the blocked-user
 * dialog, an ID-card failure dialog wired to RetryDialogClickListener, and
 * fragment.handleUploadResponse.
 */
package kyc.imagechecking

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.kyc.click.KycClickDispatcher
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowSelfieLimitReachTwoButtonRedDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.KycUploadedLivenessListener
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userProfile.PostKycDocumentResponse

/**
 * Observes KYC document upload results for [ImageCheckingFragment].
 * A [resultType] of 0 handles errors, any other value handles the upload response.
 */
class KycImageResultObserver(
    private val fragment: ImageCheckingFragment,
    private val resultType: Int,
) : Observer<Any> {

    /**
     * The casts are checked only at run time: with resultType 0 a value that is not an ErrorModel
     * throws ClassCastException, and with any other resultType the same holds for
     * PostKycDocumentResponse.
     */
    override fun onChanged(t: Any) {
        when (resultType) {
            0 -> {
                handleFailure(t as ErrorModel)
            }

            else -> {
                handleSuccess(t as PostKycDocumentResponse)
            }
        }
    }

    /**
     * Nothing runs once the fragment is detached, so a late result does not touch its views;
     * binding is dereferenced with !!, so it must still be set while the fragment is added.
     */
    private fun handleFailure(it: ErrorModel) {
        if (fragment.isAdded) {
            (fragment.activity as? BaseAppCompatActivity)?.hideLoader()
            if (fragment.isAdded) {
                // The bar is filled to 100 on error as well as on success, so both outcomes leave
                // it complete behind whichever dialog follows.
                fragment.binding!!.progressBar.progress = 100
                // Error code 1188 gets a single-button dialog carrying the server's message; every
                // other code gets a generic dialog with fixed strings offering cancel and retry.
                when (it.errorCode) {
                    "1188" -> {
                        val dialog = BaseSingleButtonBottomSheetDialog(
                            fragment.activity,
                            fragment.getString(R.string.basic_verification),
                            it.message,
                            fragment.getString(R.string.cancel_text),
                        )
                        // If the layout has no such view, the safe call skips the listener and the
                        // dialog is still shown.
                        dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                            KycClickDispatcher(dialog, fragment, 3),
                        )
                        dialog.show()
                    }

                    else -> {
                        val dialog = BaseTwoButtonBottomSheetDialog(
                            fragment.context,
                            fragment.resources.getString(R.string.oops_message),
                            fragment.resources.getString(R.string.encountered_an_error_msg),
                            fragment.resources.getString(R.string.cancel_label),
                            fragment.resources.getString(R.string.retry),
                        )
                        // Only this generic dialog is stored on the fragment; in the 1188 case
                        // fragment.dialog keeps whatever it held before.
                        fragment.dialog = dialog
                        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(
                            DialogButtonClickListener(
                                dialog,
                                fragment,
                                0,
                            ),
                        )
                        dialog.findViewById<View>(R.id.cross_iv)?.setOnClickListener(
                            DialogButtonClickListener(
                                dialog,
                                fragment,
                                1,
                            ),
                        )
                        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
                            DialogButtonClickListener(
                                dialog,
                                fragment,
                                2,
                            ),
                        )
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Same guard as handleFailure, but the fragment's timer is also cancelled before the bar is
     * filled.
     */
    private fun handleSuccess(it: PostKycDocumentResponse) {
        if (fragment.isAdded) {
            (fragment.activity as? BaseAppCompatActivity)?.hideLoader()
            if (fragment.isAdded) {
                fragment.timer.cancel()
                fragment.binding!!.progressBar.progress = 100
                // Only the first matching branch runs: blocked user, then imageType 1 with no ID
                // card detected, then blur. For example, a response with isUserBlockedForKyc and
                // isBlur both true shows only the blocked dialog and never reaches
                // handleUploadResponse.
                when {
                    it.isUserBlockedForKyc -> {
                        // The event is always tracked here, but the limit dialog is built only
                        // when the host activity is a KycLevelOneActivity.
                        fragment.eventHelper.trackEvent("basic_kyc_blocked")
                        (fragment.activity as? KycLevelOneActivity)?.let { activity ->
                            ShowSelfieLimitReachTwoButtonRedDialog(
                                activity,
                                true,
                                KycUploadedLivenessListener(fragment, activity),
                            )
                        }
                    }

                    // Reuses the review-photo layout to show the identity-card failure texts,
                    // hiding the views that layout normally shows.
                    fragment.imageType == 1 && !it.idCardDetection -> {
                        BaseFullScreenDialog(
                            fragment.context,
                            R.layout.dialog_review_kyc_photo,
                        ).apply reviewDialog@{
                            setCancelable(true)
                            findViewById<AppCompatTextView>(R.id.header_tv).visibility = View.GONE
                            findViewById<ProgressBar>(R.id.progressbar_item).visibility = View.GONE
                            findViewById<AppCompatButton>(R.id.retake_button).visibility = View.GONE
                            findViewById<ConstraintLayout>(R.id.id_photo_cv).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.photo_iv).apply {
                                visibility = View.VISIBLE
                                // If bitmapImageCallback is null, setImageBitmap receives null and
                                // the image view shows no picture.
                                setImageBitmap(
                                    fragment.bitmapImageCallback?.getBitmap(fragment.isIdCardType()),
                                )
                            }
                            findViewById<AppCompatTextView>(R.id.review_your_photo_desc).visibility = View.GONE

                            findViewById<AppCompatTextView>(R.id.review_your_photo_foreigner_desc).apply {
                                visibility = View.VISIBLE
                                text = fragment.getString(R.string.failed_title_identity_card_descr)
                            }

                            findViewById<AppCompatTextView>(R.id.review_your_photo_blur_tv).apply {
                                showView()
                                text = fragment.getString(R.string.failed_title_identity_card)
                                removeLinksUnderline()
                            }

                            findViewById<View>(R.id.review_your_passport_tv)
                                .setInvisible()

                            findViewById<View>(R.id.review_your_ktp_tv).setInvisible()

                            findViewById<View>(R.id.review_your_photo_tv).setInvisible()

                            findViewById<AppCompatButton>(R.id.continue_button).apply {
                                text = fragment.getString(R.string.try_again_text)
                                // The reviewDialog label makes this@reviewDialog refer to the
                                // full-screen dialog rather than the button in scope. Actions 3
                                // here and 4 on the back icon both lead to the same
                                // close-and-dismiss.
                                setOnClickListener(
                                    RetryDialogClickListener(
                                        fragment,
                                        this@reviewDialog,
                                        3,
                                    ),
                                )
                            }

                            findViewById<AppCompatImageView>(R.id.back_iv).apply {
                                setOnClickListener(
                                    RetryDialogClickListener(
                                        fragment,
                                        this@reviewDialog,
                                        4,
                                    ),
                                )
                            }
                        }.also { dialog ->
                            dialog.show()
                        }
                    }

                    // onBlurChanged is called first, and for ID cards its state is then read back
                    // through isBlurred().
                    it.isBlur -> {
                        fragment.blurImageCallback?.onBlurChanged(
                            true,
                            fragment.isIdCardType(),
                        )

                        when (fragment.isIdCardType()) {
                            true -> {
                                // For ID cards the flag is true only when isBlurred() returns
                                // true, and false when the callback is null. Other card types
                                // always pass false. The last branch, with no blur, passes true.
                                fragment.handleUploadResponse(
                                    fragment.blurImageCallback?.isBlurred() == true,
                                    it,
                                )
                            }

                            else -> fragment.handleUploadResponse(false, it)
                        }
                    }

                    else -> {
                        fragment.handleUploadResponse(true, it)
                    }
                }
            }
        }
    }
}
