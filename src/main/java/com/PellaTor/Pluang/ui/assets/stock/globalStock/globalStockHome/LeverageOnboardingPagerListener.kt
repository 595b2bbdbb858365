package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse

/**
 * The pages of the leverage onboarding dialog: the last page swaps the continue button for the
 * close button, as the order-type onboarding of GlobalStockOnboardingPagesHelper does.
 */
class LeverageOnboardingPagerListener(
    private val pages: List<OnBoardingCardsResponse>,
    private val buttonProceed: View,
    private val btnClose: View,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (position == pages.size - 1) {
            buttonProceed.visibility = View.INVISIBLE
            btnClose.visibility = View.VISIBLE
        } else {
            buttonProceed.visibility = View.VISIBLE
            btnClose.visibility = View.INVISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
