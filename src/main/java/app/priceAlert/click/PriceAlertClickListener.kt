/*
 * Forwards a tap on a price alert row to the adapter's viewClickListener, either to delete the
 * alert by id or to create one from the item's fields. The action is fixed by the constructor
 * used: argument order alone selects delete or create, and tag is never stored.
 */
package app.pricealert.click

import android.view.View
import com.pellator.Pluang.ui.priceAlert.adapter.PriceAlertListAdapter
import com.pellator.domain.model.priceAlert.PriceCategoryList

class PriceAlertClickListener : View.OnClickListener {
    val adapter: PriceAlertListAdapter
    val item: PriceCategoryList
    val mode: Int

    // delete click
    constructor(adapter: PriceAlertListAdapter, item: PriceCategoryList, tag: Int) {
        this.mode = 0
        this.adapter = adapter
        this.item = item
    }

    // create click
    constructor(adapter: PriceAlertListAdapter, tag: Int, item: PriceCategoryList) {
        // Has the same types as the delete constructor with tag moved to second place, which is
        // all that selects create mode.
        this.mode = 1
        this.adapter = adapter
        this.item = item
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                ((this.adapter.viewClickListener.deletePriceAlert(item.id)))
            }

            else -> {
                // When item.meta is null, the icon, quote currency and stock id are passed as
                // null.
                this.adapter.viewClickListener.createPriceAlert(
                    item.id,
                    item.assetSymbol,
                    item.assetName,
                    item.assetCategory,
                    item.assetSubcategory,
                    item.meta?.icon,
                    item.targetPrice,
                    item.meta?.quoteCurrency,
                    item.meta?.stockId,
                    item.priceAlertType,
                    item.priceAlertNotificationFrequency,
                    item.displaySymbol
                )
            }
        }
    }
}
