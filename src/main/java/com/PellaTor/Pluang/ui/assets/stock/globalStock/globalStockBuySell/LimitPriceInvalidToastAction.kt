/*
 * Shows the fragment's toastMessage as a custom toast. A null message shows as empty text, and no
 * activity means no toast.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.Pluang.utils.showCustomToast

internal class LimitPriceInvalidToastAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let { a ->
            showCustomToast(100, a, fragment.toastMessage ?: "")
        }
    }
}
