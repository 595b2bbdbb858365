/*
 * Bottom sheet with a title, one text field and one button whose look follows whether the field
 * holds non-blank text. It inflates its own layout, sets it as content, clears the sheet
 * container's background and starts the button gray. A watcher then restyles the button and the
 * field border on every change. The button and the cross icon both close through a shared listener
 * that takes this dialog and an integer code.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.utils.hideView
import dialogs.MissionsDismissClickListener
import android.graphics.drawable.GradientDrawable

class BaseMissionsSingleButtonEditTextBottomSheetDialog(
    activity: FragmentActivity?,
    title: String?,
    okayButtonText: String
) : BaseBottomSheetDialog(activity, R.layout.bottom_dialog_missions_edit_text_one_button) {

    init {
        val view =
            View.inflate(context, R.layout.bottom_dialog_missions_edit_text_one_button, null)
        val okayBtn: AppCompatButton = view.findViewById(R.id.ok_btn)
        val titleTv: AppCompatTextView = view.findViewById(R.id.title_tv)
        val closeIconIv: AppCompatImageView = view.findViewById(R.id.cross_iv)
        val editText: AppCompatEditText = view.findViewById(R.id.et_dialog)
        val errorTv = view.findViewById<View>(R.id.tv_error) as AppCompatTextView

        // An empty label hides the button. Typing still restyles it, but it stays invisible.
        if (okayButtonText == "")
            okayBtn.visibility = View.GONE
        else
            okayBtn.text = okayButtonText

        titleTv.text = title

        okayBtn.setOnClickListener(MissionsDismissClickListener(this, 0))
        closeIconIv.setOnClickListener(MissionsDismissClickListener(this, 1))

        setContentView(view)

        // The parent exists only after setContentView, so this must come after it. The cast throws
        // if there is no View parent.
        val layout: View = view.parent as View
        layout.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))

        // The field background must be a GradientDrawable, or this cast throws. The button
        // background is tinted in place.
        val backgroundBtn: Drawable = okayBtn.background
        val backgroundEt = editText.background as GradientDrawable

        // The starting state is a gray button with secondary text color, the same as the
        // empty-field branch below. A null activity skips all recoloring, both here and in the
        // watcher.
        activity?.let { ContextCompat.getColor(it, R.color.grayEb) }?.let {
            DrawableCompat.setTint(backgroundBtn, it)
        }
        activity?.let {
            okayBtn.setTextColor(ContextCompat.getColor(it, R.color.secondaryTextColor))
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val value = editText.text.toString()
                // Every character at or below space is trimmed, so input of only spaces counts as
                // empty and keeps the button inactive.
                val text = value.trim { it <= ' ' }
                if (text.isNotEmpty()) {
                    okayBtn.isActivated = true
                    okayBtn.isClickable = true
                    // Non-empty input enables the button, hides the error text and sets a 3-pixel
                    // primary-color field border, with a primary fill and white label on the
                    // button.
                    hideView(errorTv)
                    activity?.let {
                        backgroundEt.setStroke(
                            3,
                            ContextCompat.getColor(it, R.color.primaryColor)
                        )
                        okayBtn.setTextColor(ContextCompat.getColor(it, R.color.white))
                    }
                    activity?.let { ContextCompat.getColor(it, R.color.primaryColor) }?.let {
                        DrawableCompat.setTint(backgroundBtn, it)
                    }
                } else {
                    activity?.let { ContextCompat.getColor(it, R.color.grayEb) }?.let {
                        DrawableCompat.setTint(backgroundBtn, it)
                    }
                    activity?.let {
                        backgroundEt.setStroke(
                            3,
                            ContextCompat.getColor(it, R.color.green51)
                        )
                        okayBtn.setTextColor(ContextCompat.getColor(it, R.color.secondaryTextColor))
                    }
                    // Empty input brings back the gray fill, sets a green border and makes the
                    // button unclickable. The error text is left as it was.
                    okayBtn.isActivated = false
                    okayBtn.isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
}
