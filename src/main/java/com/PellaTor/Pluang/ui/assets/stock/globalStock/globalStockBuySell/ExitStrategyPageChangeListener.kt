/*
 * Pager listener that shows the done button only on the last onboarding card and the next button
 * on every other card.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse

class ExitStrategyPageChangeListener(
    private val onboardingCards: ArrayList<OnBoardingCardsResponse>,
    private val nextButton: AppCompatButton,
    private val doneButton: AppCompatButton
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The size is read on each selection, so with 3 cards position 2 shows done while 0 and 1
        // show next; an empty list gives -1, which no page matches.
        if (position == onboardingCards.size - 1) {
            // INVISIBLE keeps each button's layout space, so swapping them does not shift the
            // surrounding views.
            nextButton.visibility = View.INVISIBLE
            doneButton.visibility = View.VISIBLE
        } else {
            nextButton.visibility = View.VISIBLE
            doneButton.visibility = View.INVISIBLE
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
}
