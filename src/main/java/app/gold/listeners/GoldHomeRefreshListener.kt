/*
 * Serves the gold home screen as both its swipe-to-refresh handler and its tab-title strategy,
 * taking titles from the activity's pager adapter.
 */
package app.gold.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class GoldHomeRefreshListener(val activity: GoldHomeActivity): SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // stockPagerAdapter must be set before the tabs are configured, or the !! throws.
        tab.text = activity.stockPagerAdapter!!.getPageTitle(position)
    }

    override fun onRefresh() {
        activity.showLoadingState()
        activity.loadData()
        // The swipe spinner stops at once, and the activity's own loading state shows progress
        // instead.
        activity.binding.innerSwipeRefresh.isRefreshing = false
        // Only the first page clears the cached key stats, and it refetches the position only for
        // logged-in users.
        if (activity.binding.pager.currentItem == 0) {
            activity.getViewModel().deleteGoldKeyStatsFromLocal()
            if (activity.isLoggedIn())
                activity.getViewModel().getGoldPosition()
        }
    }
}
