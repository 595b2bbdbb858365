/*
 * Picks one of three view-model mappings by the view type fixed at construction and applies it to
 * every item of a paging stream, so it can serve as an Rx map step.
 */
package com.pellator.Pluang.ui.watchlist

import androidx.paging.PagingData
import androidx.paging.map
import io.reactivex.functions.Function

// 0: assets data, 1: pocket list, otherwise: searched assets
class WatchlistPagingMapper(
    private val viewModel: WatchlistViewModel,
    private val viewType: Int
) : Function<PagingData<Any>, PagingData<Any>> {
    /**
     * The mapping is fetched from the view model on each call, then applied to each item as pages
     * arrive.
     */
    override fun apply(t: PagingData<Any>): PagingData<Any> {
       return when(viewType){
            0 -> t.map(transform = viewModel.assetsMapping())
            1 -> t.map(transform = viewModel.pocketMapping())
            else -> t.map(transform = viewModel.searchedAssetMapping())
        }
    }
}
