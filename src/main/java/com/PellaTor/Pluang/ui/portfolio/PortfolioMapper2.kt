package com.pellator.Pluang.ui.portfolio

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringAssetListViewModel
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringOrderListViewModel
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.domain.model.BaseResponseNw
import io.reactivex.functions.Function

/**
 * Rx mapping functions for paging data, paging errors and network responses,
 * selected by [function].
 */
class PortfolioMapper2(
    val function: Int
) :
    Function<Any, Any?> {

    /**
     * The code in function selects the mapping. Any code not listed falls to else and is
     * unwrapped.
     */
    override fun apply(it: Any): Any? {
        return when (function) {
            // Codes 0 and 1 are identity maps that return new PagingData with the same items.
            0 -> {
                (it as PagingData<Any>).map {
                    it
                }
            }
            1 -> {
                (it as PagingData<Any>).map {
                    it
                }
            }
            // Unwraps the response. The result may be null.
            20 -> {
                (it as BaseResponseNw<*>).data
            }
            // These codes wrap a Throwable as a paging error. Any other input type throws
            // ClassCastException.
            2, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 -> {
                PagingSource.LoadResult.Error<Any, Any>(it as Throwable)
            }
            3 -> {
                RecurringAssetListViewModel.mapToAssetResponses(uncheckedCast(it))
            }
            4 -> {
                RecurringAssetListViewModel.withSeparators(uncheckedCast(it))
            }
            5 -> {
                RecurringOrderListViewModel.mapToAssetResponses(uncheckedCast(it))
            }
            6 -> {
                RecurringOrderListViewModel.insertAssetSeparators(uncheckedCast(it))
            }
            17 -> {
                WatchlistViewModel.withAssetSeparators(uncheckedCast(it))
            }
            18 -> {
                WatchlistViewModel.withPocketSeparators(uncheckedCast(it))
            }
            19 -> {
                WatchlistViewModel.withSearchSeparators(uncheckedCast(it))
            }
            21 -> {
                (it as BaseResponseNw<*>).data
            }
            22 -> {
                (it as BaseResponseNw<*>).data
            }
            23 -> {
                (it as BaseResponseNw<*>).data
            }
            24 -> {
                (it as BaseResponseNw<*>).data
            }
            25 -> {
                (it as BaseResponseNw<*>).data
            }
            26 -> {
                (it as BaseResponseNw<*>).data
            }
            // 27 and any code not listed (the priority membership codes 28 and 29 stand in
            // OblaLixResponseMapper).
            else -> {
                (it as BaseResponseNw<*>).data
            }
        }
    }

    // Paging data arrives untyped; the target type is taken from the called function.
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T
}
