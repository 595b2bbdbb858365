/*
 * Builds a banner by inflating layout_custom_banner into this ConstraintLayout when it is
 * constructed. setBackground then swaps the drawable of the inner cl_parent view according to a
 * BannerState. No background is chosen at construction, so callers pick one with setBackground.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R

class CustomBannerLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.layout_custom_banner, this)
    }

    /**
     * Only ordinals 0 to 4 have a branch. A state with a higher ordinal leaves the current
     * background unchanged, and reordering BannerState's entries changes which drawable each state
     * gets.
     */
    fun setBackground(state: BannerState) {
        // Background is chosen by the position of the state in BannerState
        when (state.ordinal) {
            // cl_parent is looked up on every call. It exists because init inflated the layout
            // into this view.
            0 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_bluee6_corners12_solid_body)
            1 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_greend8f_green1fc_corners12_solid_body)
            2 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_orangeffaf_corners_12_solid_body)
            3 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_redfff_stroke_redff5_corner12_solid_body)
            4 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_greye6_corner12_white_solid_body)
        }
    }
}
