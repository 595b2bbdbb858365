/*
 * A TabLayout preset with a white background, a primary-colored 2dp indicator, set text colors and
 * no press ripple. Its two font methods set the medium or regular typeface on the TextViews of a
 * given tab. They differ only in the font resource, so either one undoes the other.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R
import com.pellator.Pluang.utils.dpToPx
import com.google.android.material.tabs.TabLayout

class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.primaryColor))
        // The first color is for unselected tabs and the second for the selected one.
        setTabTextColors(
            ContextCompat.getColor(context, R.color.textColor),
            ContextCompat.getColor(context, R.color.primaryColor)

        )
        tabRippleColor = null
        // dpToPx converts 2dp to pixels, because this setter takes a height in pixels.
        setSelectedTabIndicatorHeight(dpToPx(2f))
        tabIndicatorAnimationMode = 1


    }

    /**
     * Only direct children of the tab view are checked, so a TextView nested deeper keeps its
     * font. If getFont yields null, the tab is left unchanged.
     */
    fun setMediumFont(tab: TabLayout.Tab) {
        val typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
        typeface?.let {
            val tabView = tab.view
            val childCount = tabView.childCount
            for (i in 0 until childCount) {
                val child = tabView.getChildAt(i)
                if (child is TextView) {
                    child.typeface = typeface
                }
            }
        }
    }

    fun setRegularFont(tab: TabLayout.Tab) {
        val typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
        typeface?.let {
            val tabView = tab.view
            val childCount = tabView.childCount
            for (i in 0 until childCount) {
                val child = tabView.getChildAt(i)
                if (child is TextView) {
                    child.typeface = typeface
                }
            }
        }
    }

}
