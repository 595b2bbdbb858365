/*
 * Sets up a TabLayout at construction with a white background, text colors for normal and selected
 * tabs, no ripple, and right-only padding.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.utils.dpToPx
import com.google.android.material.tabs.TabLayout

class CustomChipTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setTabTextColors(ContextCompat.getColor(context, R.color.textColor), ContextCompat.getColor(context, R.color.primaryColor))
        tabRippleColor = null
        setPadding(0, 0, dpToPx(24f), 0)
        // The color has zero alpha, so the selected-tab indicator is drawn fully transparent.
        setSelectedTabIndicatorColor(Color.parseColor("#00000000"))
        setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_CENTER)
        // Gravity and animation still apply to the invisible indicator.
        tabIndicatorAnimationMode = TabLayout.INDICATOR_ANIMATION_MODE_ELASTIC
    }
}
