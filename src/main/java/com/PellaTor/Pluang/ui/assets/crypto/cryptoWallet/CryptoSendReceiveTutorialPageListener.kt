package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.viewpager.widget.ViewPager

/** The send/receive tutorial's pages: each page swiped to is reported, numbered from 1. */
class CryptoSendReceiveTutorialPageListener(private val activity: CryptoSendReceiveActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        activity.trackTutorialSwipe(position + 1)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
