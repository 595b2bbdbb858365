/*
 * Serves the stock home screen as its pull-to-refresh handler and as the tab title source for its
 * ViewPager mediator.
 */
package app.stock.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeRefreshListener(val activity: GlobalStockHomeActivity) : SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onRefresh() {
        // These flags are reset before refreshData, so the reload starts with the stock unloaded
        // and signals off.
        activity.isGraphReady = true
        activity.viewModel.isStockLoaded = false
        activity.isSignalsEnabled = false
        activity.refreshData()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // An item that is not a CharSequence leaves the tab with no text.
        tab.text = activity.viewPagerAdapter.items[position] as? CharSequence
    }
}
