/*
 * Builds a banner that has a button by inflating layout_custom_banner_with_button into this
 * ConstraintLayout at construction. setBackground picks the drawable for the inner cl_parent view
 * from a BannerState, using the same state-to-drawable mapping as the plain banner. Until
 * setBackground is called, no drawable is applied here.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R

class CustomBannerWithButtonLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.layout_custom_banner_with_button, this)
    }

    /**
     * The drawable is picked by BannerState ordinal, so the mapping depends on the enum's
     * declaration order. An ordinal above 4 matches no branch and keeps whatever background was
     * there.
     */
    fun setBackground(state: BannerState) {
        // Background is chosen by the position of the state in BannerState
        when (state.ordinal) {
            // The lookup works because the constructor's inflate put cl_parent under this view.
            0 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_bluee6_corners12_solid_body)
            1 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_greend8f_green1fc_corners12_solid_body)
            2 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_orangeffaf_corners_12_solid_body)
            3 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_redfff_stroke_redff5_corner12_solid_body)
            4 -> findViewById<ConstraintLayout>(R.id.cl_parent).background = ContextCompat.getDrawable(context, R.drawable.background_rect_greye6_corner12_white_solid_body)
        }
    }
}
