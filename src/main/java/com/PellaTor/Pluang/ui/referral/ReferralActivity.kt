/*
 * Runs the referral program screen: onCreate inflates the layout, injects dependencies, obtains
 * the ReferralViewModel, and attaches click listeners and LiveData observers that each take this
 * activity plus a distinct integer index. Each onResume puts the banner, FAQ and referred-friends
 * sections back into shimmer placeholders and asks the ViewModel for fresh home data and the
 * filtered referral list, whose results come back through the observers. The public helpers for
 * errors, list visibility, tab tracking and the claim-limit dialog are called from outside with
 * the activity as their target. A separate scroll listener switches between the full and compact
 * headers.
 */
package com.pellator.Pluang.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityReferralBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.referral.adapter.ReferralHomeListAdapter
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import javax.inject.Inject
import app.referral.click.ReferralClickListener
import app.referral.click.ReferralObserver
import androidx.core.widget.NestedScrollView

/**
 * Receives callbacks from the FAQ question adapter and the referral list adapter, so list rows can
 * trigger claims and reminders here.
 */
class ReferralActivity : BaseActivity<ReferralViewModel>(), AssetQuestionsAdapter.onAssetQuestionClick,
    ReferralHomeListAdapter.onRefferalClick {

    override fun onQuestionClick() {
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate from the injected factory, after injection has run, so it is always set
     * before onResume uses it.
     */
    lateinit var viewModel: ReferralViewModel
    lateinit var binding: ActivityReferralBinding
    var referralLink: String? = null
    var referralCode: String? = null
    var referralStatus: String? = null

    /**
     * The two extensions are marked JvmStatic so Java callers can reach them as static methods
     * taking the image view as their first argument.
     */
    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, ReferralActivity::class.java)
        }

        @JvmStatic
        fun AppCompatImageView.setBlueSelectedBackground() {
            background = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_blue_selected, null
            )
        }

        @JvmStatic
        fun AppCompatImageView.setLineBackground() {
            background = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_line, null
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReferralViewModel::class.java)
        initializeStatusBar()
        binding.header.headerText.text = getString(R.string.referral_program_text)
        // Listeners and the scroll listener below read binding through the activity, so binding
        // has to be set above before they can fire.
        binding.btnShareReferral.setOnClickListener(
                ReferralClickListener(this, 0)
        )
        binding.ivBackArrow.setOnClickListener(
                ReferralClickListener(this, 1)
        )
        binding.header.backButton.setOnClickListener(
                ReferralClickListener(this, 2)
        )
        binding.tvCopy.setOnClickListener(
                ReferralClickListener(this, 3)
        )
        binding.tvReadTermsCondition.setOnClickListener(
                ReferralClickListener(this, 4)
        )
        binding.tvShowAllReferrals.setOnClickListener(
                ReferralClickListener(this, 5)
        )

        binding.scrollView.setOnScrollChangeListener(ReferralHeaderScrollListener(this))

        // Each observer gets this activity and its own index, one per LiveData stream: home data,
        // reminder, list, reward and error.
        viewModel.referralHomeLiveData.observe(this, ReferralObserver(this, 0))
        viewModel.referralRemindLiveData.observe(this, ReferralObserver(this, 1))
        viewModel.referralListLiveData.observe(this, ReferralObserver(this, 2))
        viewModel.referralRewardLiveData.observe(this, ReferralObserver(this, 3))
        viewModel.errorLiveData.observe(this, ReferralObserver(this, 4))
    }


    override fun onResume() {
        super.onResume()
        // Running in onResume rather than onCreate means every return to the screen shows
        // placeholders again and refetches the data, instead of showing stale content.
        binding.ivBanner.hideView()
        binding.bannerShimmerLayout.startShimmer()
        binding.bannerShimmerLayout.showView()
        binding.faqLayout.assetQuestionShimmerLayout.startShimmer()
        binding.faqLayout.assetQuestionShimmerLayout.showView()
        binding.faqLayout.clQuestion.hideView()
        binding.tvBanner.hideView()
        binding.layoutReferredList.referredFriendsShimmerLayout.showView()
        binding.layoutReferredList.referredFriendsShimmerLayout.startShimmer()
        binding.layoutReferredList.tvReferredFriends.hideView()
        binding.layoutReferredList.rvReferred.hideView()
        viewModel.getReferralHomePageData()
        // Referred friends shown on the home page are filtered by these statuses
        viewModel.getReferralListOnHomePage(
                listOf(
                        "pending".uppercase(),
                        "ready_to_claim".uppercase(),
                        "claimed".uppercase()
                )
        )
    }

    /**
     * The status argument is not read, and the Int id is widened to Long for the reward request;
     * the loading indicator is shown before the call starts.
     */
    override fun onClaimClick(id: Int, status: String) {
        showLoading()
        viewModel.referralRewardById(false, id.toLong())
    }

    /**
     * When isSuccess is false no request is sent and only a toast appears, but the click event
     * below is tracked in both cases.
     */
    override fun onRemindClick(id: Int, isSuccess: Boolean) {
        if (isSuccess) {
            showLoading()
            viewModel.sendReferralReminder(id)
        } else {
            Toast.makeText(
                    this, this.getString(
                    R.string.notification_already_send
            ), Toast.LENGTH_SHORT
            ).show()
        }
        eventHelper.trackEvent("referral_remind_clicked")
    }

    /**
     * Sends the same source value twice, once in the map and once in the Bundle; for example,
     * property "all" yields a map entry and a Bundle string, both under CT_SOURCE with the value
     * "all".
     */
    fun trackTabClick(property: String) {
        val map = HashMap<String, Any>()
        val bundle = Bundle()
        map[EventTracker.CT_SOURCE] = property
        bundle.putString(EventTracker.CT_SOURCE, property)
        eventHelper.trackEventWithParamsAndBundle(
                "referral_tab_clicked",
                map,
                bundle
        )
    }

    /**
     * Swaps the whole referral content for the error layout; a null message leaves whatever text
     * tvError already holds.
     */
    fun showError(message: String?) {
        binding.clReferralError.showView()
        binding.clReferral.hideView()
        if (message != null) {
            binding.tvError.text = message
        }
    }

    /**
     * Title and description both come from string resources, so they follow the device locale.
     */
    override fun showClaimLimitDialog() {
        val title = resources.getString(R.string.claim_limit_pass_title)
        val message = resources.getString(R.string.claim_limit_pass_description)
        BaseSingleButtonBottomSheetDialog(
                this,
                title,
                message,
                ""
        ).show()
    }

    /**
     * The list, its heading and the show-all link always change together; GONE removes them from
     * the layout rather than just hiding them.
     */
    fun setReferredListVisible(isVisible: Boolean) {
        if (isVisible) {
            setVisibilityOnViews(
                    View.VISIBLE,
                    binding.layoutReferredList.rvReferred,
                    binding.layoutReferredList.tvReferredFriends,
                    binding.tvShowAllReferrals
            )
        } else {
            setVisibilityOnViews(
                    View.GONE,
                    binding.layoutReferredList.rvReferred,
                    binding.layoutReferredList.tvReferredFriends,
                    binding.tvShowAllReferrals
            )
        }
    }
}

/**
 * The header's scroll listener of the merged class app.dispatch.ScreenCallbackDispatcher, taken out
 * of it so that this screen does not wait for the screens of its other callbacks.
 */
class ReferralHeaderScrollListener(@JvmField val activity: Any) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Throws ClassCastException if the listener was built with anything other than this
        // activity.
        val referralActivity = activity as ReferralActivity
        // scrollY is the new vertical offset and oldScrollY the old one. Scrolling down shows the compact
        // header. Reaching the top restores the full one. Scrolling up elsewhere leaves both as
        // they are.
        if (scrollY > oldScrollY) {
            referralActivity.binding.header.root.showView()
            referralActivity.binding.clHeader.hideView()
        }
        // Checked after the downward test, so the top always wins. Scrolling from 40 to 0 fails
        // the first test and passes this one, restoring the full header; scrolling from 0 to 10
        // passes only the first, showing the compact one.
        if (scrollY == 0) {
            referralActivity.binding.header.root.hideView()
            referralActivity.binding.clHeader.showView()
        }
    }
}
