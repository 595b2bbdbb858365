/*
 * Loads pages of crypto news for one asset id through the use case's repository call and
 * schedulers, for Paging's RxJava adapter. Keys are zero-based page numbers. Each response becomes
 * a page, and a failure becomes LoadResult.Error, so it surfaces as adapter load state instead of
 * an error in the stream.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.model.assets.crypto.Crypto3pNewsResponse
import com.pellator.domain.model.assets.crypto.CryptoNewsData
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import io.reactivex.Single

class CryptoNewsPaginationSource(
    private val getCryptoHomeDataUseCase: GetCryptoHomeDataUseCase,
    private val stockId: String,
    private val pageSize: Int,
) : RxPagingSource<Int, CryptoNewsData>() {
    override fun getRefreshKey(state: PagingState<Int, CryptoNewsData>): Int? {
        // If the closest page has prevKey 2, the refresh key is 3. For the first page (prevKey
        // null, nextKey 1) it is 0. With no anchor, null makes the load start at page 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CryptoNewsData>> {
        val pageNo = params.key ?: 0
        return (getCryptoHomeDataUseCase.applySchedulers(
            getCryptoHomeDataUseCase.cryptoRepository.getCrypto3pNews(stockId, pageNo, pageSize)
        ) as Single<Crypto3pNewsResponse>)
            .map<LoadResult<Int, CryptoNewsData>> { news ->
                // Pages are numbered from 0; an empty page ends the list
                LoadResult.Page(
                    data = news.items ?: listOf(),
                    prevKey = if (pageNo == 0) null else pageNo - 1,
                    nextKey = if (news.items.isNullOrEmpty()) null else pageNo + 1
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }
}
