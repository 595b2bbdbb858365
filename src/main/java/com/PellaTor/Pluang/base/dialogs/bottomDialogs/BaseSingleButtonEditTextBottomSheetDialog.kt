/*
 * Builds a bottom sheet with a title, an optional description, one text field and one button. The
 * button looks and acts disabled until the field holds non-blank text. The constructor inflates
 * the layout, fills the views and installs it as the dialog content. It then attaches a
 * TextWatcher that, on each edit, switches the button between a grey disabled style and a
 * primary-colored enabled style by retinting its background drawable and text color. Pressing the
 * enabled button only dismisses the dialog; the typed text is not read out here.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.PellaTor.R
import com.pellator.Pluang.utils.hideView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText

class BaseSingleButtonEditTextBottomSheetDialog(
    context: Context?,
    description: String?,
    buttonText: String
) : BaseBottomSheetDialog(context, R.layout.bottom_dialog_edit_text_one_button) {

    init {
        val view = View.inflate(this.context, R.layout.bottom_dialog_edit_text_one_button, null)
        val button = view.findViewById<AppCompatButton>(R.id.btn_ok)
        val titleTxt = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val descTxt = view.findViewById<AppCompatTextView>(R.id.tv_desc)
        val text = view.findViewById<TextInputEditText>(R.id.et_your_address)

        // An empty buttonText hides the button entirely; any other value, even spaces, becomes its
        // label.
        if (buttonText == "") {
            button.visibility = View.GONE
        } else {
            button.text = buttonText
        }

        titleTxt.text = "Bottom Sheet 5"

        if (description != null) {
            descTxt.text = description
        } else {
            descTxt.hideView()
        }

        button.setOnClickListener {
            dismiss()
        }
        // This must come after setOnClickListener, which makes a view clickable again; it starts
        // the button disabled to match the empty field.
        button.isClickable = false

        // The content view gets a parent only after setContentView, so the parent cast and
        // transparent background must follow it; the transparent parent lets the layout's own
        // background show.
        setContentView(view)
        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )

        // This one drawable is retinted on every text change, and the initial grey tint and grey
        // text match the blank state; with a null context no colors are applied.
        val background: Drawable = button.background
        context?.let {
            val color = ContextCompat.getColor(it, R.color.grayE8)
            DrawableCompat.setTint(background, color)
        }
        context?.let {
            val color = ContextCompat.getColor(it, R.color.grayA0A4AB)
            button.setTextColor(color)
        }

        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Blank means nothing left after trimming characters up to and including the space
                var blank = text.text.toString().trim { it <= ' ' }.isEmpty()

                // Example: typing " a" makes the field non-blank, so the button turns primary with
                // white text; deleting back to "  " makes it blank and grey again.
                when {
                    blank -> {
                        context?.let {
                            val color = ContextCompat.getColor(it, R.color.grayE8)
                            DrawableCompat.setTint(background, color)
                        }
                        context?.let {
                            val color = ContextCompat.getColor(it, R.color.grayA0A4AB)
                            button.setTextColor(color)
                        }
                        button.isActivated = false
                        button.isClickable = false
                    }
                    else -> {
                        button.isActivated = true
                        button.isClickable = true
                        context?.let {
                            val color = ContextCompat.getColor(it, R.color.white)
                            button.setTextColor(color)
                        }
                        context?.let {
                            val color = ContextCompat.getColor(it, R.color.primaryColor)
                            DrawableCompat.setTint(background, color)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // Resizes the window when the keyboard appears, so the text field and button are not
        // hidden behind it.
        this.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        val bottomSheet =
            findViewById<FrameLayout>(R.id.design_bottom_sheet)

        // Opens the sheet fully expanded instead of at its peek height; if the design_bottom_sheet
        // container is not found, nothing changes.
        bottomSheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
