/*
 * Requests that signal alerts be turned off for the current stock: it logs the click, then sends
 * the view model a status update with status false.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.signals.SignalsStatusRequest

internal class SignalsAlertAction(private val activity: GlobalStockHomeActivity): () -> Unit {
    override fun invoke() {

        // The third argument is false here, while the enabling action passes true.
        activity.logCustomEvent("signal_alert_clicked", activity.globalIndexSymbol, false)

        activity.viewModel.updateSignalsStatus(
            SignalsStatusRequest(
                assetId = activity.stockId,
                assetCategory = "globalStock",
                status = false,
                assetSymbol = activity.globalIndexSymbol,
                assetName = activity.globalIndexName
            )
        )
    }
}
