/*
 * Handles two kinds of click on the explore search UI of a MasterExploreFragment: clearing the
 * search and returning to the browse layout, or revealing the clear icon and search history.
 * Clearing resets the fragment's search flags, empties and unfocuses the input, hides the search
 * views, shows the explore frame and tab layout, and hides the keyboard.
 */
package explore.listeners

import android.view.View
import com.PellaTor.databinding.FragmentMasterExploreBinding
import com.pellator.Pluang.ui.explore.MasterExploreFragment
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView

class SearchClearClickListener private constructor(
    private val optionNumber: Int,
    private val binding: FragmentMasterExploreBinding,
    private val fragment: MasterExploreFragment
) : View.OnClickListener {

    // Binding first: shows the search history; fragment first: clears the search.
    constructor(
        binding: FragmentMasterExploreBinding,
        fragment: MasterExploreFragment
    ) : this(ShowSearchHistoryListener, binding, fragment)

    constructor(
        fragment: MasterExploreFragment,
        binding: FragmentMasterExploreBinding
    ) : this(ClearSearchListener, binding, fragment)

    override fun onClick(view: View?) {
        when (optionNumber) {
            ClearSearchListener -> {
                val searchInput = binding.etSearch
                // isSearchPending is set before the text is cleared, so anything reacting to
                // clear() already sees the flag.
                fragment.isSearchPending = true
                searchInput.clearFocus()
                searchInput.text?.clear()
                fragment.isSearchHistoryShown = false
                fragment.isCategoryMode = false
                // binding is the one passed in; fragment.binding is read separately below and
                // skipped when null.
                binding.apply {
                    setVisibilityOnViews(
                        View.GONE,
                        clSearchHistory,
                        ivCross,
                        rvSearchHistory
                    )
                }
                fragment.binding?.apply {
                    setVisibilityOnViews(
                        View.GONE,
                        clSearch,
                        rvSearch,
                        exploreShimmerLayout
                    )
                    setVisibilityOnViews(
                        View.VISIBLE,
                        exploreFrame,
                        tabLayoutExplore,
                        line
                    )
                }
                fragment.activity?.also { hideSoftKeyboard(it, searchInput) }
            }
            else -> {
                // The clear icon is shown on every click, even when history is not loaded.
                binding.ivCross.showView()
                fragment.apply {
                    if (!isCategoryMode && hasUserSession()) {
                        // skipNextSearchHistory suppresses a single reveal: it is consumed here,
                        // and the next click shows history again.
                        if (!skipNextSearchHistory) {
                            exploreViewModel.getSearchHistory()
                            showSearchHistory()
                        } else {
                            skipNextSearchHistory = false
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ClearSearchListener = 0
        private const val ShowSearchHistoryListener = 1
    }
}
