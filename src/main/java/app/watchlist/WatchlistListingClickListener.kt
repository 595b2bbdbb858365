/*
 * Routes taps on the watchlist listing screen to one of five behaviours, chosen by the action id
 * fixed when the listener is built. Every branch reads and drives state on the owning
 * WatchlistAssetListingFragment, such as its assets, counts, watchlist identity and event helper.
 * Most branches track an analytics event, call flushSocketSubscriptions and then open another
 * screen or dialog, while blocked cases show an info snackbar instead.
 */
package app.watchlist

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.watchlist.watchlistListing.BottomSheetButtonListener
import com.pellator.Pluang.ui.watchlist.watchlistListing.WatchlistAssetListingFragment
import com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.EditWatchlistFragment
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar

/**
 * One instance serves one button, so the same fragment gets a separate listener per action id; ids
 * 0 to 3 match the companion constants and any other id falls to the edit branch.
 */
class WatchlistListingClickListener(
    val fragment: WatchlistAssetListingFragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(actionId){
            ACTION_ADD_ASSET -> {
                fragment.openAddWatchlist()
            }

            ACTION_BACK -> {
                fragment.flushSocketSubscriptions()
                fragment.activity?.onBackPressed()
            }

            ACTION_DELETE_WATCHLIST -> {
                // If the watchlist id is 0 or the fragment is detached or has no context, the tap
                // does nothing at all.
                if ((fragment.watchlistId != 0) && fragment.isAdded && fragment.context != null) {
                    // A count of 1 shows the keep-at-least-one snackbar, so the last remaining
                    // watchlist cannot reach the delete dialog.
                    if (fragment.watchlistCount > 1){
                        // The name goes both into a map and into a Bundle under the same key, and
                        // both are passed in one tracking call.
                        fragment.eventHelper.trackEventWithParamsAndBundle("delete_watchlist_clicked", HashMap<String, Any>().apply { put("watchlist_name",fragment.watchlistName.toString())}, Bundle().apply {
                            putString("watchlist_name",fragment.watchlistName)
                        })
                        fragment.flushSocketSubscriptions()
                        BaseTwoButtonBottomSheetDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.are_you_sure_want_to_delete_watchlist),
                            fragment.getString(R.string.delete_watchlist_desc),
                            fragment.getString(R.string.cancel_button),
                            fragment.getString(R.string.done_text)
                        ).apply {
                            // Button wiring happens inside apply, so this refers to the dialog and
                            // each BottomSheetButtonListener receives that dialog along with index
                            // 0 or 1.
                            findViewById<View>(R.id.first_btn)?.setOnClickListener(
                                BottomSheetButtonListener(
                                    fragment, this,
                                    0
                                )
                            )
                            // The second button is relabelled after construction, so it shows the
                            // delete string rather than the done_text passed to the constructor.
                            findViewById<AppCompatButton>(R.id.second_btn)?.text =
                                fragment.getString(R.string.delete_text)
                            findViewById<View>(R.id.second_btn)?.setOnClickListener(
                                BottomSheetButtonListener(
                                    fragment, this,
                                    1
                                )
                            )
                            show()
                        }
                    }
                    else {
                        fragment.activity?.run {
                            getCustomSnackbar(
                                SnackbarState.POSITIVE,
                                SnackbarIconState.ICON_INFO,
                                fragment.getString(R.string.you_have_keep_atlest_one_watchlist))
                        }
                    }
                }
            }

            ACTION_ADD_WATCHLIST -> {
                // The limit is strict: with maxCount 20, a list of 19 assets opens the add screen
                // but 20 shows the snackbar.
                if (fragment.assets?.size!! < fragment.maxCount){
                    fragment.flushSocketSubscriptions()
                    fragment.openAddWatchlist()
                    fragment.eventHelper.trackEventWithParamsAndBundle(
                        "add_assets_clicked",HashMap<String, Any>().apply { put(EventTracker.CT_SOURCE,"watchlist_detail") },
                        Bundle().apply {
                            putString(EventTracker.CT_SOURCE, "watchlist_detail")
                        })
                }else{
                    fragment.activity?.run {
                        getCustomSnackbar(SnackbarState.POSITIVE,
                            SnackbarIconState.ICON_INFO,fragment.getString(R.string.you_can_only_add).format(fragment.maxCount))
                    }
                }
            }

            // Any other action id opens the edit screen
            else -> {
                // Edit opens only for a non-empty asset list on an attached fragment; otherwise
                // the tap is ignored.
                if (fragment.assets?.isNotEmpty() == true && fragment.isAdded) {
                    fragment.eventHelper.trackEventWithParamsAndBundle("edit_watchlist_clicked", HashMap<String, Any>().apply { put("watchlist_name",fragment.watchlistName.toString())}, Bundle().apply {
                        putString("watchlist_name",fragment.watchlistName)
                    })
                    fragment.flushSocketSubscriptions()
                    // Assets are passed to the edit dialog as a Gson JSON string, together with
                    // name, id, icon and maxCount.
                    val jsonList = fragment.gson.toJson(fragment.assets)
                    EditWatchlistFragment
                        .newInstance(jsonList, fragment.watchlistName,true, fragment.watchlistId,fragment.watchlistIcon,fragment.maxCount)
                        .showDialogSafely(fragment.requireActivity().supportFragmentManager, "")
                }
            }
        }
    }

    companion object {
        /**
         * These are the only ids with dedicated branches.
         */
        private const val ACTION_BACK = 0
        private const val ACTION_DELETE_WATCHLIST = 1
        private const val ACTION_ADD_WATCHLIST = 2
        private const val ACTION_ADD_ASSET = 3
    }

}
