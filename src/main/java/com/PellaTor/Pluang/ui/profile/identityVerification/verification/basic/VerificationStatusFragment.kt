/*
 * Shows the user's identity verification status and helps route them back into the KYC photo
 * steps. The view is inflated first, then the application component injects the factory, and the
 * view model is built from it, so that order must hold. A loader is shown while the user profile
 * is requested, and any of the three observed LiveData streams hides it again; errors also show a
 * toast. Both buttons finish the host activity. The helpers restyle a given text view for the
 * current theme or hand off to a KycPictureFragment when hosted by KycLevelOneActivity.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.FragmentVerificationStatusBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.MutualFundVerificationViewModel
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.domain.model.userProfile.User

import javax.inject.Inject

class VerificationStatusFragment : BaseAndroidFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: MutualFundVerificationViewModel

  /**
   * Set in onCreateView; every later binding!! access throws if made before the view exists.
   */
  var binding: FragmentVerificationStatusBinding? = null

  /**
   * Stays null until userLiveData first emits a profile.
   */
  var user: User? = null
  var isKtpSubmitted = false
  var isSelfieSubmitted = false
  var isKycCompleted = false
  var isReverification = false
  var isCreated = false
  var statusText = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set once per fragment instance here and never cleared in this class.
    isCreated = true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false, so the fragment framework adds the returned root to the container
    // itself.
    binding = FragmentVerificationStatusBinding.inflate(layoutInflater, container, false)

    return binding!!.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    (activity?.applicationContext as MainApplication).component.inject(this)
    // Scoped to this fragment, so a recreated view gets the same view model instance back.
    viewModel = ViewModelProvider(this, viewModelFactory).get(MutualFundVerificationViewModel::class.java)
    binding!!.ivBack.setOnClickListener {
      activity?.finish()
    }


    binding!!.proceedBtn.setOnClickListener {
      activity?.finish()
    }

    // Observers use viewLifecycleOwner, so they stop with the view and do not pile up when the
    // view is recreated.
    viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
        this.showSomethingWentWrong()
    })

    viewModel.userLiveData.observe(viewLifecycleOwner, Observer { userProfile ->
        hideLoader()
        user = userProfile
    })

    viewModel.verificationTimeLiveData.observe(viewLifecycleOwner, Observer {
        hideLoader()
    })

    // Shown before the request; whichever observer fires first hides it.
    showLoader()
    viewModel.getUserProfile()
  }

  /** A failed load: the loader goes and the user is told. */
  fun showSomethingWentWrong() {
    hideLoader()
    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
  }

  /**
   * A null view is ignored. The background is cleared first, then replaced with a drawable chosen
   * by dark mode.
   */
  fun showFailedStatus(rejected: AppCompatTextView?) {
    rejected?.run {
      text = getString(R.string.failed_status)
      setTextColor(this@VerificationStatusFragment.resources.getColor(R.color.redFF5))
      background = null
      background = if (isDarkMode()) {
        this@VerificationStatusFragment.resources.getDrawable(R.drawable.background_rect_red_corner_12_red_body)
      } else {
        this@VerificationStatusFragment.resources.getDrawable(R.drawable.background_rect_red2b1e_radius16_solid_body)
      }
    }
  }

  fun showSubmittedStatus(submitted: AppCompatTextView?) {
    submitted?.run {
      text = getString(R.string.submitted_text)
      setTextColor(this@VerificationStatusFragment.resources.getColor(R.color.primaryColor))
      background = null
      background = if (isDarkMode()) {
        this@VerificationStatusFragment.resources.getDrawable(R.drawable.background_blueece_solid_blue463_outline_12)
      } else {
        this@VerificationStatusFragment.resources.getDrawable(R.drawable.round_blue1e_radius16_solid_body)
      }
    }
  }

  fun showInProcessStatus(inProcess: AppCompatTextView?) {
    inProcess?.run {
      text = getString(R.string.in_process_text)
      // Unlike the failed and submitted styles, the text colour here also depends on the theme.
      if (isDarkMode())
        setTextColor(this@VerificationStatusFragment.resources.getColor(R.color.yellowFF8))
      else setTextColor(this@VerificationStatusFragment.resources.getColor(R.color.primaryTextColor))
      background = null
      background = if (isDarkMode()) {
        this@VerificationStatusFragment.resources.getDrawable(R.drawable.backround_orangefff_orangeffcf_corner12_solid_body)
      }  else {
        this@VerificationStatusFragment.resources.getDrawable(R.drawable.round_orange1ef_radius16_solid_body)
      }
    }
  }

  fun navigateToKycPicture(
    isKtpRejected: Boolean,
    isSelfieRejected: Boolean,
    isPendingReview: Boolean
  ) {

    // Does nothing unless the fragment is attached and its host is a KycLevelOneActivity.
    if (!isAdded) return
    val kycActivity = (activity as? KycLevelOneActivity) ?: return

    // Selfie rejection takes priority: selfie rejected gives 1 whatever the KTP result, only KTP
    // rejected gives 2, neither gives 3. It is passed as totalSteps, while step stays 1.
    val stepNumber = if (isSelfieRejected)
      1
    else
      if (isKtpRejected) 2 else 3

    // With isReverification the result is 2 for a rejected selfie and 1 otherwise; without it, 4
    // and 3. For example, a first-time user with only the KTP rejected gets 3.
    val imageType = if (isReverification)
      if (isSelfieRejected) 2 else 1
    else
      if (isSelfieRejected) 4 else 3

    // The new fragment is committed with this class's simple name as its tag.
    kycActivity.commitFragment(
        KycPictureFragment.newInstance(
            isIndonesian = isReverification,
            step = 1,
            totalSteps = stepNumber,
            imageType = imageType,
            onlySelfie = isSelfieRejected,
            skipSelfie = isKtpRejected,
            isErrorMode = isPendingReview,
            liveCheckRequired = true
        ),
        true,
        false,
        VerificationStatusFragment::class.java.simpleName
    )
  }

  fun showRejectedOrPendingStatus(isCsRejected: Boolean) {
    // Switches the icon, background and text colour to the red style; only the message text
    // depends on isCsRejected.
    binding!!.basicVerificationStatusIcon.setImageResource(R.drawable.ic_red_cross)
    val drawable: Drawable?
    drawable = if (isDarkMode()) {
      ResourcesCompat.getDrawable(resources, R.drawable.background_rect_red_corner_12_red_body, null)
    } else {
      ResourcesCompat.getDrawable(resources, R.drawable.background_rect_red2b1e_radius16_solid_body, null)
    }

    binding!!.statusContent.background = drawable
    val status = if (isCsRejected) getString(R.string.basic_verification_cs_rejected_status_text) else getString(R.string.basic_verification_pending_status_text)
    binding!!.statusContentTv.text = status
    val color = resources.getColor(R.color.redFF5)
    binding!!.statusContentTv.setTextColor(color)
  }
}
