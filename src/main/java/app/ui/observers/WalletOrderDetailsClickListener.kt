/*
 * Handles clicks on the wallet order detail screen and runs inside the activity's scope, so the
 * activity's members resolve directly. Mode 0 goes back. Any other mode opens the help chat and,
 * when a transaction detail is loaded, logs a contact-us analytics event carrying that
 * transaction's fields.
 */
package app.ui.observers

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import java.util.HashMap

/** Click handler for the wallet order screen; [mode] 0 goes back, any other value opens the help chat. */
class WalletOrderDetailsClickListener(
    private val cryptoWalletOrderDetailsActivity: CryptoWalletOrderDetailsActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Inside run, this is the activity, so onBackPressed, transactionDetailResponse and
        // analyticsHelper are its members.
        cryptoWalletOrderDetailsActivity.run {
            when (mode) {
                0 -> onBackPressed()
                else -> {
                    cryptoWalletOrderDetailsActivity.startActivity(
                        ChatHomeActivity.newIntent(
                            this,
                            "HELP"
                        )
                    )

                    // The chat opens even when no transaction detail is loaded; only the analytics
                    // event depends on having one.
                    transactionDetailResponse?.let { data ->
                        val mAnalyticsLogger = this.analyticsHelper

                        // The Bundle takes every key even when its value is null, while the map
                        // below adds a key only for a non-null value, so the two can differ. For
                        // example, with a null network the bundle holds network as null and the
                        // map has no network key at all.
                        val bundle = Bundle().apply {
                            putString("status", data.status)
                            putString("date", data.date)
                            putString("network", data.network)
                            putString("transaction_id", data.transactionId)
                            putString("transaction_fee", data.transferFee)
                            putString("token_symbol", data.cryptocurrencySymbol)
                            putString("total_qty", data.cryptocurrencyQuantity)
                            putString("sent_amount", data.sentAmount)
                        }

                        val parametersHashMap = HashMap<String, Any>().apply {
                            data.status?.let { put("status", it) }
                            data.date?.let { put("date", it) }
                            data.network?.let { put("network", it) }
                            data.transactionId?.let { put("transaction_id", it) }
                            data.transferFee?.let { put("transaction_fee", it) }
                            data.cryptocurrencySymbol?.let { put("token_symbol", it) }
                            data.cryptocurrencyQuantity?.let { put("total_qty", it) }
                            data.sentAmount?.let { put("sent_amount", it) }
                        }

                        // The map and the bundle are both passed to this single logEvent call.
                        mAnalyticsLogger.logEvent("contact_us_click", parametersHashMap, bundle)
                    }
                }
            }
        }
    }
}
