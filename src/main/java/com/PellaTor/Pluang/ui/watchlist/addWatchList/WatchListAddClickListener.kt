/*
 * Handles clicks for WatchListAddFragment views, choosing its behaviour by the action code fixed
 * at construction. Code 0 reveals imageView; 1 logs a done event and launches
 * createWatchlistFromAssets in the fragment's lifecycleScope; 2 hides the keyboard and goes back;
 * every other code hides the keyboard, hides imageView and clears the search text.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.base.BaseAppCompatActivity
import java.util.Objects
import kotlinx.coroutines.launch

class WatchListAddClickListener(
    private val fragment: WatchListAddFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            0 -> {
                fragment.binding!!.imageView.visibility = View.VISIBLE
            }

            1 -> { // Done button
                Objects.toString(fragment.watchlistViewModel.favouriteAssetCodes)
                fragment.eventHelper.trackEvent("add_to_watchlist_done_clicked")
                fragment.lifecycleScope.launch { fragment.createWatchlistFromAssets() }
            }

            2 -> { // Close button
                fragment.apply {
                    // Both hiding the keyboard and back navigation need an activity, so a tap
                    // while detached does nothing.
                    if (activity != null) {
                        BaseAppCompatActivity.hideKeyboard(activity)
                        activity?.onBackPressed()
                    }
                }
            }

            else -> {
                fragment.apply {
                    // The keyboard step needs an activity, but clearing the text still runs
                    // without one.
                    if (activity != null) {
                        BaseAppCompatActivity.hideKeyboard(activity)
                    }
                    binding!!.imageView.visibility = View.GONE
                    binding!!.etSearch.setText("")
                }
            }
        }
    }
}
