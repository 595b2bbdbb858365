/*
 * Handles a fragment result that carries a tapped order book price. For kind 0 it logs an
 * orderbook_clicked product event tagged with the current order type, writes the price into one of
 * the pro fragment's input fields and recomputes its summary. Other kinds do nothing.
 */
package app.crypto.buysell

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.util.HashMap

/**
 * The order book price the user taps in the pro order screen: case 0 of the merged listener
 * CryptoFragmentResultListener (whose other case waits for order book members), its lines unchanged.
 */
class CryptoProOrderBookResultListener(val fragment: BaseAndroidFragment, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                // For kind 0 the host must be a CryptoBuySellProFragment, or the cast throws.
                val fragment = fragment as CryptoBuySellProFragment
                // Bundle.getDouble gives 0.0 when the result has no price key.
                val orderBookPrice = result.getDouble("price")
                val customParams = HashMap<String, Any>()
                val bundle = Bundle()
                // The order type goes into both the map and the bundle only when it is set, so the
                // event then carries no order_type parameter.
                fragment.orderType?.let {
                    customParams["order_type"] = it
                    bundle.putString("order_type", it)
                }
                fragment.eventHelper.trackProductEvent("orderbook_clicked", fragment.assetName, fragment.cryptoCurrency, "Crypto", null, customParams, bundle)
                if (fragment.isLimitOrder()) {
                    // The price is rounded to pricePrecision and then formatted with the locale's
                    // separators before it is shown.
                    fragment.binding.quantityInput.editText.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(orderBookPrice, fragment.pricePrecision)))
                    fragment.updateSummary()
                } else {
                    fragment.binding.priceInput.editText.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(orderBookPrice, fragment.pricePrecision)))
                    fragment.updateSummary()
                }
            }
        }
    }
}
