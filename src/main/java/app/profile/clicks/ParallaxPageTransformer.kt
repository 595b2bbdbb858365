/*
 * Gives ViewPager2 pages a parallax shift and hides pages that lie beyond the next one to the
 * right.
 */
package app.profile.clicks

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * [ViewPager2.PageTransformer] that shifts each page horizontally in proportion to its position.
 */
class ParallaxPageTransformer internal constructor(
    private val translationFactor: Float,
    private val overlapFactor: Float,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // The multiplier is twice translationFactor plus overlapFactor. With factors 10 and 4, a
        // page at position 0.5 moves by -0.5 * 24 = -12 px, and the centred page at 0 does not
        // move.
        val translateX =
            -position * (2 * this.translationFactor + this.overlapFactor)

        when {
            position < -1f -> {
                page.translationX = translateX
            }
            position <= 1f -> {
                page.translationX = translateX
            }
            else -> {
                // Only pages past position 1 have their alpha changed; the other two branches
                // change translationX alone.
                page.alpha = 0f
                page.translationX = translateX
            }
        }
    }

}
