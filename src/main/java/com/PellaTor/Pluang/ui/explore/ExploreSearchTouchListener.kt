package com.pellator.Pluang.ui.explore

import android.view.MotionEvent
import android.view.View
import com.PellaTor.databinding.FragmentMasterExploreBinding
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.showView

/**
 * A touch on the explore search field (case 0 of the merged explore.listeners.ExploreTouchListener,
 * lines unchanged): focuses it, and for a signed-in user shows the search history.
 */
class ExploreSearchTouchListener(
    private val element: Any?,
    private val element2: Any?
) :View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        run {
                val fragment = element as MasterExploreFragment
                val exploreBinding = element2 as FragmentMasterExploreBinding
                // Does nothing when the fragment is detached or history is already showing, but
                // the touch is still consumed.
                if (fragment.isAdded && !fragment.isSearchHistoryShown) {
                    exploreBinding.etSearch.requestFocus()
                    fragment.activity?.also { showSoftKeyboard(it, exploreBinding.etSearch) }
                    exploreBinding.ivCross.showView()
                    if (!fragment.isCategoryMode && fragment.hasUserSession()) {
                        fragment.exploreViewModel.getSearchHistory()
                        fragment.showSearchHistory()
                    }
                }
                // Both branches return true, so the view never receives its own touch handling.
                return true
        }
    }
}
