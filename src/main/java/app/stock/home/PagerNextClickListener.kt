/*
 * Advances the pager one page with animation on each click. Both mode branches run the same code,
 * so mode has no effect. On the last page ViewPager clamps the index, and the pager stays where it
 * is.
 */
package app.stock.home

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper

/**
 * Moves [pager] to its next page.
 */
class PagerNextClickListener(
    private val pager: ViewPager,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                GlobalStockOnboardingPagesHelper
                pager.setCurrentItem(pager.currentItem + 1, true)
            }

            else -> {
                GlobalStockOnboardingPagesHelper
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
        }
    }
}
