/*
 * Serves the crypto home screen as both the title source for its pager tabs and its
 * pull-to-refresh handler, reading and driving state held on the activity.
 */
package app.crypto.overview

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CryptoHomeListener(val activity: CryptoHomeActivity) : TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        with(tab){
            // Titles come from the activity's pager adapter, so with no adapter the tab gets a
            // null title.
            setText(activity.pagerAdapter?.getPageTitle(position))
        }

    }

    override fun onRefresh() {
        // Technical signals are reset to null before the page reloads.
        activity.cryptoViewModel.technicalSignalsLiveData.value = null
        activity.loadPage()
        with(activity.binding) {
            // The refresh spinner stops at once rather than when loading finishes.
            root.isRefreshing = false
            viewPager.run {
                // Asset data is reloaded here only when the first page is already showing; in
                // every case the pager then returns to page 0.
                if(currentItem == 0) {
                    activity.cryptoViewModel.loadAssetData(true)
                }
                setCurrentItem(0)
            }
        }
    }

}
