/*
 * Shows one mission's details and a bottom sheet for claiming its reward. onCreate inflates the
 * binding, injects dependencies and builds the view model. It then subscribes three observers to
 * the view model's mission details, claim response and errors. On each resume the content is
 * hidden behind a shimmer, and the view model is asked for the mission whose id came in the
 * launching intent. Results come back through the observers, which call public methods here such
 * as setContentVisible, the loading pair and openMissionRewardsClaimDialogue.
 */
package com.pellator.Pluang.ui.missions

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityMissionsDetailBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.isDarkMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.missions.clicks.MissionsDetailsDialogClickListener
import java.util.HashMap

class MissionsDetailsActivity : BaseActivity<MissionsViewModel>() {

    /**
     * The component injection in onCreate sets this field, and it must run before the
     * ViewModelProvider call, since reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: MissionsViewModel

    lateinit var binding: ActivityMissionsDetailBinding


    private fun startLottieAnimation(anim: LottieAnimationView?) {
        anim?.playAnimation()
    }

    /**
     * With a null or empty URL nothing is loaded, so the image view keeps whatever the layout
     * gives it.
     */
    private fun setRewardImage(iv_claim: AppCompatImageView?, imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            ImageHelper.loadImage(
                this@MissionsDetailsActivity,
                imageUrl,
                iv_claim,
                R.color.gray1e
            )
        }
    }

    private fun setRewardHeading(tv_claim_heading: AppCompatTextView?, title: String?) {
        if (!title.isNullOrEmpty()) {
            tv_claim_heading?.text = title
        }
    }

    private fun setRewardDescription(tv_claim_desc: AppCompatTextView?, rewardDescription: String?) {
        if (!rewardDescription.isNullOrEmpty()) {
            tv_claim_desc?.text = rewardDescription
        }
    }

    /**
     * The done label is always hidden, whatever the reward.
     */
    private fun setRewardPoint(tv_done: AppCompatTextView?) {
        tv_done?.hideView()
    }

    /**
     * Only the true case acts. Heading and description are set without the empty check the other
     * setters use, so a null title clears the heading. The cast holds for showClaimRewardDialog,
     * which always passes a BaseBottomSheetDialog; any other Dialog type would fail here.
     */
    private fun handleRewardVerificationRequired(
        requiresVerification: Boolean,
        btn_share: AppCompatButton?,
        title: String?,
        description: String?,
        tv_claim_heading: AppCompatTextView?,
        tv_claim_desc: AppCompatTextView?,
        bottomDialog: Dialog
    ) {
        if (requiresVerification) {
            tv_claim_heading?.text = title
            tv_claim_desc?.text = description

            btn_share?.text = getString(R.string.complete_verification)
            btn_share?.setOnClickListener(MissionsDetailsDialogClickListener(bottomDialog as BaseBottomSheetDialog, this, 0))
        }
    }

    /**
     * Picks the button's label and action: either dismiss only, or dismiss and also finish this
     * activity.
     */
    private fun handleSeeOtherMissions(
        showSeeOtherMissions: Boolean,
        btn_share: AppCompatButton?,
        bottomDialog: Dialog
    ) {
        if (!showSeeOtherMissions) {
            btn_share?.text = getString(R.string.understood_text)
            btn_share?.setOnClickListener { bottomDialog.dismiss() }
        } else {
            btn_share?.text = getString(R.string.see_other_missions)
            btn_share?.setOnClickListener {
                bottomDialog.dismiss()
                finish()
            }
        }
    }

    private fun initClaimRewardClosed(alertCloseButton: AppCompatImageView?, bottomDialog: Dialog) {
        alertCloseButton?.setOnClickListener { bottomDialog.dismiss() }
    }

    /**
     * A fresh sheet is built on each call, and every view lookup may return null, so each helper
     * uses safe calls. For example, requiresVerification false with showSeeOtherMissions true
     * gives the see-other-missions label and a click that dismisses and finishes. With
     * requiresVerification true, showSeeOtherMissions is ignored.
     */
    fun showClaimRewardDialog(
        showSeeOtherMissions: Boolean,
        title: String?,
        description: String?,
        imageUrl: String?,
        requiresVerification: Boolean
    ) {
        var bottomDialog = BaseBottomSheetDialog(this@MissionsDetailsActivity, R.layout.bottom_dialog_claim_reward, true)
        val btn_done = bottomDialog.findViewById<AppCompatTextView>(R.id.tv_done)
        val tv_claim_heading = bottomDialog.findViewById<AppCompatTextView>(R.id.tv_claim_heading)
        val alertCloseButton = bottomDialog.findViewById<AppCompatImageView>(R.id.cancel_iv)
        val tv_claim_desc = bottomDialog.findViewById<AppCompatTextView>(R.id.tv_claim_desc)
        val anim= bottomDialog.findViewById<LottieAnimationView>(R.id.anim)
        val iv_claim = bottomDialog.findViewById<AppCompatImageView>(R.id.iv_claim)
        val btn_share = bottomDialog.findViewById<AppCompatButton>(R.id.btn_share)

        setRewardImage(iv_claim, imageUrl)
        setRewardHeading(tv_claim_heading, title)
        setRewardDescription(tv_claim_desc, description)
        setRewardPoint(btn_done)
        handleRewardVerificationRequired(requiresVerification, btn_share, title, description, tv_claim_heading, tv_claim_desc, bottomDialog)
        // This is skipped when verification is required, so the verification listener set just
        // above is not overwritten.
        if (!requiresVerification) {
            handleSeeOtherMissions(showSeeOtherMissions, btn_share, bottomDialog)
        }
        initClaimRewardClosed(alertCloseButton, bottomDialog)

        // Forces the sheet fully open instead of leaving it at its default height.
        bottomDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Started before show, so the animation runs as the sheet appears.
        startLottieAnimation(anim)
        bottomDialog.show()
    }

    fun setContentVisible(isContentVisible: Boolean) {
        binding.let {
            // All listed views share one visibility, so the task list, titles and description
            // appear or vanish together.
            val views = arrayOf<View>(it.rvMissionsDetails, it.missionsDetails, it.tvMissionsDetailsTitle,it.tvMissionsDetailsDescription,it.missionsDetails)
            if (isContentVisible) setVisibilityOnViews(View.VISIBLE, *views)
            else setVisibilityOnViews(View.GONE, *views)
        }
    }

    /**
     * The same cta_name value goes into both the map and the bundle handed to the tracker.
     */
    fun trackCtaClick(ctaName: String) {
        val bundle = Bundle()
        val eventParams = HashMap<String, Any>()

        eventParams["cta_name"] = ctaName
        bundle.putString("cta_name", ctaName)

        eventTracker.trackEventWithParamsAndBundle(
            "mission_card_description_cta_clicked",
            eventParams,
            bundle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissionsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this@MissionsDetailsActivity)

        // This needs viewModelFactory, which the inject call above fills in.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MissionsViewModel::class.java)

        initBaseViews()

        // Each LiveData gets its own observer instance, built with a different second argument.
        // With this activity as lifecycle owner, LiveData stops delivering to them once it is
        // destroyed.
        viewModel.missionsDetails.observe(this, MissionsDetailsStateObserver(this, 0))
        viewModel.claimRewardResponse.observe(this, MissionsDetailsStateObserver(this, 1))
        viewModel.errors.observe(this, MissionsDetailsStateObserver(this, 2))

        binding.header.backButton.setOnClickListener { onBackPressed() }
        binding.header.headerText.text = getString(R.string.mission_details)

        // The terms string resource is chosen by the current dark mode setting and rendered as
        // HTML.
        val termsText = getString(
            if (isDarkMode()) R.string.missions_terms_conditions_dark
            else R.string.missions_terms_conditions
        )
        binding.tvTermsAndConditions.setHtmlText(termsText)
    }
    /** The claim asked by the details' button shows a progress dialog until its answer (stopProcessDialog). */
    fun onClaimRequested() = showLoading()

    fun stopProcessDialog() = hideLoading()

    /** The task list shows only when the mission has tasks. */
    fun iskycDetailsAvailable(isMissionDetailsAvailable: Boolean) {
        binding.rvMissionsDetails.visibility = if (isMissionDetailsAvailable) View.VISIBLE else View.GONE
    }

    /**
     * The flags pass by position: isOpen becomes showSeeOtherMissions, and isGSSError becomes
     * requiresVerification.
     */
    fun openMissionRewardsClaimDialogue(isOpen: Boolean, message: String?, description: String?, iconUrl: String?, isGSSError: Boolean) =
        showClaimRewardDialog(isOpen, message, description, iconUrl, isGSSError)

    /** A button action the screen does not know returns to the missions list that opened it. */
    fun handleDefaultClickAction() = finish()

    override fun onResume() {
        super.onResume()
        //when resuming, ensure that content is not visible until api response is received.
        binding.rvMissionsDetails.hideView()
        // This runs on every resume, not only the first, so coming back to the screen hides the
        // content and fetches the details again.
        binding.missionsDetails.hideView()
        binding.missionsShimmerLayout.showView()
        binding.missionsShimmerLayout.startShimmer()
        if (intent != null) {
            // A missing extra gives mission id 0.
            viewModel.getMissionsDetailsList(intent.getLongExtra("missionsId",0L))
        }
    }

    companion object {
        /**
         * The id is stored under the key "missionsId", the same key onResume reads.
         */
        fun createIntent(activity: Activity, missionsId: Long?): Intent {
            return Intent(activity, MissionsDetailsActivity::class.java).apply {
                putExtra("missionsId",missionsId)
            }
        }
    }
}
