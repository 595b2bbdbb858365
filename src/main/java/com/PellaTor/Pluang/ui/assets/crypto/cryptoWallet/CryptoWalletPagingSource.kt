package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.crypto.overview.PagingPageMapper
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import io.reactivex.Single

class CryptoWalletPagingSource(
    private val getCryptoWalletUseCase: GetCryptoWalletUseCase,
    private val pageSize: Int,
    private val transferMode: String,
    val popularCoinsLiveData: MutableLiveData<CryptoChooseWalletResponse>,
) : RxPagingSource<Int, CryptoChooseWalletResponse>() {


    /**
     * Reloads the page that holds the anchor. A prevKey of 2 gives 3. On the first page prevKey is
     * null, so a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CryptoChooseWalletResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CryptoChooseWalletResponse>> {
        // Pages are 1-based, and the first load has no key.
        val position = params.key ?: 1
        return getCryptoWalletUseCase.getCryptoWalletPagedList(
            position,
            pageSize,
            transferMode
        ).doAfterSuccess {
                // Every loaded page posts its raw response, so the LiveData holds the latest page.
                it?.let {
                    popularCoinsLiveData.postValue(it)
                }
            }
            .map {
                PagingPageMapper<CryptoChooseWalletResponse, CryptoChooseWalletResponse>(
                    position
                ) {
                    // Null data or results gives an empty page.
                    it?.data?.results ?: listOf()
                }
                    .map(it)
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

}
