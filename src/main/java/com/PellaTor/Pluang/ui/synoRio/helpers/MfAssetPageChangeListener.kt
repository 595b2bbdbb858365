/*
 * Page change listener that writes each newly selected page index into slot 0 of an array the
 * caller shares, so other holders of that array read the current page; scroll callbacks do
 * nothing.
 */
package com.pellator.Pluang.ui.synoRio.helpers

import androidx.viewpager.widget.ViewPager

class MfAssetPageChangeListener(private val selectedPage: IntArray) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        this.selectedPage[0] = position

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
