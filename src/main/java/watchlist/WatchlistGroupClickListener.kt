/*
 * Handles clicks on the watchlist group list screen. Type 0 acts as a back press. Any other type
 * opens the edit-group screen with the fragment's watchlists serialised to JSON. Both branches do
 * nothing while the fragment is not added, which keeps them from using a detached fragment's
 * activity.
 */
package watchlist

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.ui.watchlist.watchlistGroup.EditWatchlistGroupFragment
import com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListFragment
import com.pellator.Pluang.utils.replaceWatchlistFragment
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

class WatchlistGroupClickListener(
    private val fragment: WatchlistGroupListFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val companion = WatchlistGroupListFragment.Companion
                if (fragment.isAdded) {
                    fragment.activity?.onBackPressed()
                }
            }
            else -> {
                val companion = WatchlistGroupListFragment.Companion
                if (fragment.isAdded) {
                    val gson = Gson()
                    fragment.eventHelper.trackEvent("edit_watchlist_group_clicked")
                    // This removes the first entry from the fragment's own list, not a copy,
                    // before serialising. The JSON therefore omits it, and the list stays
                    // shortened after the click. A null list skips the removal.
                    fragment.watchlists?.removeFirst()
                    val activity = fragment.activity
                    // With no activity, the event has already been tracked and the entry removed,
                    // but no navigation happens.
                    if (activity != null) {
                        val companion2 = EditWatchlistGroupFragment.Companion
                        // The remaining list is passed to the new fragment as a JSON string under
                        // the "dataList" argument key.
                        val str = GsonInstrumentation.toJson(gson, fragment.watchlists)
                        val editFragment = EditWatchlistGroupFragment()
                        val bundle = Bundle()
                        bundle.putString("dataList", str)
                        editFragment.arguments = bundle
                        activity.replaceWatchlistFragment(
                            editFragment, "EditWatchlistGroupFragment"
                        )
                    }
                }
            }
        }
    }
}
