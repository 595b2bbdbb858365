/*
 * Waits 300 ms for the asset list to lay out, then requests ticker prices for the asset tiles on
 * screen and records the reached position in pageSize and paginationOffset. If no visible position
 * is known, it prices the first ten tiles, or all tiles when there are ten or fewer. The position
 * it finds is written back into the caller's IntRef.
 */
package com.pellator.Pluang.ui.synoRio

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun SynoRioFragment.checkPagination(lastVisible: Ref.IntRef) {
    delay(300)

    lastVisible.element =
        assetsLayoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

    if (lastVisible.element != RecyclerView.NO_POSITION) {
        if (assetTiles?.isNotEmpty() == true && (assetTiles?.size
                ?: 0) > lastVisible.element
        ) {
            // The position is zero-based, so last visible 7 prices tiles 0 through 7, eight items.
            val visibleItems =
                assetTiles!!.take(
                    lastVisible.element + 1
                )
            viewModel.fetchTickerPrices(visibleItems)
            pageSize = lastVisible.element
            paginationOffset = lastVisible.element
            pendingPricingSubscription = false
        }
    } else {
        if (assetTiles?.isNotEmpty() == true) {
            if ((assetTiles?.size ?: 0) > 10) {
                val visibleItems = assetTiles!!.take(10)
                viewModel.fetchTickerPrices(visibleItems)
                pageSize = 10
                paginationOffset = 10
                pendingPricingSubscription = false
            } else {
                viewModel.fetchTickerPrices(assetTiles)
            }
        }
    }
}
