/*
 * A bordered dropdown row that inflates its own layout and lets callers fill the info icon and the
 * label. Its methods only restyle the inflated views. disable greys the arrow, label and
 * background and clears clickability, while the arrow can be hidden or shown on its own.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.LayoutCustomDropdownBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.showView

class CustomDropDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private var binding = LayoutCustomDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    var ivInfo = binding.ivInfo
    var tvDropDown = binding.tvDropDown



    /**
     * Nothing here restores the earlier colors or background. A later setOnClickListener on this
     * view makes it clickable again.
     */
    fun disable() {
        isClickable = false
        binding.ivDropDown.setTintColor(R.color.grayA0A4AB)
        binding.tvDropDown.setTextColor(ContextCompat.getColor(context, R.color.grayA0A4AB))
        background = ContextCompat.getDrawable(context, R.drawable.background_rect_grayf3f_graye6e_corner4_solid_body)
    }

    fun enableInfoIcon() {
        ivInfo.isEnabled = true
    }

    fun hideArrow() {
        binding.ivDropDown.hideView()
    }
    fun showArrow() {
        binding.ivDropDown.showView()
    }


}
