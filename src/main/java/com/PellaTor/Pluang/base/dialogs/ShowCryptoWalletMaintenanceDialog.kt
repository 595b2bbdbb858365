/*
 * Full-screen dialog that tells the user a crypto wallet or a service is under maintenance, and
 * shows itself from its constructor. It inflates its own copy of the layout and makes that the
 * content, so the view references below point at the views on screen. Both buttons and
 * cancellation go through listeners that take this dialog and an integer code.
 */
package com.pellator.Pluang.base.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.dialogs.DialogCancelListener
import app.dialogs.WalletMaintenanceDismissListener
import com.PellaTor.R

class ShowCryptoWalletMaintenanceDialog(
    context: Context?,
    isWalletUnderMaintenance: Boolean
) : BaseFullScreenDialog(context, R.layout.dialog_wallet_creation_failed) {

    init {
        // The layout is inflated here so that views can be looked up before setContentView.
        // Missing ids give null, which the nullable types allow for.
        val view = View.inflate(
            getContext(), R.layout.dialog_wallet_creation_failed, null
        )
        val okayBtn: AppCompatButton? = view.findViewById(R.id.btn_done)
        val ivBack: AppCompatImageView? = view.findViewById(R.id.iv_back)
        val ivFailed: AppCompatImageView? = view.findViewById(R.id.iv_failed)
        val tvTitle: AppCompatTextView? = view.findViewById(R.id.tv_failed_title)
        val tvDescription: AppCompatTextView? = view.findViewById(R.id.tv_failed_desc)
        setContentView(view)

        okayBtn?.setOnClickListener(WalletMaintenanceDismissListener(this, 0))
        ivBack?.setOnClickListener(WalletMaintenanceDismissListener(this, 1))

        setOnCancelListener(DialogCancelListener(this, 0))

        // Texts, icon and show() run only when the context is non-null. Otherwise the dialog is
        // built but never shown. The flag chooses wallet or service wording for both the title and
        // the description.
        context?.let {
            okayBtn?.text = context.getString(R.string.okay_text)
            ivFailed?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_coin_suspended
                )
            )
            tvTitle?.text =
                if (isWalletUnderMaintenance) context.getString(R.string.wallet_under_maintenance) else context.getString(
                    R.string.service_under_maintenance
                )
            tvDescription?.text =
                if (isWalletUnderMaintenance) context.getString(R.string.wallet_under_maintenance_desc) else context.getString(
                    R.string.try_again_after_service_resumes
                )
            show()
        }
    }
}
