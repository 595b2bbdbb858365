/*
 * Forwards tab selection changes to the activity, which recolors the selected tab's text with true
 * and the deselected tab's with false; reselection does nothing.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.google.android.material.tabs.TabLayout

internal class GreenBadgeTabListener(private val activity: GlobalStockHomeActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.updateTabTextColor(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.updateTabTextColor(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
