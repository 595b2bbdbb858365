package app.synorio.listeners

import android.view.View
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.watchlist.watchlistListing.WatchlistAssetListingFragment
import com.pellator.Pluang.utils.isNotEmpty

/**
 * One class serves two screens. Id 0 needs a SynoRioFragment and any other id a
 * WatchlistAssetListingFragment, and the casts throw ClassCastException otherwise.
 */
class PaginationScrollListener(private val fragment: BaseAndroidFragment,
                               private val id: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (id) {
            0 -> {
                fragment as SynoRioFragment
                val layoutManager = fragment.assetsLayoutManager
                if (layoutManager != null) {
                    // The next page is requested once the last visible item comes within 3 items of the pagination offset
                    val limit = fragment.paginationOffset - 3
                    // A batch is fetched only while pendingPricingSubscription is set and
                    // hasMorePages is false. Setting hasMorePages to true below stops later
                    // fetches.
                    if (layoutManager.findLastVisibleItemPosition() >= limit
                                    && fragment.pendingPricingSubscription
                                    && !fragment.hasMorePages
                                    && isNotEmpty(fragment.assetTiles)) {
                        //Can make more pricing calls.Are there list items to fetch pricing for ?
                        //If there are , are there more than (paginationOffset + 1) items ?
                        //Or are there <= (paginationOffset +1) to be shown

                        if (fragment.assetTiles!!.size > (fragment.paginationOffset + 1))
                            // `..` includes both ends. With pageSize 10 and paginationOffset 20,
                            // items 10 to 21 are fetched, 12 in all.
                            fragment.fetchAssetPrices(fragment.assetTiles!!.slice(fragment.pageSize..(fragment.paginationOffset + 1)))

                        else {
                            // `until` excludes the end, so the slice runs from pageSize to the
                            // last tile.
                            fragment.fetchAssetPrices(fragment.assetTiles!!.slice(fragment.pageSize until fragment.assetTiles!!.size))
                            fragment.hasMorePages = true
                        }
                    }
                }

                // This runs on every scroll change for id 0, whether or not a fetch was made.
                fragment.clearPricingSubscriptions()

            }

            else -> {
                fragment as WatchlistAssetListingFragment
                val layoutManager = fragment.layoutManager
                if (layoutManager != null) {
                    layoutManager.findLastVisibleItemPosition()
                    // With loadedPosition 20, fetching starts once item 17 or later is visible.
                    if (layoutManager.findLastVisibleItemPosition() >= fragment.loadedPosition - 3 && fragment.isLoading
                            && isNotEmpty(fragment.assets)) {
                        if (fragment.assets!!.size > fragment.loadedPosition + 1) {
                            //Can make more pricing calls.Are there list items to fetch pricing for ?
                            //If there are , are there more than (loadedPosition + 1) items ?
                            //Or are there <= (loadedPosition +1) to be shown
                            if (fragment.isLoading) {
                                fragment.viewModel.fetchTickerPrices(fragment.assets?.slice(fragment.lastVisiblePosition..fragment.loadedPosition + 1))
                                // Clearing isLoading limits this to one fetch until it is set
                                // again.
                                fragment.isLoading = false
                            }
                        } else
                            if (fragment.isLoading) {
                                fragment.viewModel.fetchTickerPrices(fragment.assets?.slice(fragment.lastVisiblePosition until fragment.assets?.size!!))
                                fragment.isLoading = false
                            }
                    }
                }

            }
        }
    }


}
