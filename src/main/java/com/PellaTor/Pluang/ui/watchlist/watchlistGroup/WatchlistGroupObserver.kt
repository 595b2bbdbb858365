/*
 * Acts on string values for a WatchlistGroupListFragment only while that fragment is resumed, and
 * drops values that arrive at other times. Mode 0 also requires the fragment to be added and
 * stores the value as its requestKey. Any other mode launches initObserverCoroutine in the view
 * lifecycle scope.
 */
package com.pellator.Pluang.ui.watchlist.watchlistGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class WatchlistGroupObserver(private val fragment: WatchlistGroupListFragment, private val mode: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (mode) {
            // Every value must be a String, since any other type makes this cast throw.
            0 -> (value as String)
                .takeIf {
                    fragment.isAdded &&
                            fragment.lifecycle.currentState == Lifecycle.State.RESUMED
                }
                ?.let {
                    fragment.requestKey = it
                }

            else -> (value as String)
                .takeIf { fragment.lifecycle.currentState == Lifecycle.State.RESUMED }
                ?.let {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.initObserverCoroutine(it)
                    }
                }
        }
    }
}
