/*
 * Shows a paged list of missions, either available or ongoing depending on the
 * IS_AVAILABLE_MISSION argument, and opens the referral or mission detail screen when a card is
 * tapped. onCreateView inflates the binding, and onViewCreated builds the adapter and wires
 * listeners and observers to an activity-scoped view model. onStart and swipe-to-refresh call
 * loadMissions, which subscribes to the matching paging stream and pushes each result into the
 * adapter. A load-state listener switches between shimmer, list and empty state. onDestroyView
 * disposes the subscription and clears view references, so binding is non-null only between
 * onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.missions.listing

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentMissionsBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMissionsSingleButtonEditTextBottomSheetDialog
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.missions.MissionsViewModel
import com.pellator.Pluang.ui.missions.adapter.MissionsPagingAdapter
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import app.mapper.ViewUtils
import app.missions.callbacks.MissionsFragmentObserver
import app.missions.clicks.MissionCodeDialogClickListener
import io.reactivex.disposables.Disposable
import java.util.HashMap

class MissionsFragment : BaseAndroidFragment(),
    MissionsPagingAdapter.onMissionsClick{

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses below assume the view
     * currently exists.
     */
    var binding: FragmentMissionsBinding? = null
    var gradientBackground: GradientDrawable? = null
    var headerView: AppCompatTextView? = null
    var secretCodeDialog : BaseMissionsSingleButtonEditTextBottomSheetDialog? = null
    /**
     * Assigned in onViewCreated only when isAdded holds, and loadMissions and the load-state
     * listener read it, so both rely on that step having run.
     */
    lateinit var missionsAdapter : MissionsPagingAdapter
    lateinit var viewModel: MissionsViewModel
    /**
     * Defaults to false, meaning the ongoing list when no arguments are given; it also picks the
     * tab name sent to analytics and the empty-state text.
     */
    private var isAvailable = false
    /**
     * Kept so each reload can dispose the previous stream before subscribing again.
     */
    private var missionsSubscription: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the view goes away stops the old stream from submitting pages to an
        // adapter whose view is gone.
        missionsSubscription?.dispose()
        missionsSubscription = null
        binding = null
        gradientBackground = null
        headerView = null
        secretCodeDialog = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMissionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Sends the same two values both as a map and as a bundle, for example cardType "referral" on
     * the available tab gives card_type=referral and tab_name=available.
     */
    fun trackCardClick(cardType: String, tabName: String) {
        val params = HashMap<String, Any>()
        params["card_type"] = cardType
        params["tab_name"] = tabName
        eventHelper.trackEventWithParamsAndBundle(
            "missions_card_clicked",
            params,
            ViewUtils.createBundleWithStrings(
                "tab_name",
                tabName,
                "card_type",
                cardType
            )
        )
    }

    override fun onMissionClicked(typeName: String?, cardType: String?, missionId: Int?) {
        // Guards against clicks arriving after the fragment is detached, where requireActivity
        // would throw.
        if (activity != null && isAdded) {
            // Referral cards open ReferralActivity whatever the missionId; any other card needs a
            // non-null missionId, or the click is ignored.
            if (typeName == "referral") {
                trackCardClick("referral", if (isAvailable) "available" else "ongoing")
                startActivity(ReferralActivity.createIntent(requireActivity()))
            } else if (missionId != null) {
                // A null or empty card type skips tracking but still opens the detail screen.
                cardType.let {
                    if ((it != null) && it.isNotEmpty()){
                        trackCardClick(it, if (isAvailable) "available" else "ongoing")
                    }
                }
                // The Int id is widened to Long for the intent.
                startActivity(MissionsDetailsActivity.createIntent(requireActivity(), missionId.toLong()))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the view model is shared with anything else using the same
        // activity scope.
        viewModel = ViewModelProvider(requireActivity()).get(MissionsViewModel::class.java)
        binding!!.let { binding ->
            if (isAdded){
                arguments?.let {
                    // A missing key reads as false, which selects the ongoing list.
                    isAvailable = it.getBoolean("IS_AVAILABLE_MISSION")
                }
                // The second argument is true for the ongoing list and false for the available
                // one.
                missionsAdapter = MissionsPagingAdapter(
                    this@MissionsFragment,
                    !isAvailable
                )
                val linearLayoutManager = LinearLayoutManager(context)
                binding.rvMissions.apply {
                    setHasFixedSize(true)
                    layoutManager = linearLayoutManager
                    // withLoadStateFooter wraps the adapter so the footer reflects the append load
                    // state at the list end.
                    adapter = missionsAdapter.withLoadStateFooter(
                        PaginateLoadStateAdapter()
                    )
                }

                binding.missionsSecretCodeLayout.setOnClickListener(MissionCodeDialogClickListener(this@MissionsFragment, 12))

                binding.swipeToRefresh.setOnRefreshListener {
                    if(activity!=null&& isAdded){
                        loadMissions()
                    }
                    // Cleared at once because the paging load state, not the swipe spinner, drives
                    // the shimmer.
                    binding.swipeToRefresh.isRefreshing = false
                }
            }


            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed.
            if (activity != null && isAdded) {
                viewModel.errors.observe(viewLifecycleOwner, MissionsFragmentObserver(this@MissionsFragment, 0))
                // A code accepted closes the dialog and shows the mission it unlocked.
                viewModel.missionsSecretCode.observe(viewLifecycleOwner, MissionsFragmentObserver(this@MissionsFragment, 1))
            }

            if (activity != null && isAdded) {
                // Switches between shimmer, list and empty state as the paging load state changes
                missionsAdapter.addLoadStateListener { loadState ->
                    when {
                        loadState.refresh is LoadState.Loading -> {
                            binding.missionsShimmerLayout.showView()
                            binding.missionsShimmerLayout.startShimmer()
                            binding.rvMissions.hideView()
                            binding.clEmptyState.hideView()
                        }
                        // A finished refresh with zero items shows the empty state, worded by
                        // isAvailable.
                        loadState.refresh is LoadState.NotLoading && missionsAdapter.itemCount < 1 -> {
                            binding.missionsShimmerLayout.stopShimmer()
                            binding.missionsShimmerLayout.hideView()
                            binding.rvMissions.hideView()
                            binding.clEmptyState.showView()

                            if (isAvailable) {
                                binding.tvEmptyStateHeader.setText(getString(R.string.no_available_mission_here))
                            } else {
                                binding.tvEmptyStateHeader.setText(getString(R.string.no_ongoing_mission_here))
                            }
                        }
                        else -> {
                            // Also reached when refresh ends in Error, which the errorState check
                            // below then handles.
                            binding.missionsShimmerLayout.stopShimmer()
                            binding.missionsShimmerLayout.visibility = View.GONE
                            binding.rvMissions.showView()
                            binding.clEmptyState.hideView()

                            missionsAdapter.notifyDataSetChanged()
                            // Takes the first error in the order prepend, append, refresh; for
                            // example an append error with refresh NotLoading yields the append
                            // error.
                            val errorState = loadState.prepend as? LoadState.Error
                                ?: loadState.append as? LoadState.Error
                                ?: loadState.refresh as? LoadState.Error

                            // Any error hides the list, even items already loaded, shows the empty
                            // state and toasts the error message.
                            errorState?.let {
                                binding.missionsShimmerLayout.stopShimmer()
                                binding.missionsShimmerLayout.hideView()
                                binding.rvMissions.hideView()
                                binding.clEmptyState.showView()

                                if (isAvailable) {
                                    binding.tvEmptyStateHeader.setText(getString(R.string.no_available_mission_here))
                                } else {
                                    binding.tvEmptyStateHeader.setText(getString(R.string.no_ongoing_mission_here))
                                }
                                Toast.makeText(context, it.error.message, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (activity != null && isAdded) {
            // Runs each time the fragment starts, so returning from a detail screen reloads the
            // list.
            loadMissions()
        }
    }

    fun loadMissions() {
        if (activity != null && isAdded) {
            // Disposing first keeps two streams from submitting into the same adapter.
            missionsSubscription?.dispose()
            if (isAvailable) {
                // submitData is bound to the view lifecycle, so collecting the paging data stops
                // when the view is destroyed.
                missionsSubscription = viewModel.getMissionsAvailableListData().subscribe { pagingData ->
                    missionsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                }
            } else {
                missionsSubscription = viewModel.getMissionsOngoingMissionsListData().subscribe { pagingData ->
                    missionsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                }
            }
        }
    }

    companion object
}
