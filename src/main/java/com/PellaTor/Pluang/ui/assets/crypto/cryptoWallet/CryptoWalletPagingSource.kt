/*
 * Supplies a paged list of wallet entries for one transfer mode from the crypto repository, with
 * pages numbered from 1. Every successful page response is also posted to popularCoinsLiveData, so
 * its observers get the most recently loaded response, not a merged list.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import io.reactivex.Single

class CryptoWalletPagingSource(
    private val getCryptoWalletUseCase: GetCryptoWalletUseCase,
    private val pageSize: Int,
    private val transferMode: String,
    val popularCoinsLiveData: MutableLiveData<CryptoChooseWalletResponse>,
) : RxPagingSource<Int, CryptoChooseWalletData>() {


    /**
     * Recovers the anchor page's number from a neighbouring key: prevKey 2 gives 3, and a first
     * page with prevKey null and nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CryptoChooseWalletData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * Repository errors become LoadResult.Error, so paging shows a load failure instead of the
     * stream ending in an error.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CryptoChooseWalletData>> {
        // A null key means the initial load, which starts at page 1.
        val position = params.key ?: 1
        return (getCryptoWalletUseCase.cryptoRepository.getCryptoChartData(
            position,
            pageSize,
            transferMode
        ) as Single<CryptoChooseWalletResponse>).doAfterSuccess {
                // postValue hands the value over to the main thread, so it can be called from
                // whatever thread the Single succeeds on.
                it?.let {
                    popularCoinsLiveData.postValue(it)
                }
            }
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
