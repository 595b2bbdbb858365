/*
 * Supplies the Pager with a new CryptoWalletPagingSource on every invoke, built from the view
 * model's use case, a page size of 10, query and chooseWalletData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

class AssetsPagingSourceFactory(
    private val viewModel: CryptoWalletViewModel,
    private val query: String
) : () -> CryptoWalletPagingSource {

    val pageSize = 10

    override fun invoke(): CryptoWalletPagingSource {
        return CryptoWalletPagingSource(
            viewModel.cryptoWalletUseCase, pageSize, query, viewModel.chooseWalletData
        )
    }
}
