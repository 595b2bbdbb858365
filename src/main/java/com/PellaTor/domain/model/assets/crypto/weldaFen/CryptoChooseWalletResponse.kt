/*
 * One page of wallet choices: the two counts are always present, while either asset list may be
 * null.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class CryptoChooseWalletResponse(
 val totalItems: Int,
 val totalPageCount: Int,
 val items: List<CryptoChooseWalletData>?,
 val popularCryptocurrencies: List<CryptoChooseWalletData>?,
)
