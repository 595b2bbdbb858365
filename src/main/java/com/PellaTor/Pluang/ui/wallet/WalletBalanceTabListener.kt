/*
 * Keeps the fragment's currency flag in step with the tab bar: tab position 0 sets isIdrBalance to
 * true, while any other tab or a null tab sets it to false, and then the total balance refreshes.
 */
package com.pellator.Pluang.ui.wallet

import com.google.android.material.tabs.TabLayout

class WalletBalanceTabListener(
    private val fragment: WalletBalanceFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(p0: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val isIdr = tab != null && tab.position == 0
        fragment.isIdrBalance = isIdr
        fragment.updateTotalBalance()
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }
}
