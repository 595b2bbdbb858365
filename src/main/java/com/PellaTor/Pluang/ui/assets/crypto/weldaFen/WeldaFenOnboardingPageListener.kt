/*
 * Copies the onboarding ViewPager's selected position into the activity's selectedPage, which the
 * swipe listener later reads. Scroll callbacks are ignored.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import androidx.viewpager.widget.ViewPager

class WeldaFenOnboardingPageListener(private val activity: WeldaFenOnboardingActivity) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        activity.selectedPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
