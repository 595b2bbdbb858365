/*
 * Turns the UI states of three streams of RecurringAssetListActivity into view updates on that
 * activity, choosing the branch by the observerId fixed at construction. Id 0 fills the recent
 * search list, id 1 stores the user and refreshes the KYC view and the list arrows, and any other
 * id drives the category tabs and the shimmer placeholders. The observer keeps no state of its
 * own. It reads and writes the activity's binding, user, recurringAdapter and chipsData, so every
 * branch acts on whatever those fields hold when the state arrives.
 */
package com.pellator.Pluang.ui.recurring

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchHistoryAdapter
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import com.pellator.domain.model.userProfile.GssUser

/**
 * One instance serves one stream, because observerId never changes. Every id other than 0 and 1
 * falls to the chips branch, so 2 and 7 behave the same.
 */
class RecurringAssetStateObserver(
    private val activity: RecurringAssetListActivity,
    private val observerId: Int
) : Observer<UIState<*>?> {

    override fun onChanged(uiState: UIState<*>?) {
        when (observerId) {
            0 -> { // SEARCH_HISTORY
                when (uiState) {
                    is UIState.Success -> {
                        val searchHistoryResponse = uiState.data as SearchHistoryResponse?
                        if (searchHistoryResponse != null) {
                            val binding = activity.binding
                            val textView = binding.tvRecentSearch
                            val recyclerView = binding.rvSearchHistory
                            // A null list and an empty list both hide the heading and the list, so
                            // no empty "recent" section is left on screen.
                            if (searchHistoryResponse.assetCategoryData.isNullOrEmpty()) {
                                hideView(textView)
                                hideView(recyclerView)
                            } else {
                                // Each success builds a new adapter and layout manager and assigns
                                // them, replacing the earlier list instead of updating it in
                                // place.
                                val searchHistoryAdapter = SearchHistoryAdapter(
                                    searchHistoryResponse.assetCategoryData,
                                    SearchHistoryTileClickHandler(activity)
                                )
                                recyclerView.layoutManager = LinearLayoutManager(
                                    activity, LinearLayoutManager.VERTICAL, false
                                )
                                recyclerView.adapter = searchHistoryAdapter
                                showView(textView)
                                showView(recyclerView)
                            }
                        }
                    }
                    is UIState.Error -> {
                    }
                    is UIState.Loading -> {
                    }
                    null -> {}
                }
            }

            1 -> { // GET_USER
                when (uiState) {
                    is UIState.Success -> {
                        // The nullable cast lets a null payload through and clears the stored
                        // user. allowTransaction then cannot be true, so the arrows are hidden.
                        activity.user = uiState.data as GssUser?
                        activity.updateVerifyKycVisibility()
                        activity.recurringAdapter?.apply {
                            // Arrows show only when allowTransaction is exactly true; null and
                            // false both give false. The whole list is rebound because every row's
                            // arrow may change.
                            showArrows = activity.user?.allowTransaction == true
                            notifyDataSetChanged()
                        }
                    }
                    is UIState.Error -> {
                        activity.showError(uiState.error!!)
                    }
                    is UIState.Loading -> {}
                    null -> {}
                }
            }

            else -> { // RECURRING_CHIPS
                when (uiState) {
                    is UIState.Success -> {
                        val recurringOrderChipsResponse = uiState.data as RecurringOrderChipsResponse?
                        if (recurringOrderChipsResponse != null) {
                            activity.binding.run {
                                // The placeholders become INVISIBLE rather than GONE, so they keep
                                // their layout space while the real content is shown.
                                setVisibilityOnViews(View.INVISIBLE, shimmerLayout, shimmerSearchLayout)
                                shimmerLayout.stopShimmer()
                                shimmerSearchLayout.stopShimmer()
                                val assetCategoryChips = recurringOrderChipsResponse.assetCategoryChips
                                activity.chipsData = assetCategoryChips
                                showView(tabLayout)
                                // Tabs are built only while the layout has none, so a later
                                // success keeps the existing tabs instead of adding duplicates.
                                // Tabs are added unselected and the first one is then selected.
                                if (!assetCategoryChips.isNullOrEmpty() && tabLayout.tabCount <= 0) {
                                    for (index in assetCategoryChips) {
                                        val tab = tabLayout.newTab().apply {
                                            text = index.title
                                        }
                                        tabLayout.addTab(tab, false)
                                        tabLayout.selectTab(tabLayout.getTabAt(0))
                                    }
                                }
                                // Spacing goes through the TabLayout's first child, which holds
                                // the tab views, and sets each tab's right margin. With 3 tabs,
                                // positions 0 and 1 get 8 dp converted to pixels, and position 2
                                // gets 0 so the row ends flush.
                                for (i in 0 until tabLayout.tabCount) {
                                    val tab: ViewGroup =
                                        tabLayout.getChildAt(0) as ViewGroup
                                    val child: View = tab.getChildAt(i)
                                    val params =
                                        child.layoutParams as ViewGroup.MarginLayoutParams // Cast to MarginLayoutParams
                                    if (i == tabLayout.tabCount - 1) {
                                        params.setMargins(0, 0, 0, 0)
                                    } else {
                                        params.setMargins(
                                            0,
                                            0,
                                            dpToPx(activity, 8f),
                                            0
                                        ) // Spacing after every tab except the last
                                    }
                                    // The layout params are changed in place, so the tab view has
                                    // to be asked to lay out again before the new margin takes
                                    // effect.
                                    child.requestLayout()
                                }
                            }
                        }
                    }
                    is UIState.Error -> {
                        activity.binding.run {
                            // On error the placeholders stay visible but stop animating, leaving a
                            // still skeleton behind the error message.
                            setVisibilityOnViews(View.VISIBLE, shimmerLayout, shimmerSearchLayout)
                            shimmerLayout.stopShimmer()
                            shimmerSearchLayout.stopShimmer()
                            activity.showError(uiState.error!!)
                        }
                    }
                    is UIState.Loading -> {
                        activity.binding.run {
                            // While loading, the animated placeholders replace the tabs and the
                            // asset list, which are set to GONE and so take no space.
                            setVisibilityOnViews(View.VISIBLE, shimmerLayout, shimmerSearchLayout)
                            shimmerLayout.startShimmer()
                            shimmerSearchLayout.startShimmer()
                            setVisibilityOnViews(View.GONE, tabLayout, rvAsset)
                        }
                    }
                    null -> {}
                }
            }
        }
    }
}
