/*
 * Shows the mutual fund verification status screen: onCreateView inflates and binds the layout,
 * and onViewCreated injects dependencies, obtains the view model, and attaches two click listeners
 * and three LiveData observers. Each onResume asks the view model to reload the status, so
 * viewModel must already have been set in onViewCreated. The public show and style methods restyle
 * views for a given status. The rejection flags and isRetryMode are public state that the action
 * classes in this package read to choose where openKycPicture and openFragment navigate.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import clicklisteners.ProceedButtonClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentMutualFundVerificationStatusBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.MutualFundVerificationViewModel
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.DateHelper
import javax.inject.Inject
import app.mutualfund.click.MutualFundStatusClickListener

class MutualFundVerificationStatusFragment : BaseAndroidFragment() {
    var statusText = ""
    /**
     * ShowKycPictureAction reads the basic, BrateRo and personal flags in that order to pick the
     * picture step to open.
     */
    var isBasicDataRejected = false
    var isPersonalDataRejected = false
    var isBrateRoRejected = false
    var isSelfieRejected = false
    /**
     * Null until onCreateView, so every binding!! below throws if it is reached before then.
     */
    var binding: FragmentMutualFundVerificationStatusBinding? = null
    /**
     * An empty value means no date is known, and getVerificationDate substitutes today's date.
     */
    var verificationDate = ""

    companion object {
        const val INITIAL_STEP = 0

    }

    val pendingItems = ArrayList<UserBank>()
    /**
     * Assigned in onViewCreated; onResume reads it.
     */
    lateinit var viewModel: MutualFundVerificationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var user: User? = null

    /**
     * Read by openKycPicture to choose the step numbers.
     */
    var isRetryMode = false
    var isLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFragmentCreated = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With false, the view is not attached here, and the fragment manager adds it to the
        // container.
        val root =
            layoutInflater.inflate(
                R.layout.fragment_mutual_fund_verification_status,
                container,
                false
            )
        binding =
            FragmentMutualFundVerificationStatusBinding.bind(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseAppCompatActivity)?.let { BaseAppCompatActivity.hideKeyboard(it) }
        // This runs on every resume, including when the user returns from a screen pushed by
        // openFragment, so the status is queried again.
        viewModel.loadVerificationStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(
                MutualFundVerificationViewModel::class.java
            )


        // The two listeners differ only by their second argument: 0 for the action button and 1
        // for back.
        binding!!.btnAction.setOnClickListener(MutualFundStatusClickListener(this, 0))
        binding!!.ivBack.setOnClickListener(
            MutualFundStatusClickListener(this, 1)
        )
        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are not
        // stacked when the view is recreated. They are indexed 0 for errors, 1 for verification
        // and 2 for time.
        viewModel.errorLiveData.observe(viewLifecycleOwner, MutualFundVerificationStatusObserver(this, 0))


        viewModel.fundVerificationLiveData.observe(
            viewLifecycleOwner,
            MutualFundVerificationStatusObserver(this, 1)
        )
        viewModel.verificationTimeLiveData.observe(
            viewLifecycleOwner,
            MutualFundVerificationStatusObserver(this, 2)
        )


    }

    // Falls back to today's date when no verification date is known
    @JvmName("verificationDateOrToday")
    fun getVerificationDate(): String {
        // The current time is formatted by DateHelper with the configuration's language code, such
        // as "en". A stored date is returned as is.
        return if (verificationDate.isEmpty()) {
            DateHelper.formatDate(java.sql.Timestamp(System.currentTimeMillis()), resources.configuration.locale.language)
        } else {
            verificationDate
        }
    }

    fun openKycPicture(isInvestorRejected: Boolean, isPersonalRejected: Boolean) {
        // Nothing happens when the fragment is detached or when the host is not a
        // KycLevelOneActivity.
        if (isAdded) {
            (activity as? KycLevelOneActivity)?.let {
                val retryMode = isRetryMode
                // Personal takes precedence: personal gives 1, investor only gives 2, and neither
                // gives 3, so both true also gives 1.
                val rejectedSection = if (isPersonalRejected) 1 else if (isInvestorRejected) 2 else 3
                // The step number depends on the retry mode and on which section was rejected
                val step = if (retryMode) {
                    // For example, BrateRo rejected outside retry mode gives section 2 and step 3,
                    // while personal rejected in retry mode gives section 1 and step 2.
                    if (isPersonalRejected) 2 else 1
                } else if (isPersonalRejected) {
                    4
                } else {
                    3
                }
                it.commitFragment(
                    KycPictureFragment.newInstance(
                        retryMode,
                        1,
                        rejectedSection,
                        step,
                        isPersonalRejected,
                        isInvestorRejected,
                        true
                    )
                )
            }
        }
    }

    fun setProceedButton(text: String, function: () -> Unit) {
        binding!!.btnAction.text = text;
        // setOnClickListener keeps a single listener, so this replaces the one set in
        // onViewCreated, and the button then runs function.
        binding!!.btnAction.setOnClickListener(ProceedButtonClickListener(function, 3))
    }

    /**
     * Both cases use the red icon, a red box and red text; isCsRejected only picks the message.
     */
    fun showRejectedStatus(isCsRejected: Boolean) {

        binding!!.ivStatusIcon.setImageResource(R.drawable.ic_red_cross)
        val boxBackground: Drawable? = if (isDarkMode()) {
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_rect_red_corner_12_red_body,
                null
            )
        } else {
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_rect_red2b1e_radius16_solid_body,
                null
            )
        }
        binding!!.statusContent.background = boxBackground
        // This local value is shown only in the view, and the statusText property stays unchanged.
        val statusText = if (isCsRejected) {

            getString(R.string.mutual_verification_cs_rejected_status_text)
        } else {
            getString(R.string.basic_verification_pending_status_text)
        }
        binding!!.tvStatusInfo.text = statusText
        val color = resources.getColor(R.color.redFF5)
        binding!!.tvStatusInfo.setTextColor(color)

    }

    /**
     * Styles the box as pending and shows the date, so an empty verificationDate shows today's
     * date.
     */
    fun showPendingStatus() {

        binding!!.ivStatusIcon.setImageResource(R.drawable.ic_pending_icon)
        val boxBackground =
            if (isDarkMode()) {

                resources.getDrawable(R.drawable.backround_orangefff_orangeffcf_corner12_solid_body)

            } else {
                resources.getDrawable(R.drawable.round_orange1ef_radius16_solid_body)
            }
        binding!!.statusContent.background = boxBackground
        // The string resource needs one format placeholder for the date.
        binding!!.tvStatusInfo.text = getString(R.string.mutual_fund_verification_pending_text)
            .format(getVerificationDate())
        val color = resources.getColor(R.color.primaryTextColor)
        binding!!.tvStatusInfo.setTextColor(color)


    }

    /**
     * Does nothing when detached, and the host must contain activity_kyc_flow_frame.
     */
    fun openFragment(baseAndroidFragment: BaseAndroidFragment) {
        activity?.let {
            val fragmentTransaction = it.supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.activity_kyc_flow_frame,
                baseAndroidFragment
            )
            fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,  // enter
                0,
                0,
                R.anim.exit_to_right // pop exit
            )
            // Pressing back pops the new screen and returns to this status screen.
            fragmentTransaction.addToBackStack(null)
            // The commit still proceeds after the activity has saved its state, but then the
            // transaction may be lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Each style helper sets a label, a text colour and a background that depends on dark mode,
     * and does nothing for a null view.
     */
    fun styleInProcess(textView: AppCompatTextView?) {
        textView?.let {
            it.text = getString(R.string.in_process_text)
            if (isDarkMode()) {
                it.setTextColor(resources.getColor(R.color.yellowFF8))
            } else {
                it.setTextColor(resources.getColor(R.color.primaryTextColor))
            }
            it.background = null

            it.background = if (isDarkMode()) {
                resources.getDrawable(R.drawable.backround_orangefff_orangeffcf_corner12_solid_body)
            } else {
                resources.getDrawable(R.drawable.round_orange1ef_radius16_solid_body)
            }
        }

    }

    /**
     * Uses the same red drawables as showRejectedStatus.
     */
    fun styleFailed(textView: AppCompatTextView?) {
        textView?.let {
            it.text = getString(R.string.failed_status)
            it.setTextColor(resources.getColor(R.color.redFF5))
            it.background = null

            it.background = if (isDarkMode()) {
                resources.getDrawable(R.drawable.background_rect_red_corner_12_red_body)
            } else {
                resources.getDrawable(R.drawable.background_rect_red2b1e_radius16_solid_body)
            }
        }

    }

    /**
     * In dark mode this uses an outlined blue background.
     */
    fun styleSubmitted(textView: AppCompatTextView?) {
        textView?.let {
            it.text = getString(R.string.submitted_text)
            it.setTextColor(resources.getColor(R.color.primaryColor))
            it.background = null
            it.background = if (isDarkMode()) {
                resources.getDrawable(R.drawable.background_blueece_solid_blue463_outline_12)
            } else {
                resources.getDrawable(R.drawable.round_blue1e_radius16_solid_body)
            }
        }

    }

    /**
     * Green text in both modes, with only the background depending on dark mode.
     */
    fun styleVerified(textView: AppCompatTextView?) {
        textView?.let {
            it.text = getString(R.string.verified_text)
            it.setTextColor(resources.getColor(R.color.green1FC))
            it.background = null
            it.background = if (isDarkMode()) {
                resources.getDrawable(R.drawable.round_greene6_corner_solid_body)
            } else {
                resources.getDrawable(R.drawable.round_green1e00_radius16_solid_body)
            }
        }

    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userBank: UserBank
    /**
     * Property initializers run at construction, before onCreate, so this false does not overwrite
     * the true set in onCreate.
     */
    var isFragmentCreated = false

}
