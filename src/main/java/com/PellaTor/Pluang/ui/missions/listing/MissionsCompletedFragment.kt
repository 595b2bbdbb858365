/*
 * Lists the user's finished missions by status, one tab per status, in a paged list, and lets the
 * user claim a reward or open a mission. Each tab change, pull to refresh, start of the fragment
 * or closed dialog calls loadMissions. loadMissions swaps the single paging subscription that
 * feeds the adapter. A load-state listener then switches between shimmer, list and empty views.
 * Claims go to the shared view model, and its responses return through observers that can show the
 * claim-reward bottom sheet. The binding lives from onCreateView to onDestroyView, and every view
 * access between those points assumes it is set.
 */
package com.pellator.Pluang.ui.missions.listing

import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentMissionsCompletedBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import app.missions.callbacks.MissionsCompletedObserver
import com.pellator.Pluang.ui.missions.MissionsViewModel
import com.pellator.Pluang.ui.missions.adapter.MissionsCompletedPagingAdapter
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

/**
 * Acts as the click callback of its own paging adapter, so item taps and action taps come back to
 * the methods below.
 */
class MissionsCompletedFragment : BaseAndroidFragment(), MissionsCompletedPagingAdapter.onMissionsClick {
    var binding: FragmentMissionsCompletedBinding? = null
    /**
     * Starts as the status of tab 0, so a refresh or reload before any tab change asks for that
     * status.
     */
    var selectedStatus: String? = "READY_TO_CLAIM"
    lateinit var missionsCompletedAdapter: MissionsCompletedPagingAdapter
    lateinit var viewModel: MissionsViewModel
    /**
     * Holds the only live paging stream. It is disposed before each reload and when the view is
     * destroyed.
     */
    private var missionsSubscription: Disposable? = null

    companion object {
        const val initialIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares one view model instance with anything
        // else using that activity as its owner.
        viewModel = ViewModelProvider(requireActivity())[MissionsViewModel::class.java]
        if (activity != null && isAdded) {
            val binding = binding!!
            missionsCompletedAdapter = MissionsCompletedPagingAdapter(this)
            val linearLayoutManager = LinearLayoutManager(context)
            binding.rvCompletedMissions.apply {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                // The footer adapter shows the paging append state below the last item.
                adapter =
                    missionsCompletedAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
            }
            // The first load uses the fixed tab 0 status. onStart then reloads with
            // selectedStatus, and that call replaces this subscription.
            loadMissions("READY_TO_CLAIM")
            val selectedTab =
                binding.statusTabLayout.getTabAt(this.binding!!.statusTabLayout.selectedTabPosition)
            if (selectedTab != null && isAdded) {
                val tabCount = this.binding!!.statusTabLayout.tabCount

                for (i in 0 until tabCount) {
                    // The first child of the TabLayout is taken as the strip that holds the tab
                    // views. For 4 tabs, tabs 0 to 2 get an 8dp end margin and tab 3 gets none,
                    // which leaves gaps only between tabs.
                    val tabStrip = this.binding!!.statusTabLayout.getChildAt(0) as ViewGroup
                    val tabView = tabStrip.getChildAt(i)
                    val params = tabView.layoutParams as ViewGroup.MarginLayoutParams

                    if (i == this.binding!!.statusTabLayout.tabCount - 1) {
                        params.setMargins(0, 0, 0, 0)
                    } else {
                        params.setMargins(0, 0, dpToPx(requireContext(), 8f), 0)
                    }
                    tabView.requestLayout()
                }
                this.binding!!.statusTabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // A position outside 0 to 3 leaves selectedStatus at its previous value,
                        // so the reload below repeats the last status.
                        when (tab.position) {
                            0 -> {
                                selectedStatus = "READY_TO_CLAIM"
                            }

                            1 -> {
                                selectedStatus = "CLAIMED"
                            }

                            2 -> {
                                selectedStatus = "UNFINISHED"
                            }

                            3 -> {
                                selectedStatus = "MISSED"
                            }

                        }
                        selectedStatus?.let { status ->
                            val tabBinding = this@MissionsCompletedFragment.binding!!
                            // Shows the shimmer and hides the list before the new page data
                            // arrives, so the old tab's items are not shown under the new tab.
                            tabBinding.missionsShimmerLayout.showView()
                            tabBinding.missionsShimmerLayout.startShimmer()
                            tabBinding.rvCompletedMissions.hideView()
                            tabBinding.statusTabLayout.showView()
                            tabBinding.rvCompletedMissions.scrollToPosition(0)
                            loadMissions(status = status)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
                )
            }
            binding.swipeToRefresh.setOnRefreshListener {
                // The spinner is stopped at once. Loading feedback comes from the shimmer, which
                // the load-state listener drives.
                binding.swipeToRefresh.isRefreshing = false
                loadMissions(status = selectedStatus)
            }
        }
        if (activity != null && isAdded) {
            val binding = binding!!
            // Derives the visible views from each paging state. A refresh that is Loading shows
            // shimmer. A finished refresh with no items shows the empty state. Anything else shows
            // the list, and then any Error found in prepend, append or refresh (checked in that
            // order) hides the list again and toasts its message.
            missionsCompletedAdapter.addLoadStateListener { loadState ->
                // Handle Loading state
                val isLoading = loadState.refresh is LoadState.Loading
                if (isLoading) {
                    binding.missionsShimmerLayout.showView()
                    binding.missionsShimmerLayout.startShimmer()
                    binding.rvCompletedMissions.hideView()
                    binding.clEmptyState.hideView()
                } else {
                    // A refresh that failed is not NotLoading, so it skips the empty branch even
                    // with zero items. It reaches the error handling below.
                    val isRefreshComplete = loadState.refresh is LoadState.NotLoading

                    // Handle empty data
                    if (isRefreshComplete && missionsCompletedAdapter.itemCount < 1) {
                        binding.missionsShimmerLayout.stopShimmer()
                        binding.missionsShimmerLayout.hideView()
                        binding.rvCompletedMissions.hideView()
                        binding.clEmptyState.showView()
                    } else {
                        // Handle success state (data loaded successfully)
                        binding.missionsShimmerLayout.stopShimmer()
                        binding.missionsShimmerLayout.visibility = View.GONE
                        binding.rvCompletedMissions.showView()
                        binding.clEmptyState.hideView()
                        // Forces a full rebind of the rows on each non-loading state change.
                        missionsCompletedAdapter.notifyDataSetChanged()
                        // Handle error state from prepend, append or refresh
                        val errorState = loadState.prepend as? LoadState.Error
                            ?: loadState.append as? LoadState.Error
                            ?: loadState.refresh as? LoadState.Error
                        // The error views override the success views set just above. For example,
                        // if append fails after one page has loaded, the list is hidden and the
                        // empty state is shown.
                        errorState?.let { error ->
                            binding.missionsShimmerLayout.stopShimmer()
                            binding.missionsShimmerLayout.hideView()
                            binding.rvCompletedMissions.hideView()
                            binding.clEmptyState.showView()

                            // Show the error message
                            Toast.makeText(context, error.error.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            }
        }
        if (activity != null && isAdded) {
            // The claimed reward's sheet and the errors, by the fragment's observer.
            viewModel.claimRewardResponse.observe(viewLifecycleOwner, MissionsCompletedObserver(this, 0))
            // Both observers use the same observer class and differ only in the second argument.
            viewModel.errors.observe(viewLifecycleOwner, MissionsCompletedObserver(this, 1))
        }
    }

    override fun onCodeAction(title: String?, desc: String?) {
        // Shows the dialog only when both texts are present. It opens with the single button that
        // just dismisses.
        if (!title.isNullOrEmpty() && !desc.isNullOrEmpty()) {
            showClaimRewardDialog(false, title = title, description = desc)
        }
    }

    override fun onItemClick(missionId: Int) {
        if (activity != null && isAdded) {
            // The claim result is not returned here. It arrives later through claimRewardResponse
            // or errors, which are observed in onViewCreated.
            resetActivityState()
            viewModel.claimMissionReward(ClaimRewardRequest(missionId = missionId))
        }
    }

    override fun onMissionAction(actionUrl: String?, card_type: String?, mission_id: Int?) {
        if (activity != null && isAdded) {
            // The "referral" action URL wins over a mission id. Without either one, the tap does
            // nothing.
            if (actionUrl != null && actionUrl == "referral") {
                trackMissionClick(card_type = "referral", tabName = "completed")
                startActivity(ReferralActivity.createIntent(requireActivity()))
            }else if(mission_id != null){
                trackMissionClick(card_type = card_type, tabName = "completed")
                startActivity(MissionsDetailsActivity.createIntent(requireActivity(), mission_id.toLong()))
            }
        }
    }

    /**
     * Builds and shows the claim-reward bottom sheet. isTitleRefresh takes precedence, then
     * isSeeOtherMissionVisible false, then the default "see other missions" button.
     */
    fun showClaimRewardDialog(
        isSeeOtherMissionVisible: Boolean = true,
        title: String?,
        description: String?,
        imageUrl: String? = null,
        isTitleRefresh: Boolean = false
    ) {
        // Returns without showing anything once the fragment is detached, because the dialog needs
        // a context and the activity.
        if (!isAdded || context == null || activity == null) return
        val dialog =
            BaseBottomSheetDialog(
                requireContext(),
                R.layout.bottom_dialog_claim_reward,
                true
            )
        val btnClaim = dialog.findViewById<AppCompatButton>(R.id.btn_share)
        val ivClaim = dialog.findViewById<AppCompatImageView>(R.id.iv_claim)
        val tvClaimDone = dialog.findViewById<AppCompatTextView>(R.id.tv_done)
        val tvClaimHeading = dialog.findViewById<AppCompatTextView>(R.id.tv_claim_heading)
        val tvClaimDesc = dialog.findViewById<AppCompatTextView>(R.id.tv_claim_desc)
        val cancelIv = dialog.findViewById<AppCompatImageView>(R.id.cancel_iv)
        val animationView = dialog.findViewById<LottieAnimationView>(R.id.anim)
        // Without an image URL the image view is hidden rather than left empty.
        if(!imageUrl.isNullOrEmpty())
            ImageHelper.loadImage(requireContext(), imageUrl, ivClaim, R.color.gray1e)
        else ivClaim?.hideView()
        // Empty or null texts keep the layout's own heading and description. The isTitleRefresh
        // branch below assigns them without that check.
        if (!title.isNullOrEmpty())
            tvClaimHeading?.text = title
        if (!description.isNullOrEmpty())
            tvClaimDesc?.text = description
        // The done label is hidden in every mode.
        tvClaimDone?.hideView()
        if (isTitleRefresh) {
            tvClaimHeading?.text = title
            tvClaimDesc?.text = description
            btnClaim?.text = getString(R.string.complete_verification)
            btnClaim?.setOnClickListener {
                dialog.dismiss()
                // Reloads the current tab before opening the referral screen.
                loadMissions(status = selectedStatus)
                trackMissionClick(card_type = "referral", tabName = "completed")
                if (activity != null && isAdded) {
                    startActivity(ReferralActivity.createIntent(requireActivity()))
                }
            }
        } else if(!isSeeOtherMissionVisible){
            btnClaim?.text = getString(R.string.understood_text)
            btnClaim?.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            btnClaim?.text = getString(R.string.see_other_missions)
            btnClaim?.setOnClickListener {
                dialog.dismiss()
                loadMissions(status = selectedStatus)
            }
        }
        cancelIv?.setOnClickListener {
            dialog.dismiss()
        }

        // Forces the sheet fully expanded so the whole layout is visible without dragging.
        dialog.findViewById<View>(com.PellaTor.R.id.design_bottom_sheet)?.let {
            val bottomSheetBehaviour =
                BottomSheetBehavior.from(it)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        animationView?.playAnimation()
        // Any dismissal reloads the current status, including the cancel icon. When a button also
        // reloads, loadMissions disposes whichever subscription came first, so only one stream
        // stays attached.
        dialog.setOnDismissListener {
            loadMissions(status = selectedStatus)
        }
        dialog.show()
    }

    /**
     * Disposes the previous stream before subscribing, so pages from an earlier status cannot
     * reach the adapter after a switch. Each emitted PagingData is handed to the adapter, tied to
     * the fragment lifecycle. A stream error is only toasted, and only while a context exists.
     */
    fun loadMissions(status: String?){
        missionsSubscription?.dispose()
        missionsSubscription = viewModel.getMissionsCompletedListData(status?.uppercase().toString()).subscribe({
            missionsCompletedAdapter.submitData(lifecycle, it)
        }, { error ->
            context?.let { Toast.makeText(it, error.message, Toast.LENGTH_LONG).show() }
        })
    }

    /**
     * Sends the same keys in both the map and the bundle. card_type is left out of both when it is
     * null.
     */
    private fun trackMissionClick(card_type: String?, tabName: String) {
        val map = hashMapOf<String, Any>()
        card_type?.let { map["card_type"] = it }
        map["tab_name"] = tabName
        val bundle = Bundle().apply {
            card_type?.let { putString("card_type", it) }
            putString("tab_name", tabName)
        }
        eventHelper.trackEventWithParamsAndBundle(
            "missions_card_clicked",
            map,
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the binding that onViewCreated dereferences with !!, so onViewCreated must run
        // after this.
        binding = FragmentMissionsCompletedBinding.inflate(inflater, container, false)
        return binding?.root
            ?: throw IllegalStateException("FragmentMissionsCompletedBinding is not initialized")
    }

    override fun onStart() {
        super.onStart()
        if (activity != null && isAdded) {
            // Runs on every start, including a return from ReferralActivity or
            // MissionsDetailsActivity, so the list reflects the current tab's latest data.
            loadMissions(selectedStatus)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared, so no callback delivers data to the adapter
        // after the view is gone.
        missionsSubscription?.dispose()
        missionsSubscription = null
        binding = null
    }
}
