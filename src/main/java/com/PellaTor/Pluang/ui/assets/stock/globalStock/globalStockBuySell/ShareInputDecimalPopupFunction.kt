/*
 * When invoked, shows a two-button bottom sheet on the fragment's activity, using the decimal
 * popup title and description with edit-order and market-order labels. Each button gets its own
 * ShareInputTwoButtonSheetClickListener holding the dialog and the fragment.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import androidx.appcompat.widget.AppCompatButton
import app.stock.buysell.ShareInputTwoButtonSheetClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl records this as a zero-argument reference to showDecimalSepInvalidPopup,
 * with the fragment kept as its receiver.
 */
internal class ShareInputDecimalPopupFunction(receiver: ShareInputFragment) : FunctionReferenceImpl(
    0,
    receiver,
    ShareInputFragment::class.java,
    "showDecimalSepInvalidPopup",
    "showDecimalSepInvalidPopup()V",
    0
), () -> Any? {
    override fun invoke() {

        val fragment: ShareInputFragment = this
            .receiver as ShareInputFragment
        val ctx = fragment.activity
        // No dialog is shown once the fragment has lost its activity, since the sheet needs it as
        // context.
        if (ctx != null) {
            val dialog = BaseTwoButtonBottomSheetDialog(
                ctx,
                fragment.getString(R.string.decimal_popup_title),
                fragment.getString(R.string.decimal_popup_desc),
                fragment.getString(R.string.edit_order_eng),
                fragment.getString(R.string.use_market_order)
            )
            val firstBtn =
                dialog.findViewById<AppCompatButton>(R.id.first_btn)
            val secondBtn = dialog.findViewById<AppCompatButton>(R.id.second_btn)
            var shareInputClickListener =
                ShareInputTwoButtonSheetClickListener(
                    dialog,
                    fragment,
                    3
                )
            // Both buttons are found inside the dialog by id, and a button that is not found gets
            // no listener.
            firstBtn?.setOnClickListener(shareInputClickListener)
            shareInputClickListener =
                ShareInputTwoButtonSheetClickListener(
                    fragment,
                    dialog,
                    4
                )
            secondBtn?.setOnClickListener(shareInputClickListener)
            dialog.show()
        }
    }
}
