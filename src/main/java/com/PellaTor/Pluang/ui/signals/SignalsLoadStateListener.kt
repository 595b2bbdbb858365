/*
 * Maps the paging load states of signalsAdapter onto the signals screen. While a refresh loads,
 * the shimmer runs and the list, empty view, sort bar and learn-more icon are hidden. When a
 * refresh finishes with no items, the empty view appears only for signalsType 0. In any other
 * state the list and controls are shown, and a prepend, append or refresh error is reported in a
 * long Toast.
 */
package com.pellator.Pluang.ui.signals

import android.view.View
import android.widget.Toast
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.PellaTor.databinding.FragmentSignalsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView

/**
 * Implements (CombinedLoadStates) -> Unit so it can be passed to addLoadStateListener.
 */
class SignalsLoadStateListener constructor(
    private val binding: FragmentSignalsBinding,
    private val fragment: SignalsFragment
) : (CombinedLoadStates) -> Unit {


    override fun invoke(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.Loading) {
            binding.signalsShimmerLayout.showView()
            binding.signalsShimmerLayout.startShimmer()
            setVisibilityOnViews(
                View.GONE,
                binding.rvSignals,
                binding.clEmptyView,
                binding.clSortSortBy,
                binding.ivLearnMore
            )
        } else if (loadStates.refresh is LoadState.NotLoading && fragment.signalsAdapter.itemCount < 1) {
            // For a signalsType other than 0 both the list and the empty view stay hidden here.
            binding.signalsShimmerLayout.stopShimmer()
            binding.signalsShimmerLayout.hideView()
            binding.rvSignals.hideView()
            if (fragment.signalsType == 0) {
                binding.clEmptyView.showView()
            }
        } else {
            // A refresh error also lands here, since Error is neither Loading nor NotLoading: the
            // list is shown first and hidden again below.
            binding.signalsShimmerLayout.stopShimmer()
            binding.signalsShimmerLayout.visibility = View.GONE
            binding.rvSignals.showView()
            binding.clEmptyView.hideView()

            fragment.signalsAdapter.notifyDataSetChanged()
            binding.clSortSortBy.showView()
            binding.ivLearnMore.showView()
            val errorState =
                when {
                    loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                    loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                    loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                    else -> null
                }
            errorState?.let {
                binding.signalsShimmerLayout.stopShimmer()
                binding.signalsShimmerLayout.hideView()
                // Only a refresh error hides the list; prepend and append errors leave the loaded
                // items visible.
                if (loadStates.refresh is LoadState.Error) {
                    binding.rvSignals.hideView()
                    binding.clEmptyView.hideView()
                }
                Toast.makeText(
                    fragment.activity,
                    it.error.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
