/*
 * A number input with plus and minus buttons around an edit text, inflated into this LinearLayout.
 * setEnabledState switches the whole control between an active style and a greyed one. When
 * disabled with a listener, the field stays tappable but cannot take focus, so a tap runs the
 * listener instead of opening the keyboard. setMinusEnabled restyles only the minus button, and
 * setEnabledState also calls it, so any separate minus state must be applied after
 * setEnabledState.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.LayoutCustomPlusMinusEdittextBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setTintColor

class CustomPlusMinusEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
): LinearLayout(context, attrs) {

    private var binding =  LayoutCustomPlusMinusEdittextBinding.inflate(LayoutInflater.from(context), this, true)

    var editText = binding.et
    var ivMinus = binding.ivMinus
    var ivPlus = binding.ivPlus
    var editTextFrame = binding.llEditText

    /**
     * The buttons stay reachable through ivMinus and ivPlus, but nothing in this class shows them
     * again.
     */
    fun hideButtons() {
        binding.ivMinus.hideView()
        binding.ivPlus.hideView()

    }

    /** Marks the field as holding a value (its frame's activated state) or as empty. */
    fun setInputFilled(isFilled: Boolean) {
        binding.llEditText.isActivated = isFilled
    }

    fun setEnabledState(listener: (() -> Unit)?, isEnabled: Boolean) {
        if (isEnabled) {
            binding.ivPlus.setTintColor(R.color.primaryColor)
            binding.ivPlus.isClickable = true
            binding.ivPlus.isEnabled = true
        } else {
            binding.ivPlus.setTintColor(R.color.grayA0A4AB)
            binding.ivPlus.isClickable = false
            binding.ivPlus.isEnabled = false

        }
        setMinusEnabled(isEnabled)


        if (isEnabled) {
            editText.isEnabled = true
            editText.isClickable = true
            // This undoes the isFocusable = false and the click listener left by an earlier
            // disabled call that had a listener; the number keyboard's own click listener stays.
            if (!editText.isFocusable) editText.setOnClickListener(null)
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            background = ContextCompat.getDrawable(context, R.drawable.background_rect_grey_e6_corner_4_empty_body)
        } else {
            if (listener != null) {
                // The field stays enabled so it still receives taps, while isFocusable = false
                // keeps the keyboard from opening.
                editText.isEnabled = true
                editText.isFocusable = false
                editText.setOnClickListener {
                    listener.invoke()
                }
            } else {
                // Without a listener the field is fully disabled. Its isFocusable value and any
                // click listener from an earlier call are left as they were.
                editText.isEnabled=false
                editText.isClickable=false
            }
            // Both disabled paths share the grey text and solid grey background, which the enabled
            // branch swaps back.
            editText.setTextColor(ContextCompat.getColor(context, R.color.graya0))
            background = ContextCompat.getDrawable(context, R.drawable.background_rect_grayf3f_graye6e_corner4_solid_body)
        }
    }

    /**
     * Tint, clickability and enabled state change together, so a greyed minus button also ignores
     * taps.
     */
    fun setMinusEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.ivMinus.setTintColor(R.color.primaryColor)
            binding.ivMinus.isClickable = true
            binding.ivMinus.isEnabled = true
        } else {
            binding.ivMinus.setTintColor(R.color.grayA0A4AB)
            binding.ivMinus.isClickable = false
            binding.ivMinus.isEnabled = false

        }
    }
}
