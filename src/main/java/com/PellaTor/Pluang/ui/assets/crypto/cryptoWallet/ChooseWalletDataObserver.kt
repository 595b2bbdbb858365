/*
 * Reacts to each new choose-wallet list response. The value is cast to a nullable
 * CryptoChooseWalletResponse, and a null response is ignored. Only a deposit-mode screen with at
 * least one popular coin gets a fresh adapter, which is stored on the activity before
 * setupConcatAdapter is called.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoWalletPopularCoinsAdapter
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse

/**
 * The popular coins of the choose-wallet screen's list response: case 0 of the merged
 * app.callbacks.ScreenStateObserver, whose other case stays there.
 */
class ChooseWalletDataObserver(
    val activity: CryptoChooseWalletActivity
) : Observer<@JvmSuppressWildcards Any?> {
    override fun onChanged(value: Any?) {
                val activity = activity
                val response = value as CryptoChooseWalletResponse?
                if (response != null) {
                    val noCoins = response.popularCryptocurrencies.isNullOrEmpty()
                    // In withdraw mode, or when the list is null or empty, the activity's existing
                    // popularCoinsAdapter is left unchanged and setupConcatAdapter is not called.
                    if (!noCoins && activity.isDepositMode()) {
                        activity.popularCoinsAdapter = CryptoWalletPopularCoinsAdapter(
                            activity,
                            response.popularCryptocurrencies!!
                        )
                        activity.setupConcatAdapter()
                    }
                }
    }
}
