/*
 * After a 100 ms pause, selects the tab at the given position when the activity's alert category
 * is non-null and equals the tile's price-alert category.
 */
package com.pellator.Pluang.ui.priceAlert

import com.pellator.domain.model.explore.TileItem
import kotlinx.coroutines.delay

class TabSelectionTask(
    activity: PriceAlertAssetsListActivity,
    private val tileItem: TileItem,
    val position: Int
) {
    private val activity: PriceAlertAssetsListActivity = activity
    suspend fun run() {
        // priceAlertData is read after this pause, not when the task is built.
        delay(100)
        if (activity.priceAlertData?.assetCategory != null
            && activity.priceAlertData?.assetCategory == tileItem.priceAlertCategory
        ) {
            activity.binding.tabLayoutAddPriceAlert.apply {
                selectTab(getTabAt(position))

            }
        }
    }
}
