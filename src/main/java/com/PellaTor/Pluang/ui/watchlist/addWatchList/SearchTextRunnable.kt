/*
 * Applies the search box text to WatchListAddFragment in two hops: mode 0 only reposts a copy of
 * itself with mode 1 onto the UI thread, and any other mode does the work there. A non-blank
 * trimmed query starts refreshSearchResults in the fragment's lifecycleScope. A blank one restores
 * the browse list with its load-state footer, the tab layout and the selected tab's content.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList

import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.showView
import kotlinx.coroutines.launch

class SearchTextRunnable(
    private val fragment: WatchListAddFragment,
    private val text: Editable,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // With no attached activity the call does not run, so the repost is dropped and
                // nothing changes.
                fragment.activity?.runOnUiThread(
                    SearchTextRunnable(fragment, text, 1)
                )
            }

            else -> {
                // Skipped once the fragment is not added, so binding and lifecycleScope are not
                // touched after it detaches.
                if (fragment.isAdded) {
                    // The Editable is read at run time, so edits made after posting are included;
                    // "  btc " becomes "btc", and all-space input counts as empty.
                    val query = text.toString().trim()
                    if (query.isNotEmpty()) {
                        fragment.lifecycleScope.launch {
                            fragment.refreshSearchResults(query)
                        }
                    } else if (query.isEmpty()) {
                        fragment.apply {
                            binding!!.addWatchlistRv.adapter =
                                addWatchlistAdapter.withLoadStateFooter(
                                    PaginateLoadStateAdapter()
                                );binding!!.addWatchlistRv.visibility = View.VISIBLE
                            binding!!.tabLayoutWatchlist.showView()
                            loadTabContent(binding!!.tabLayoutWatchlist.selectedTabPosition)
                        }
                    }
                }
            }
        }
    }
}
