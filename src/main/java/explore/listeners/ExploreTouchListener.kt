/*
 * Turns a touch on a search field into search mode for one of two screens, chosen by optionNumber,
 * with element and element2 cast to that screen's types. For option 0 they are a
 * MasterExploreFragment and its binding; for any other value they are a RecurringAssetListActivity
 * binding and the activity, in reversed order. Both branches focus the input, show the keyboard
 * and may load and reveal search history. Both always return true, so the touch is consumed.
 */
package explore.listeners

import android.view.MotionEvent
import android.view.View
import com.PellaTor.databinding.ActivityRecurringAssetListBinding
import com.PellaTor.databinding.FragmentMasterExploreBinding
import com.pellator.Pluang.ui.explore.MasterExploreFragment
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.showView

class ExploreTouchListener(
    private val optionNumber: Int,
    private val element: Any?,
    private val element2: Any?
) :View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (optionNumber) {
            FragmentMasterExploreListener -> {
                val fragment = element as MasterExploreFragment
                val exploreBinding = element2 as FragmentMasterExploreBinding
                // Skips everything when the fragment is detached or history already shows, so
                // repeated touches do not refetch history.
                if (fragment.isAdded && !fragment.isSearchHistoryShown) {
                    exploreBinding.etSearch.requestFocus()
                    fragment.activity?.also { showSoftKeyboard(it, exploreBinding.etSearch) }
                    exploreBinding.ivCross.showView()
                    // History is only fetched outside category mode and when hasUserSession() is
                    // true.
                    if (!fragment.isCategoryMode && fragment.hasUserSession()) {
                        fragment.exploreViewModel.getSearchHistory()
                        fragment.showSearchHistory()
                    }
                }
                return true
            }
            else -> {
                val assetListBinding = element as ActivityRecurringAssetListBinding
                val activity = element2 as RecurringAssetListActivity
                assetListBinding.etSearch.requestFocus()
                showSoftKeyboard(activity, assetListBinding.etSearch)
                // The motion layout runs to its end state on every touch, before the history
                // check.
                activity.binding.motionLayout.transitionToEnd()
                if (!activity.isSearchActive && !activity.isSearchPending && activity.isLoggedIn()) {
                    activity.recurringAssetListViewModel.getRecurringSearchHistory()
                    activity.binding.apply {
                        setVisibilityOnViews(
                            View.GONE,
                            rvAsset,
                            tabLayout
                        )
                        setVisibilityOnViews(
                            View.VISIBLE,
                            clSearchHistory
                        )
                    }
                    // Setting isSearchPending blocks this history block on later touches until the
                    // flag is reset elsewhere.
                    activity.isSearchPending = true
                }
                return true
            }
        }
    }
    companion object{
        const val FragmentMasterExploreListener = 0
        const val SearchInputListener = 1
    }
}
