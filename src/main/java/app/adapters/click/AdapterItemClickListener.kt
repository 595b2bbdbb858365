/*
 * One click handler serves three row adapters and picks its action by the kind code given at
 * construction. Kind 0 reports the row to the order type adapter's listener. Kind 1 flips a
 * portfolio category's expanded flag and redraws that row. Any other kind passes the signal's
 * asset and signal ids to the signals adapter's listener. The position is fixed when the listener
 * is built, so the listener keeps reporting that position even if rows later move.
 */
package app.adapters.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioSubAssetAllocationAdapter
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter

/**
 * Row click for several adapters: forwards the row position to the adapter's
 * listener, or toggles the expansion state of a portfolio category.
 */
class AdapterItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val orderTypeAdapter = adapter as GlobalStocksOrderTypeAdapter
                val listener = orderTypeAdapter.itemClickListener
                // With no listener set, this falls back to the adapter's context. If that context
                // does not implement OnItemClick, the click is dropped silently.
                if (listener != null) listener.onItemSelected(position) else (orderTypeAdapter.context as? GlobalStocksOrderTypeAdapter.OnItemClick)?.onItemSelected(position)
            }
            1 -> {
                val allocationAdapter = adapter as PortfolioSubAssetAllocationAdapter
                // Nothing is toggled when categories is null or has no entry at this position, but
                // the notify below still runs.
                allocationAdapter.categories?.get(position)?.let { it.isExtended = !allocationAdapter.categories?.get(position)?.isExtended!! }
                allocationAdapter.notifyItemChanged(position)
            }
            else -> {
                val signalsAdapter = adapter as TechnicalsSignalsAdapter
                // If items or the row entry is null, the listener is still called, with null ids.
                signalsAdapter.listener?.onItemSelected(signalsAdapter.items?.get(position)?.assetId, signalsAdapter.items?.get(position)?.signalId, signalsAdapter.showAnalytics)
            }
        }
    }
}
