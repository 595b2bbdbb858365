/*
 * Gives the Pager a new CryptoWalletSearchPagingSource on every invoke, passing the use case,
 * searchQuery, a page size of 10 and filterValue. searchQuery comes before pageSize here.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

class SearchedAssetPagingSourceFactory(
    private val viewModel: CryptoWalletViewModel,
    private val searchQuery: String,
    private val filterValue: String
) : () -> CryptoWalletSearchPagingSource {

    private val pageSize = 10

    override fun invoke(): CryptoWalletSearchPagingSource {
        return CryptoWalletSearchPagingSource(
            viewModel.cryptoWalletUseCase, searchQuery, pageSize, filterValue
        )
    }
}
