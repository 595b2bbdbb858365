/*
 * Shows a referral list screen: a reward-summary header filled asynchronously through
 * ReferralViewModel, above a tabbed ViewPager with an ongoing page and a completed page. onCreate
 * must inflate the binding, inject dependencies and build the view model before anything touches
 * them. loadRewardSummary shows a shimmer placeholder and starts the fetch; the result and any
 * error come back through LiveData observers. bindRewardSummary is a static helper that shows or
 * hides two text views depending on which summary fields are present.
 */
package com.pellator.Pluang.ui.referral.listing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.referral.callbacks.ReferralListClickListener
import app.referral.callbacks.ReferralListObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityReferralListBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.referral.ReferralViewModel
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.FragmentViewPagerAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.referral.RewardSummaryData
import javax.inject.Inject

class ReferralListActivity : BaseActivity<ReferralViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ReferralViewModel
    lateinit var binding: ActivityReferralListBinding
    /**
     * Kept as a field rather than a local so the pending page stays reachable after onCreate
     * returns.
     */
    lateinit var referralPendingFragment: ReferralPendingFragment

    var rewardSummary: RewardSummaryData? = null
    var userReferralStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this@ReferralListActivity)

        // Runs after injection because viewModelFactory is lateinit, and reading it earlier throws
        // UninitializedPropertyAccessException.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ReferralViewModel::class.java).also {
                it.setReference(this@ReferralListActivity)
            }

        initViews()

        binding.header.apply {
            headerText.text = getString(R.string.referred_friends)
            backButton.setOnClickListener(ReferralListClickListener(this@ReferralListActivity, 0))
        }

        binding.tvPotentialReward.setOnClickListener(ReferralListClickListener(this@ReferralListActivity, 1))


        // The fetch starts before the observers are registered. This is harmless because LiveData
        // delivers its latest value once the activity reaches the started state.
        loadRewardSummary()
        viewModel.rewardSummaryLiveData.observe(this, ReferralListObserver(this@ReferralListActivity, 0))

        viewModel.errorLiveData.observe(this, ReferralListObserver(this@ReferralListActivity, 1))


        //setup viewpager
        val viewPagerAdapter = FragmentViewPagerAdapter(supportFragmentManager)
        val bundle = Bundle()
        // userReferralStatus comes with the summary, after the fragment is set up;
        // ReferralListObserver hands it on then.
        bundle.putString("userReferralStatus", userReferralStatus)
        referralPendingFragment = ReferralPendingFragment()
        referralPendingFragment.arguments = bundle
        viewPagerAdapter.addFragment(
            referralPendingFragment, getString(R.string.ongoing_text)
        )
        val referralCompletedFragment = ReferralCompletedFragment()
        viewPagerAdapter.addFragment(referralCompletedFragment, getString(R.string.completed_text))
        binding.vpReferral.adapter = viewPagerAdapter
        // Opens on index 0, the first page added, which is the ongoing page. The tab layout then
        // makes one tab per adapter page, in that order.
        binding.vpReferral.currentItem = 0
        binding.tabLayout.setupWithViewPager(binding.vpReferral)

    }


    override fun loadRewardSummary() {
        super.loadRewardSummary()
        // The shimmer stands in for clSummary while the request is in flight.
        binding.summaryShimmerLayout.apply { showView() }.startShimmer()
        binding.clSummary.hideView()
        viewModel.getReferralSummary()
    }


    companion object {
        fun createIntent(activity: Activity): Intent = Intent(activity, ReferralListActivity::class.java)

        /**
         * Handles each field separately: a non-null value makes its view visible and sets its
         * text, while null hides the view. For example, content "Rp 50.000" with a null status
         * type shows the first view and hides the second.
         */
        fun bindRewardSummary(
            summary: RewardSummaryData,
            contentSummary: AppCompatTextView,
            statusTypeTextView: AppCompatTextView
        ) {
            summary.rewardSummaryContent?.let {
                contentSummary.showView()
                contentSummary.text = it
            } ?: kotlin.run {
                contentSummary.hideView()
            }
            summary.rewardStatusType?.let {
                statusTypeTextView.showView()
                statusTypeTextView.text = it
            } ?: kotlin.run {
                statusTypeTextView.hideView()
            }
        }
    }

}
