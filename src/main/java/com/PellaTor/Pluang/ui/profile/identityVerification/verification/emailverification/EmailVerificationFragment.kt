/*
 * Runs the email verification step of the KYC flow. On view creation it loads the user profile
 * through the view model's use case, and GetUserProfileObserver passes the result back through the
 * view model's reference into showUser. A verified user gets a one-time "verified" bottom sheet
 * and, on later loads, leaves the flow. An unverified user sees the email in an editable field. A
 * completed profile update triggers a request for a verification email, and its observer opens the
 * "check your email" sheet. The loading indicator is shown before each request and hidden by
 * whichever callback answers it.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import app.emailverification.EmailVerificationClickListener
import app.emailverification.EmailVerificationDismissClickListener
import app.kyc.click.KycClickDispatcher
import com.PellaTor.R
import com.PellaTor.databinding.FragmentEmailVerificationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.user.RequestEmailVerificationEmailUseCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class EmailVerificationFragment : BaseAndroidFragment(), EmailVerificationNavigator {

    /**
     * Filled by component.inject in onCreate, which must run before the ViewModelProvider call
     * that reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment. Its reference is set to this fragment so that the observers can
     * call the navigator methods.
     */
    lateinit var viewModel: EmailVerificationViewModel

    /**
     * Latest profile from showUser or onProfileUpdated. While it is null, showEmailSentDialog
     * falls back to an empty email.
     */
    var user: User? = null

    private var _binding: FragmentEmailVerificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    val binding: FragmentEmailVerificationBinding
        get() {
            return _binding!!
        }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Order matters: inject, then build the view model, then set its reference. Observers call the
     * reference with ?., so results that arrive before it is set are silently dropped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (activity?.applicationContext as MainApplication).component
        component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(EmailVerificationViewModel::class.java)
        viewModel.reference = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Asynchronous callbacks can still arrive after this point, which is why showUser checks
        // _binding before touching views.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailVerificationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        removeLinksUnderline(binding.verifyEmailHeadingTv)
        if (remoteConfigHelper.isBackButtonHidden) {
            hideView(binding.headerLayout.backButton)
        }
        binding.btnRefresh.setOnClickListener(EmailVerificationClickListener(this, 0))
        binding.proceedBtn.setOnClickListener(EmailVerificationClickListener(this, 1))
        binding.headerLayout.backButton.setOnClickListener(EmailVerificationClickListener(this, 2))
        // Starts the first profile load. Its result arrives later through showUser or showError,
        // not here.
        onDataRefresh()

        // The dark and light variants are separate string resources, and both are rendered as HTML
        // through Html.fromHtml.
        if (isDarkMode()) {
            val yourTextString = getString(R.string.before_start_verify_your_email_address_dark)
            binding.verifyEmailHeadingTv.text = Html.fromHtml(yourTextString)
        } else {
            val yourTextString =
                getString(R.string.before_start_verify_your_email_address)
            binding.verifyEmailHeadingTv.text = Html.fromHtml(yourTextString)
        }
    }

    /**
     * Loading is hidden again by showUser or showError. fetchUserProfile builds the request, and
     * execute subscribes GetUserProfileObserver to it.
     */
    override fun onDataRefresh() {
        (activity as? BaseAppCompatActivity)?.showLoading()
        val disposable = viewModel.userProfileUseCase.fetchUserProfile(false)
        viewModel.userProfileUseCase.execute(disposable, GetUserProfileObserver(viewModel))
    }

    override fun showUser(user: User) {
        // Results arrive asynchronously, so this guard keeps requireContext and resources from
        // being used on a detached fragment.
        if (isAdded) {
            (activity as? BaseAppCompatActivity)?.hideLoading()
            this.user = user
            // The flag is written before the dialog is shown. For example, on a first load with
            // emailVerified true and the flag false, the dialog appears; a later refresh with the
            // same profile finds the flag true and calls closeKycFlow instead.
            if (user.emailVerified) {
                val sharedPrefHelper = sharedPreferenceHelper
                // The verified dialog is shown only the first time verification is seen
                if (!sharedPrefHelper.samplePreference.sharedPreferences.getBoolean("IS_EMAIL_VERIFIED", false)) {
                    val sp = sharedPrefHelper.samplePreference
                    sp.editor = sp.sharedPreferences.edit()
                    sp.editor.putBoolean("IS_EMAIL_VERIFIED", true).apply()
                    val dialog = BaseBottomSheetDialog(
                        requireContext(),
                        R.layout.bottom_dialog_email_verified,
                        true
                    )
                    // Forces the sheet fully open. If the layout has no design_bottom_sheet view,
                    // the sheet keeps its default state.
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
                    dialog.setCancelable(true)
                    val cross = dialog.findViewById<AppCompatImageView>(R.id.cross_iv)
                    val proceedBtn = dialog.findViewById<AppCompatButton>(R.id.proceed_btn)

                    // Both controls share the dismiss listener class and differ only by their
                    // integer argument, so any change to their behavior belongs in that class.
                    proceedBtn?.setOnClickListener(EmailVerificationDismissClickListener((dialog), this, 0))
                    cross?.setOnClickListener(EmailVerificationDismissClickListener((dialog), this, 1))
                    dialog.show()
                } else {
                    closeKycFlow()
                }
            } else if (_binding != null) {
                // A null or empty email clears the field instead of leaving stale text.
                if (!user.email.isNullOrEmpty()) {
                    binding.emailEt.setText(user.email)
                    if (user.emailVerified) {
                        binding.emailEt.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_lock,
                            0
                        )
                        binding.emailEt.isEnabled = false
                        binding.emailEt.setTextColor(resources.getColor(R.color.primaryTextColor))
                        binding.proceedBtn.visibility = View.GONE
                    } else {
                        binding.emailEt.isEnabled = true
                        binding.proceedBtn.visibility = View.VISIBLE
                    }
                } else {
                    binding.emailEt.setText("")
                }
            }
            // Runs after the branches above and overwrites the field with a masked form of the
            // address for verified users who have an email.
            if (user.emailVerified && !user.email.isNullOrEmpty() && _binding != null) {
                val maskNumber = Helper.maskEmail(user.email)
                binding.emailEt.setText(maskNumber)
            }
        }
    }

    /**
     * Tracks the update, then immediately requests a verification email. Loading is shown again
     * until RequestEmailVerificationEmailObserver reaches showEmailSentDialog or showError.
     */
    override fun onProfileUpdated(user: User) {
        if (isAdded) {
            this.user = user
            (activity as? BaseAppCompatActivity)?.hideLoading()
            eventHelper.trackEvent("edit_profile_success")
            eventHelper.pushProfileProperty(user.name, EventTracker.keyName)
            (activity as? BaseAppCompatActivity)?.showLoading()
            val observer = RequestEmailVerificationEmailObserver(viewModel)
            val param = RequestEmailVerificationEmailUseCase.Params.create()
            viewModel.requestEmailVerificationEmailUseCase.execute(observer, param)
        }
    }

    override fun showEmailSentDialog() {
        if (isAdded) {
            (activity as? BaseAppCompatActivity)?.hideLoading()

            // The cast throws a ClassCastException if newEventProperties returns a map that is not
            // a HashMap. The email entry is then overwritten with the user's address, or with an
            // empty string when there is none.
            @Suppress("UNCHECKED_CAST")
            val map = CommonHelpers.newEventProperties(
                "email",
                "CT_EMAIL"
            ) as HashMap<String, Any>
            map["email"] = user?.email ?: ""

            eventHelper.trackEventWithParams(
                "email_verification_requested",
                map
            )

            val emailId = user?.email ?: ""
            val descriptionFormattedString = String.format(
                getString(R.string.email_send_description),
                emailId
            )
            val dialog = BaseSingleButtonBottomSheetDialog(
                context,
                getString(R.string.check_your_email),
                descriptionFormattedString,
                getString(R.string.understand_text)
            )
            // If the layout has no ok_btn, the dialog is shown without this click handler.
            dialog.findViewById<View>(R.id.ok_btn)
                ?.setOnClickListener(KycClickDispatcher(dialog, this, 2))
            dialog.show()
        }
    }

    override fun showError(errorModel: ErrorModel) {
        if (isAdded) {
            (activity as? BaseAppCompatActivity)?.hideLoading()
            // Errors with status code 0 show no toast, but loading is still hidden above.
            if (errorModel.statusCode != 0) {
                Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Acts only when the host is KycLevelOneActivity; under any other host, nothing happens.
     */
    fun closeKycFlow() {
        if (isAdded) {
            val activity = activity as? KycLevelOneActivity
            if (activity != null) {
                // The pop is skipped once state is saved, because FragmentManager throws when
                // popping after that point. navigateAfterVerification still runs either way.
                if (activity.supportFragmentManager != null && !activity.supportFragmentManager.isStateSaved) {
                    activity.supportFragmentManager.popBackStack(0, 0)
                }
                activity.navigateAfterVerification(false)
            }
        }
    }
}
