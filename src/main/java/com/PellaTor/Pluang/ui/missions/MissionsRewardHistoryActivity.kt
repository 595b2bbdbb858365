/*
 * Shows paged mission reward history and switches between a shimmer placeholder, the list and an
 * empty state as the paging load state changes. onCreate injects the factory, gets the view model
 * and wires a paging adapter, whose load-state listener drives every visibility change and shows
 * load errors as a toast. Loading starts in onResume, which builds a fresh Pager and submits its
 * data, and stops in onPause, which disposes that subscription. As a result, the history is
 * fetched again from the first page each time the screen returns.
 */
package com.pellator.Pluang.ui.missions

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.PagingRx
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.databinding.ActivityMissionsRewardHistoryBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.missions.adapter.MissionsRewardsHistoryPagingAdapter
import com.pellator.Pluang.ui.missions.adapter.pagination.MissionsRewardHistoryPagingSource
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MissionsRewardHistoryActivity: BaseActivity<MissionsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: MissionsViewModel
    lateinit var binding: ActivityMissionsRewardHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissionsRewardHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[MissionsViewModel::class.java]
        onViewModelCreated()

        // The adapter is created here, before the load-state listener and onResume use it; it is a
        // lateinit field so that onResume can reach it.
        missionsRewardHistoryAdapter = MissionsRewardsHistoryPagingAdapter()
        val rewardHistoryLayoutManager = LinearLayoutManager(this)
        binding.rvMissionsRewardHistory.setHasFixedSize(true)
        binding.rvMissionsRewardHistory.layoutManager = rewardHistoryLayoutManager
        // The footer added by withLoadStateFooter follows the append state, so only the loading of
        // later pages appears below the rows.
        binding.rvMissionsRewardHistory.adapter =
            missionsRewardHistoryAdapter.withLoadStateFooter(
                PaginateLoadStateAdapter()
            )

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        missionsRewardHistoryAdapter.addLoadStateListener { loadState ->
            when {
                loadState.refresh is LoadState.Loading -> {
                    binding.missionsShimmerLayout.showView()
                    binding.missionsShimmerLayout.startShimmer()

                    binding.rvMissionsRewardHistory.hideView()
                    binding.layoutMissionsRewardHistory.hideView()
                    binding.clEmptyState.hideView()
                }
                // Only a finished refresh with no rows counts as an empty history; a failed
                // refresh does not match here and falls through to the else branch.
                loadState.refresh is LoadState.NotLoading && missionsRewardHistoryAdapter.itemCount < 1 -> {
                    binding.missionsShimmerLayout.stopShimmer()
                    binding.missionsShimmerLayout.hideView()

                    binding.rvMissionsRewardHistory.hideView()
                    binding.layoutMissionsRewardHistory.hideView()
                    binding.clEmptyState.showView()
                }
                else -> {
                    binding.missionsShimmerLayout.stopShimmer()
                    binding.missionsShimmerLayout.hideView()

                    binding.rvMissionsRewardHistory.showView()
                    binding.layoutMissionsRewardHistory.showView()
                    binding.clEmptyState.hideView()
                    // This runs on every load-state update that reaches this branch, redrawing all
                    // visible rows each time.
                    missionsRewardHistoryAdapter.notifyDataSetChanged()

                    var errorState: LoadState.Error? = null
                    // Only one error is reported per update: prepend is checked first, then
                    // append, then refresh, so if append and refresh both failed the toast shows
                    // the append error.
                    when {
                        loadState.prepend is LoadState.Error -> {
                            errorState = loadState.prepend as LoadState.Error
                        }
                        loadState.append is LoadState.Error -> {
                            errorState = loadState.append as LoadState.Error
                        }
                        loadState.refresh is LoadState.Error -> {
                            errorState = loadState.refresh as LoadState.Error
                        }
                    }
                    // A refresh error replaces the list shown just above with the empty state; a
                    // failed next page keeps the rows already shown.
                    errorState?.let {
                        binding.missionsShimmerLayout.hideView()
                        binding.missionsShimmerLayout.stopShimmer()

                        if (loadState.refresh is LoadState.Error) {
                            binding.rvMissionsRewardHistory.hideView()
                            binding.layoutMissionsRewardHistory.hideView()
                            binding.clEmptyState.showView()
                        }
                        Toast.makeText(this, it.error.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new Pager with 10 items per page is built on each resume; by the Paging default the
        // first load asks for three pages, which is 30 items, and later loads ask for 10 each.
        rewardHistoryDisposable = PagingRx.cachedIn(
            PagingRx.getObservable(Pager(PagingConfig(pageSize = 10)) {
                MissionsRewardHistoryPagingSource(viewModel.getMissionsUseCase)
            }), viewModel.viewModelScope
        ).subscribe {
            // submitData is tied to the activity lifecycle, so the adapter stops collecting this
            // data when that lifecycle is destroyed.
            missionsRewardHistoryAdapter.submitData(lifecycle, it)
        }
    }

    override fun onPause() {
        // Disposing here ends the subscription made in onResume, so resuming again does not leave
        // two streams submitting to the same adapter.
        rewardHistoryDisposable?.dispose()
        rewardHistoryDisposable = null
        super.onPause()
    }

    /**
     * Holds a subscription only between onResume and onPause; it is null otherwise.
     */
    private var rewardHistoryDisposable: Disposable? = null

    lateinit var missionsRewardHistoryAdapter: MissionsRewardsHistoryPagingAdapter

    companion object
}
