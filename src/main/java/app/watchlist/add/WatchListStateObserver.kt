/*
 * Observes the add-watchlist screen's data and error streams, and kind decides how the incoming
 * value is read. Kind 0 takes the explore-tiles response and builds one tab per tile. Any other
 * kind takes a pair of an error key and an ErrorModel and reports the error.
 */
package app.watchlist.add

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.databinding.FragmentAddWatchlistBinding
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.ExploreTilesResponse

class WatchListStateObserver(
    val fragment: WatchListAddFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(kind) {
            0 -> {
                val user = o as ExploreTilesResponse?
                if (user != null) {
                    // A null response is ignored, and so is one that arrives while the view is not
                    // RESUMED.
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // A null data list and an empty one both take the else branch.
                        if (!user.data.isNullOrEmpty()) {
                            val binding: FragmentAddWatchlistBinding = fragment.binding!!
                            showView(binding.group)
                            hideView(binding.ivCross)
                            fragment.tileItems = user.data
                            // Tabs are added in the order of the data list, each titled with its
                            // tile's title, and tileItems holds the same list the tabs were built
                            // from.
                            user.data!!.forEach {
                                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.title))
                            }
                            (fragment.activity as WatchlistActivity).showActionBar()
                        } else {
                            fragment.showMaintenanceDialog()
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pair = o as Pair<String, ErrorModel>
                // The toast is shown for every error key, including keys that are not matched
                // below.
                Toast.makeText(fragment.activity, pair.second.message, Toast.LENGTH_SHORT).show()

                // Only the tile-load error restores the action bar and shows the maintenance
                // dialog. The host activity must be a WatchlistActivity, or the cast throws.
                when (pair.first) {
                    "getAssetTilesDataError" -> {
                        (fragment.activity as WatchlistActivity).showActionBar()
                        fragment.showMaintenanceDialog()
                    }
                    "getAddWatchlistDataError" -> {
                        // only the toast is shown for this error
                    }
                }
            }
        }
    }
}
