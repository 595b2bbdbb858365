package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName

/**
 * The coin page's buy and sell buttons: cases 1, 2 and 3 of the merged CryptoHomeClickListener
 * (lines unchanged), whose other cases stay there.
 */
class CryptoHomeBuySellClickListener(val activity: CryptoHomeActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Codes 1 and 2 behave the same: both start the buy flow with null.
            1 -> {
                activity.startBuyFlow(null)
            }
            2 -> {
                activity.startBuyFlow(null)
            }
            3 -> {
                // Sell
                activity.apply {
                    // Sell runs only when enableSell is exactly true. A null assetConstData or a
                    // null enableSell also shows the busy toast. A logged-out user is prompted to
                    // log in, and when checkKycVerified() returns false nothing further happens
                    // here.
                    if (assetConstData?.enableSell == true) {
                        if (isLoggedIn()) {
                            if (checkKycVerified()) {
                                eventHelper.trackOrderClicked(
                                    false,
                                    "Market",
                                    true,
                                    cryptoName,
                                    cryptoSymbol,
                                    "Crypto",
                                    null,
                                    influencerCode
                                )
                                // Only the pro-mode screen receives the order book channel, the
                                // granularity and the pro-mode flags. The classic screen gets the
                                // common extras only.
                                if (isProModeEnabled) {
                                    startActivity(
                                        Intent(this, CryptoBuySellNewActivity::class.java).apply {
                                            putExtra("mode", "sell")
                                            putExtra("cryptoCurrency", cryptoSymbol)
                                            putExtra("cryptoCurrencyName", cryptoName)
                                            // These !! reads rely on the enableSell check above
                                            // having found assetConstData non-null at that moment.
                                            putExtra("icon", assetConstData!!.icon)
                                            putExtra(
                                                "minimumSellAmountIdr",
                                                assetConstData!!.minimumSellAmountIdr
                                            )
                                            putExtra(
                                                "maximumSellAmountIdr",
                                                assetConstData!!.maximumSellAmountIdr
                                            )
                                            putExtra("precision", assetConstData!!.precision)
                                            putExtra("pricePrecision", pricePrecision)
                                            putExtra("assetId", assetId)
                                            putExtra("transactionSocketEvent", transactionChannel)
                                            putExtra("transactionBidAskEvent", topOfOrderBookChannel)
                                            putExtra("orderbookEvent", orderbookEventChannel)
                                            putExtra(
                                                "orderbookGranularity",
                                                assetConstData!!.orderbookGranularity
                                            )
                                            putExtra(
                                                "redirectToScreenName",
                                                CryptoTransactionRedirectScreenName.CRYPTO_ADP
                                            )
                                            putExtra("influencerCode", influencerCode)
                                            putExtra(
                                                "isProModeEnabled",
                                                assetConstData!!.isProModeEnabled
                                            )
                                            // The stored pro-mode default is read only when the
                                            // asset enables pro mode. Otherwise the screen always
                                            // receives false.
                                            putExtra(
                                                "isProModeSelected",
                                                if (assetConstData!!.isProModeEnabled) {
                                                    sharedPreferenceHelper.samplePreference.getBooleanFlag(
                                                        "is_crypto_pro_mode_default"
                                                    )
                                                } else false
                                            )
                                        }
                                    )
                                } else {
                                    startActivity(
                                        Intent(this, CryptoBuySellActivity::class.java).apply {
                                            putExtra("mode", "sell")
                                            putExtra("cryptoCurrency", cryptoSymbol)
                                            putExtra("cryptoCurrencyName", cryptoName)
                                            putExtra("icon", assetConstData!!.icon)
                                            putExtra(
                                                "minimumSellAmountIdr",
                                                assetConstData!!.minimumSellAmountIdr
                                            )
                                            putExtra(
                                                "maximumSellAmountIdr",
                                                assetConstData!!.maximumSellAmountIdr
                                            )
                                            putExtra("precision", assetConstData!!.precision)
                                            putExtra("pricePrecision", pricePrecision)
                                            putExtra("assetId", assetId)
                                            putExtra("transactionSocketEvent", transactionChannel)
                                            putExtra("transactionBidAskEvent", topOfOrderBookChannel)
                                            putExtra(
                                                "redirectToScreenName",
                                                CryptoTransactionRedirectScreenName.CRYPTO_ADP
                                            )
                                            putExtra("influencerCode", influencerCode)
                                        }
                                    )
                                }
                            }
                        } else
                            activity.showLoginRequiredDialog()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.server_is_busy_for_sell_transaction),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
