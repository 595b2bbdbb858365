/*
 * Keeps price subscriptions in step with scrolling. Starting a drag clears the current set, and
 * coming to rest rebuilds it from the rows now completely visible; the settling state of a fling
 * is ignored.
 */
package com.pellator.Pluang.ui.explore.exploreListing

import androidx.recyclerview.widget.RecyclerView

class ExploreScrollListener(private val fragment: ExploreFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                this.fragment.refreshVisibleSubscriptions()
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                this.fragment.clearSelections()
            }
        }
    }
}
