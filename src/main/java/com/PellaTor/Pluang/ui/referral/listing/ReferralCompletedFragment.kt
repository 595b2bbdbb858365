/*
 * Shows the referrals with status CLAIMED in a paged list, and switches between a shimmer
 * placeholder, the list and an empty state. onViewCreated gets the view model scoped to the
 * activity, builds the adapter and registers a load-state listener. Each onResume subscribes to a
 * new referral stream and passes its pages to the adapter. onPause disposes that subscription, so
 * the data is requested again on every resume. This flow depends on onViewCreated running before
 * onResume, because the lateinit viewModel and referralAdapter are set there.
 */
package com.pellator.Pluang.ui.referral.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.PellaTor.R
import com.PellaTor.databinding.FragmentCompleteReferralBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.referral.ReferralViewModel
import com.pellator.Pluang.ui.referral.adapter.ReferralListAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import io.reactivex.disposables.Disposable

class ReferralCompletedFragment : BaseAndroidFragment(), ReferralListAdapter.onRefferalClick {

    /**
     * Set in onCreateView and read afterwards with !!.
     */
    private var binding: FragmentCompleteReferralBinding? = null
    /**
     * Scoped to the activity, so this fragment shares the instance with anything else that asks
     * for it from the same activity.
     */
    lateinit var viewModel: ReferralViewModel
    lateinit var referralAdapter: ReferralListAdapter
    /**
     * Kept so that onPause can dispose of the subscription that onResume started.
     */
    private var referralSubscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_complete_referral, container, false)
        binding = FragmentCompleteReferralBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        if(isAdded) {
            // Calling submitData with the fragment's lifecycle ties the paging work to that
            // lifecycle.
            referralSubscription = viewModel.getReferralListData(listOf("CLAIMED".uppercase())).subscribe { referralAdapter.submitData(lifecycle, it) }
        }
    }

    override fun onPause() {
        referralSubscription?.dispose()
        // Setting this to null means a later onPause with no new subscription disposes of nothing.
        referralSubscription = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(ReferralViewModel::class.java)

        if(isAdded ) {
            // A null source means every holder gets a null userStatus.
            referralAdapter = ReferralListAdapter(this, null)

            val layoutManager = LinearLayoutManager(context)

            binding!!.run {
                rvCompletedReferral.setHasFixedSize(true)
                rvCompletedReferral.layoutManager = layoutManager
                // The footer adapter shows the append load state below the list.
                rvCompletedReferral.adapter = referralAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
            }

        }

        // When the fragment is not added, the adapter was never created, so returning here keeps
        // the lateinit adapter from being read.
        if(activity == null || !isAdded) {
            return
        }

        // Captured once, so the listener below always uses this binding.
        val currentBinding = binding!!

        // detecting load state
        referralAdapter.addLoadStateListener { loadStates ->

            // detects for cases where paging is still loading contents
            val loading = loadStates.refresh is LoadState.Loading
            // The order of the branches matters. For example, a refresh that ends with
            // LoadState.Error is neither Loading nor NotLoading, so it reaches the last branch,
            // which shows the list and the error toast.
            when {
                loading -> {
                    currentBinding.referralShimmerLayout.showView()
                    currentBinding.referralShimmerLayout.startShimmer()
                    currentBinding.rvCompletedReferral.hideView()
                    currentBinding.clEmptyState.hideView()
                }
                // detects for empty cases or cases where data is not paging
                loadStates.refresh is LoadState.NotLoading && referralAdapter.itemCount < 1 -> {
                    // List is Empty
                    currentBinding.referralShimmerLayout.stopShimmer()
                    currentBinding.referralShimmerLayout.visibility = View.GONE
                    currentBinding.rvCompletedReferral.hideView()
                    currentBinding.clEmptyState.showView()
                }
                else -> {
                    currentBinding.referralShimmerLayout.stopShimmer()
                    currentBinding.referralShimmerLayout.visibility = View.GONE
                    currentBinding.rvCompletedReferral.showView()
                    currentBinding.clEmptyState.hideView()

                    referralAdapter.notifyDataSetChanged()

                    // getting the error
                    val error = when {
                        // The checks run in the order prepend, then append, then refresh, and the
                        // first error found wins, so at most one toast is shown per callback.
                        loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                        loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                        loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                        else -> null
                    }
                    error?.let {
                        currentBinding.referralShimmerLayout.stopShimmer()
                        currentBinding.referralShimmerLayout.visibility = View.GONE
                        Toast.makeText(
                            context, it.error.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun onReferralClicked(id: Int, status: String) {

    }

    override fun onRefreshRequested() {

    }
}
