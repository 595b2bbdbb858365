/*
 * Logs a tracking event through the overview fragment each time the pager selects the page at
 * index 1.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import androidx.viewpager2.widget.ViewPager2

class TechnicalIconPageCallback(
    private val fragment: CryptoAssetOverviewFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position == 1) {
            fragment.trackButtonEvent("technical_icon_click", "icon", false)
        }
    }
}
