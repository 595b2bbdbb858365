/*
 * Builds and immediately shows a two-button bottom sheet for crypto KYC verification, with a title
 * and description supplied by the caller. A null title or description shows as empty text. The
 * cross icon and the first button use one listener class, told apart by index 0 and 1, while the
 * second button gets a separate verify listener.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import app.kyc.dialogs.CryptoKycVerifyClickListener
import dialogs.CryptoKycDialogClickListener

class ShowCryptoKycVerificationTwoButtonBottomSheetDialog(
    context: Context?,
    title: String?,
    description: String?
) : BaseBottomSheetDialog(context, R.layout.bottom_dialog_two_button) {

    init {
        val view = View.inflate(this.context, R.layout.bottom_dialog_two_button, null)
        val titleTV = view.findViewById<AppCompatTextView>(R.id.title_tv)
        val secondBtn = view.findViewById<AppCompatButton>(R.id.second_btn)
        val firstBtn = view.findViewById<AppCompatButton>(R.id.first_btn)
        val descTV = view.findViewById<AppCompatTextView>(R.id.desc_tv)
        val crossIV = view.findViewById<AppCompatImageView>(R.id.cross_iv)

        // All view setup, including setContentView, happens only when context is non-null.
        context?.let {
            titleTV.text = title ?: ""
            descTV.text = description ?: ""
            firstBtn.text=it.getString(R.string.not_now_text)
            secondBtn.text=it.getString(R.string.verify_now_label)

            setContentView(view)

            (view.parent as View).setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    android.R.color.transparent
                )
            )

            crossIV.setOnClickListener(CryptoKycDialogClickListener(this, 0))

            firstBtn.setOnClickListener(CryptoKycDialogClickListener(this, 1))

            secondBtn.setOnClickListener(CryptoKycVerifyClickListener(this, it, it))
        }
        // Constructing the dialog shows it, so callers need not call show().
        show()
    }
}
