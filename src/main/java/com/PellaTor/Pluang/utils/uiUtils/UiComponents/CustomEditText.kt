/*
 * A LinearLayout that inflates an edit-text layout into itself and exposes the edit text, its
 * percent label and the surrounding frame. At construction, the edit text's focus changes are
 * handed to a MultiTargetFocusListener built with this view.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.PellaTor.databinding.LayoutCustomEdittextBinding
import app.crypto.buysell.MultiTargetFocusListener

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
): LinearLayout(context, attrs) {

    private var binding  = LayoutCustomEdittextBinding.inflate(LayoutInflater.from(context), this, true)

    var editText = binding.et
    var tvPercent = binding.tvPercent
    var editTextFrame = binding.llEditText


    /**
     * If editText is later given another onFocusChangeListener, that listener replaces this one.
     */
    init {
        editText.onFocusChangeListener = MultiTargetFocusListener(
            this,
            2
        )
    }
}
