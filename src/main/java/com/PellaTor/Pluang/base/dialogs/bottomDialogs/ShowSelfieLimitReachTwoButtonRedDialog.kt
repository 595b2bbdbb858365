/*
 * Builds and immediately shows a non-cancelable two-button bottom sheet whose title, description
 * and button labels all come from string resources. The cross icon, the first button and the
 * second button each get their own LivenessDialogClickListener. Each listener holds this dialog,
 * the caller's isLogOutClicked flag and the ShowLivenessDetectionInterface callback. The cross and
 * first button pass indices 0 and 1, while the second button uses a different constructor with no
 * index.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import dialogs.LivenessDialogClickListener

class ShowSelfieLimitReachTwoButtonRedDialog(
    context: Context?,
    isLogOutClicked: Boolean,
    showLivenessDetectionInterface: ShowLivenessDetectionInterface
) : BaseBottomSheetDialog(context, R.layout.bottom_dialog_background_red_two_button) {

    init {
        val view =
            View.inflate(context, R.layout.bottom_dialog_background_red_two_button, null)
        val titleTV = view.findViewById<AppCompatTextView>(R.id.title_tv)
        val firstBtn = view.findViewById<AppCompatButton>(R.id.first_btn)
        val secondBtn = view.findViewById<AppCompatButton>(R.id.second_btn)
        val descTV = view.findViewById<AppCompatTextView>(R.id.desc_tv)
        val crossIV = view.findViewById<AppCompatImageView>(R.id.cross_iv)

        // With a null context no text, content or listeners are set, though the dialog is still
        // shown.
        context?.let {
            titleTV.text = it.getString(R.string.kyc_max_attempt)
            descTV.text = it.getString(R.string.kyc_max_attempt_descr)
            firstBtn.text = it.getString(R.string.cancel_button)
            secondBtn.text = it.getString(R.string.contact_cs_text)

            setContentView(view)

            (view.parent as View).setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    android.R.color.transparent
                )
            )

            crossIV.setOnClickListener(
                LivenessDialogClickListener(this, isLogOutClicked, showLivenessDetectionInterface, 0)
            )

            firstBtn.setOnClickListener(
                LivenessDialogClickListener(this, isLogOutClicked, showLivenessDetectionInterface, 1)
            )

            secondBtn.setOnClickListener(
                LivenessDialogClickListener(this, showLivenessDetectionInterface, isLogOutClicked)
            )
        }

        // Back presses and outside taps do not close the sheet, leaving the cross and the two
        // buttons as the user's only controls.
        setCancelable(false)
        show()
    }
}
