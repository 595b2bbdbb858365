/*
 * Switches between the next and done buttons as a ViewPager changes page. Only done shows on the
 * last card, and only next on every other page. INVISIBLE keeps each hidden button's layout space,
 * and scroll callbacks are ignored.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse

// Class to handle page change events
class OnboardingPageChangeListener(
    private val cards: List<OnBoardingCardsResponse>,
    private val nextButton: AppCompatButton,
    private val doneButton: AppCompatButton
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * With three cards, position 2 is the last page. With an empty list, cards.size - 1 is -1, so
     * no page matches and next stays visible.
     */
    override fun onPageSelected(position: Int) {
        // Check if it's the last page
        if (position == cards.size - 1) {
            nextButton.visibility = View.INVISIBLE
            doneButton.visibility = View.VISIBLE
        } else {
            nextButton.visibility = View.VISIBLE
            doneButton.visibility = View.INVISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
