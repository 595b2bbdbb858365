/*
 * Pages wallet entries that match searchText for one transfer mode. It uses the same 1-based page
 * keys as the unfiltered source but does not publish its responses anywhere else.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import io.reactivex.Single

class CryptoWalletSearchPagingSource(private val getCryptoWalletUseCase: GetCryptoWalletUseCase, private val searchText: String,
                                     private val pageSize: Int, private val transferMode: String) :
    RxPagingSource<Int, CryptoChooseWalletData>(){


    /**
     * The refresh key is the anchor page's number, taken from a neighbouring key: prevKey 4 gives
     * 5, and a first page whose nextKey is 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CryptoChooseWalletData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }


    /**
     * searchText is fixed for each instance, so a new search needs a new source. Failed loads
     * become LoadResult.Error and do not end the stream with an error.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CryptoChooseWalletData>> {
        val position = params.key ?: 1
        return (getCryptoWalletUseCase.cryptoRepository.getCryptoTradeHistoryPage(position, pageSize, searchText, transferMode) as Single<CryptoChooseWalletResponse>)
            .map {
                // Pages start at 1; the last page (or an empty list) has no next page.
                LoadResult.Page(
                    data = it.items ?: listOf(),
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (position >= it.totalPageCount) null else position + 1
                ) as LoadResult<Int, CryptoChooseWalletData>
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

}
