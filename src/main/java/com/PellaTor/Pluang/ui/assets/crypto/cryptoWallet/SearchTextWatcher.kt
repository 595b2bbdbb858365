/*
 * Debounces typing in the choose-wallet search field and switches the coin list between search
 * results and the full list. Each keystroke cancels the activity's pending search and posts a new
 * one 300 ms later on the main looper. When that task runs, a non-empty query gets a fresh
 * load-state listener on the search adapter and a search request to the view model. A blank query
 * puts the default adapter back and calls setupConcatAdapter. Only one search listener stays
 * registered at a time.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.callbacks.ActionDispatcher
import com.PellaTor.R
import com.PellaTor.databinding.ActivityChooseWalletBinding
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import kotlinx.coroutines.launch

class SearchTextWatcher(
    private val binding: ActivityChooseWalletBinding,
    private val activity: CryptoChooseWalletActivity
) : TextWatcher {

    /**
     * Removed from the search adapter before a new one is added, so repeated searches do not stack
     * listeners that all write to the same views.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed before text changes
    }

    /**
     * This runs before afterTextChanged posts the new task. Typing "b", "t", "c" within 300 ms
     * therefore leaves only the task from "c".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Remove previous callbacks to avoid duplicate calls
        activity.searchHandler?.removeCallbacksAndMessages(null)

        // Manage visibility of the clear icon
        with(binding.ivCross) {
            // Shown whenever the field still holds any text.
            if (!s.isNullOrEmpty()) showView() else hideView()
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            activity.searchHandler = Handler(Looper.getMainLooper()).apply {
                // The task keeps the live Editable and reads it only when it fires, so it sees the
                // field's text at that moment.
                postDelayed({ handleSearchTextChange(it) }, 300)
            }
        }
    }

    /**
     * Handles the search text change logic, updating the adapter and its state.
     */
    private fun handleSearchTextChange(editable: Editable) {
        // Trimming makes a query of only spaces count as cleared.
        val searchQuery = editable.toString().trim()
        
        if (searchQuery.isNotEmpty()) {
            val adapter = activity.searchAdapter
            
            loadStateListener?.let { adapter.removeLoadStateListener(it) }

            // Set up load state listener
            val listener: (CombinedLoadStates) -> Unit = { loadState ->
                val isRefreshing = loadState.refresh is LoadState.Loading
                
                when {
                    isRefreshing -> {
                        binding.layoutChooseWalletShimmer.visibility = View.VISIBLE
                        binding.layoutChooseWalletShimmer.startShimmer()
                        binding.rvCoins.visibility = View.GONE
                        binding.tvNoResultFound.hideView()
                    }

                    // Unlike the default list, an empty finished search shows the no-result text.
                    loadState.refresh is LoadState.NotLoading && adapter.itemCount < 1 -> {
                        binding.rvCoins.visibility = View.GONE
                        binding.layoutChooseWalletShimmer.stopShimmer()
                        binding.layoutChooseWalletShimmer.visibility = View.GONE
                        binding.tvNoResultFound.showView()
                    }

                    else -> {
                        binding.layoutChooseWalletShimmer.stopShimmer()
                        binding.layoutChooseWalletShimmer.visibility = View.GONE
                        binding.rvCoins.visibility = View.VISIBLE
                        binding.tvNoResultFound.hideView()
                    }
                }

                // Handle any errors
                val errorState = when {
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }

                errorState?.let {
                    showCustomToast(
                        100,
                        activity,
                        activity.getString(R.string.oops_message)
                    )
                }
            }
            adapter.addLoadStateListener(listener)
            loadStateListener = listener

            // Load paging data asynchronously
            activity.lifecycleScope.launch {
                // Launched in lifecycleScope, this runs on the main thread and does not start if
                // the activity's lifecycle is already destroyed; the adapter is wrapped in a new
                // footer each time.
                binding.rvCoins.adapter = adapter.withLoadStateFooter(PaginateLoadStateAdapter())
                
                // With a null mode the search adapter is shown, but no search is requested.
                activity.mode?.let { mode ->
                    activity.cryptoWalletViewModel.getSearchedAsset(
                        searchQuery,
                        mode
                    ).subscribe(ActionDispatcher(activity, 0))
                }
            }
        } else if (searchQuery.isEmpty()) {
            // Reset UI when search is cleared
            binding.tvNoResultFound.hideView()
            
            // The search adapter's listener stays attached after clearing and is only removed on
            // the next non-empty search.
            val adapter = activity.cryptoChooseWalletAdapter.withLoadStateFooter(
                PaginateLoadStateAdapter()
            )
            
            binding.rvCoins.apply {
                this.adapter = adapter
                visibility = View.VISIBLE
            }
            
            // In deposit mode, this immediately replaces the adapter set above with the
            // popular-coins concat adapter, which has no paging footer.
            activity.setupConcatAdapter()
        }
    }
}
