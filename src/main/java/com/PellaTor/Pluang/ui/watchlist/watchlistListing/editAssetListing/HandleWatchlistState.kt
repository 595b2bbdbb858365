/*
 * Reacts to the save request's NetworkUIState. Loading shows progress, and Error shows a toast.
 * Success closes the keyboard, posts isCreatingGroup, refreshes the home SynoRio list when needed
 * and dismisses this fragment. After Success or Error it writes Uninitialised back to
 * createWatchlistWithAssetState, so a later collection sees Uninitialised, which does nothing.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.base.uiStates.NetworkUIState

internal fun EditWatchlistFragment.handleWatchlistState(uiState: NetworkUIState<*>) {
    when (uiState) {
        is NetworkUIState.Success -> {
            hideProgress()
            // All Success handling except the state reset runs only while the fragment is attached
            // to an activity.
            activity?.let {
                hideSoftKeyboard(it, binding!!.etWatchlistName)
                viewModel.isCreatingGroup.postValue(true)
                // Refreshes the SynoRioFragment in the home frame. It keeps the stored selected
                // watchlist if that id is still at the stored position, and otherwise uses the
                // first watchlist's id, or 0.
                if (!fromSynoRio) {
                    // context must be a HomeActivity or null here, since any other type makes the
                    // nullable cast throw.
                    val fragment = (context as HomeActivity?)?.supportFragmentManager?.findFragmentById(R.id.activity_home_main_frame)
                    if (fragment is SynoRioFragment) {
                        val watchlistPosition = fragment.sharedPref.getCustomWatchlistFilterAndPosition().second
                        val watchlistId = fragment.sharedPref.getCustomWatchlistFilterAndPosition().first
                        val watchlistArray = fragment.customWatchlists
                        // For example, with 3 stored watchlists and a stored position of 1, the id
                        // of watchlistArray[1] is compared with the stored id; a position of 3 or
                        // more goes to the else branch. The stored position must not be null, as
                        // !! throws.
                        if(!watchlistArray.isNullOrEmpty() && watchlistArray.size > watchlistPosition!!) {
                            if (watchlistArray[watchlistPosition!!]?.id == watchlistId) {
                                fragment.fetchCustomWatchlist(watchlistId)
                            } else {
                                fragment.fetchCustomWatchlist(fragment.customWatchlists?.get(0)?.id ?: 0)
                            }
                        }else{
                            fragment.fetchCustomWatchlist(fragment.customWatchlists?.firstOrNull()?.id ?: 0)
                        }
                    }
                }
                dismissActivityDialog()
                this.dismiss()
                if (sectionAdded) sectionAdded = false
            }
            viewModel.createWatchlistWithAssetState.value = NetworkUIState.Uninitialised()
        }

        is NetworkUIState.Error -> {
            hideProgress()
            val error = ErrorHelper.fromCoroutinesError(uiState.error)
            if (error.statusCode != 0) {
                activity?.let {
                    showToast(
                        it,
                        Toast.LENGTH_SHORT,
                        error.getMessage()
                    )
                }
            }
            viewModel.createWatchlistWithAssetState.value = NetworkUIState.Uninitialised()
        }

        is NetworkUIState.Loading -> showProgress()

        is NetworkUIState.Uninitialised -> {}
    }
}
