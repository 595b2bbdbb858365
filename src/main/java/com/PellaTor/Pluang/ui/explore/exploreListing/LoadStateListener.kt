/*
 * Responds to paging load states for the explore list. A refresh in progress shows the shimmer and
 * hides the list; any other state shows the list, starts the first subscription refresh of a load
 * once items exist, and redraws the adapter. Afterwards, any error among prepend, append and
 * refresh hides the shimmer and shows its message as a toast.
 */
package com.pellator.Pluang.ui.explore.exploreListing

import android.widget.Toast

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.PellaTor.databinding.FragmentExploreBinding
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

internal class LoadStateListener(
    private val binding: FragmentExploreBinding,
    private val fragment: ExploreFragment
) : Function1<CombinedLoadStates, Unit> {

    override fun invoke(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.Loading) {
            binding.exploreShimmerLayout.startShimmer()
            binding.exploreShimmerLayout.showView()
            binding.rvExplore.hideView()
        } else {
            binding.exploreShimmerLayout.stopShimmer()
            binding.exploreShimmerLayout.hideView()
            binding.rvExplore.showView()
            val itemCount = fragment.exploreAssetAdapter?.snapshot()?.items?.size ?: 0
            // assetsLoaded turns this into a one-time step per load, since only loadAssetData sets
            // it back to false.
            if (itemCount > 0 && !fragment.assetsLoaded) {
                fragment.refreshVisibleSubscriptions()
                fragment.assetsLoaded = true
            }
            fragment.exploreAssetAdapter?.notifyDataSetChanged()
        }

        var error: LoadState.Error? = null

        // Prepend is checked first, then append, then refresh, so only the first error found is
        // shown.
        if (loadStates.prepend is LoadState.Error)
            error = loadStates.prepend as LoadState.Error
        else if (loadStates.append is LoadState.Error)
            error = loadStates.append as LoadState.Error
        else if (loadStates.refresh is LoadState.Error)
            error = loadStates.refresh as LoadState.Error

        if (error != null) {
            binding.exploreShimmerLayout.stopShimmer()
            binding.exploreShimmerLayout.hideView()
            ErrorHelper.fromThrowable(error.error)
            Toast.makeText(fragment.context, error.error.message, Toast.LENGTH_LONG).show()
        }
    }
}
