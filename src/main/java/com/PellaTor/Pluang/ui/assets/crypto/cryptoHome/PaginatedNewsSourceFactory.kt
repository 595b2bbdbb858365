/*
 * Pager calls this function object for each fresh news source, and it builds a
 * CryptoNewsPaginationSource for one symbol with page size 10.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

class PaginatedNewsSourceFactory(private val viewModel: CryptoHomeViewModel, private val symbol:String) :
    () -> CryptoNewsPaginationSource {

    private val pageSize = 10

    override fun invoke(): CryptoNewsPaginationSource {
        return CryptoNewsPaginationSource(
            viewModel.getCryptoHomeDataUseCase,symbol, pageSize)
    }
}
