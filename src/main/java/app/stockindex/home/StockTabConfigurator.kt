/*
 * Sets each tab's text to the view pager adapter's page title at the same position when
 * TabLayoutMediator attaches the tabs.
 */
package app.stockindex.home

import com.pellator.Pluang.ui.assets.stock.StockViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StockTabConfigurator: TabLayoutMediator.TabConfigurationStrategy {

    val tag: Int

    val adapter: StockViewPagerAdapter

    constructor(adapter: StockViewPagerAdapter, tag: Int) {
        this.adapter = adapter
        this.tag = tag
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Both branches set the same title, so the tag does not change the result.
        when(tag){
            0 -> {
                tab.text = adapter.getPageTitle(position)
            }

            else -> {
                tab.text = adapter.getPageTitle(position)
            }

        }
    }
}
