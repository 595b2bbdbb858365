/*
 * Forwards a click on a spread item to the adapter's onSpreadClick callback, using clickType to
 * choose between reporting the item's currency and reporting its info title and info. A null
 * listener makes every click do nothing.
 */
package app.portfolio.click

import android.view.View
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioAssetAllocationAdapter
import com.pellator.domain.model.portfolio.PortfolioSpreadData

class SpreadClickListener(
    val listener: PortfolioAssetAllocationAdapter.onSpreadClick?,
    val spreadData: PortfolioSpreadData,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 and 1 open the asset, any other value shows the info list
        when (clickType) {
            0 -> {
                // A null currency is sent as an empty string.
                listener?.onAssetClick(spreadData.currency.orEmpty())
            }

            1 -> {
                listener?.onAssetClick(spreadData.currency.orEmpty())
            }

            else -> {
                listener?.onSubAssetsExpanded(spreadData.infoTitle, spreadData.info)
            }
        }
    }
}
