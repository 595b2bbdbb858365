/*
 * Shows the explanation bottom sheet for a discover sentiment. The base bottom sheet inflates the
 * dialog layout, and its image, heading, title and description are filled from the tapped item.
 * Its button shows either the given label or a default text, and closes the sheet. The dialog uses
 * the context and activity held by the fragment's dialog helper.
 */
package com.pellator.Pluang.ui.explore.discover

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.image.ImageHelper

class SentimentsDialogListener(private val fragment: ExploreDiscoverFragment) :
    (String?, String?, String?, String?, String?) -> Unit {

    override fun invoke(
        topicName: String?,
        image: String?,
        heading: String?,
        desc: String?,
        buttonText: String?
    ) {
        // The button label is the only optional value. If any of the other four is null, no sheet
        // is shown.
        if (image == null || heading == null || desc == null || topicName == null) return

        // If the dialog helper holds no activity or no context, the tap is ignored.
        fragment.exploreDialogHelper.activity?.let { activity ->
            fragment.exploreDialogHelper.context?.let { context ->

                val bottomSheetDialog =
                    BaseBottomSheetDialog(
                        context,
                        R.layout.bottom_dialog_sentiments_explore
                    )

                // Each view lookup uses a safe call, so a view missing from the layout is skipped
                // rather than failing. The image loads with a grey placeholder colour.
                bottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_sentiments)?.let { imageView ->
                    ImageHelper.loadImageWithFade(context, image, imageView, R.color.greyF0)
                }

                bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_heading)?.let { textView ->
                    textView.text = heading
                }

                bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_sentiments_title)?.let { textView ->
                    textView.text = topicName
                }

                bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_sentiments_desc)?.let { textView ->
                    textView.text = desc
                }

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_understood)?.let { btn ->
                    if (buttonText != null) {
                        btn.text = buttonText
                    } else {
                        btn.text = context.getString(R.string.understand_text)
                    }
                    btn.setOnClickListener { bottomSheetDialog.dismiss() }
                }

                // Shown only after every view is bound, so the sheet never appears half filled.
                bottomSheetDialog.show()
            }
        }
    }
}
