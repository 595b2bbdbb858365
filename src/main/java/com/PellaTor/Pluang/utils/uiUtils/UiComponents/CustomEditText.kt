package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.PellaTor.databinding.LayoutCustomEdittextBinding
import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
): LinearLayout(context, attrs) {

    private var binding  = LayoutCustomEdittextBinding.inflate(LayoutInflater.from(context), this, true)

    var editText = binding.et
    var tvPercent = binding.tvPercent
    var editTextFrame = binding.llEditText


    /**
     * A view holds one focus listener, so setting onFocusChangeListener on editText later replaces
     * this one.
     */
    init {
        editText.onFocusChangeListener = CustomEditTextFocusListener(
            this
        )
    }
}

/**
 * The custom edit text's focus listener of the merged MultiTargetFocusListener (its case 2), taken
 * out of it so that this view does not wait for the KYC screen that another of its cases acts on.
 */
class CustomEditTextFocusListener(private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        target as CustomEditText
        if (hasFocus) {
            // The edit text gets a blue border while focused and a grey one otherwise.
            target.editText.background =
                ContextCompat.getDrawable(target.context, R.drawable.background_rect_blue_corner_4_empty_body)
        } else {
            target.editText.background =
                ContextCompat.getDrawable(target.context, R.drawable.background_rect_grey_e6_corner_4_empty_body)
        }
    }
}
