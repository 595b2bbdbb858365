package com.pellator.Pluang.ui.synoRio.adapters.InboxCardsViewPager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Shrinks the pages beside the current one, so the current card stands out between its
 * neighbours: full size in the middle, MIN_SCALE one page away.
 */
class ScalePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - abs(position).coerceAtMost(1f))
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        const val MIN_SCALE = 0.85f
    }
}
