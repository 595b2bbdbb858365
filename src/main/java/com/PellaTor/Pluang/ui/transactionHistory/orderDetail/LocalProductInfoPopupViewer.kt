package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.content.Context
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup

/**
 * Shows a transaction detail's info popup (its title and description) in a one-button bottom sheet.
 * Nothing is shown without a context or a description.
 */
class LocalProductInfoPopupViewer(private val context: Context?) {

    fun show(popup: InfoPopup) {
        val context = context ?: return
        val description = popup.description ?: return
        BaseSingleButtonBottomSheetDialog(context, popup.title, description, "").show()
    }
}
