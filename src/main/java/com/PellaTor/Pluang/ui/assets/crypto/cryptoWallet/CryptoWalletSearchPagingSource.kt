package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.crypto.overview.PagingPageMapper
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import io.reactivex.Single

/**
 * searchText is fixed for each instance, so a new query needs a new source.
 */
class CryptoWalletSearchPagingSource(private val getCryptoWalletUseCase: GetCryptoWalletUseCase, private val searchText: String,
                                     private val pageSize: Int, private val transferMode: String) :
    RxPagingSource<Int, CryptoChooseWalletResponse>(){


    override fun getRefreshKey(state: PagingState<Int, CryptoChooseWalletResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }


    /**
     * Failures become LoadResult.Error, so Paging shows an error state and the stream does not
     * end.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CryptoChooseWalletResponse>> {
        // Pages are 1-based, as in CryptoWalletPagingSource.
        val position = params.key ?: 1
        return getCryptoWalletUseCase.getSearchedCryptoWallets(position,pageSize, searchText, transferMode)
            .map {
                PagingPageMapper<CryptoChooseWalletResponse, CryptoChooseWalletResponse>(position){
                    // Null data or results gives an empty page.
                    it?.data?.results ?: listOf()
                }.map(it)
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

}
