/*
 * Routes clicks on the buy/sell screen to CryptoBuySellActivity actions chosen by the integer
 * selector given at construction. Selectors 0 and 1 both show the order type selector, and 2 goes
 * back. Selector 3 opens the estimated price bottom sheet, fills its texts from the activity's
 * current buy/sell response and records an analytics event. Its disclaimer gets a new listener
 * with selector 4, which, like any other unmatched value, opens a web view on a URL read from
 * remote config.
 */
package app.crypto.buysell

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText

class CryptoBuySellClickListener(val activity: CryptoBuySellActivity, val selector: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> activity.showOrderTypeSelectorIfMultiple()
            1 -> activity.showOrderTypeSelectorIfMultiple()
            2 -> activity.onBackPressed()
            3 -> {
                val estimatedPricePopup = BaseBottomSheetDialog(
                    activity,
                    R.layout.dialog_crypto_estimated_price, true
                )
                val tvDisclaimer =
                    estimatedPricePopup.findViewById<AppCompatTextView?>(R.id.tv_disclaimer)
                val tvDesc = estimatedPricePopup.findViewById<AppCompatTextView?>(R.id.tv_desc)
                // The disclaimer uses a different string resource for dark and light mode, and
                // both are rendered as HTML through setHtmlText.
                if (isDarkMode()) {
                    tvDisclaimer?.setHtmlText(
                        activity.getString(R.string.crypto_estimated_price_popup_desclaimer_dark)
                    )
                } else {
                    tvDisclaimer?.setHtmlText(
                        activity.getString(R.string.crypto_estimated_price_popup_desclaimer_light)
                    )
                }
                // If buySellResponse, cryptoOrderTypesResponse or quoteValidity is null, the
                // safe-call chain yields null and toString() inserts the text "null" into the
                // description.
                tvDesc?.text =
                    activity.getString(
                        R.string.crypto_estimated_price_popup,
                        (activity.buySellResponse?.cryptoOrderTypesResponse?.quoteValidity).toString()
                    )
                tvDisclaimer?.setOnClickListener(CryptoBuySellClickListener(activity, 4))
                estimatedPricePopup.show()
                val eventParams = Bundle()
                eventParams.putString("product_category", "Crypto")
                // The product symbol goes into both the map and the Bundle only when
                // cryptoCurrency is non-null, while the category is set in both every time.
                val attributesMap: HashMap<String, Any> = hashMapOf()
                activity.cryptoCurrency?.let {
                    attributesMap["product_symbol"] = it
                    eventParams.putString("product_symbol", it)
                }
                attributesMap["product_category"] = "Crypto"
                activity.analyticsHelper.trackEvent("estimated_price_info_clicked", attributesMap, eventParams)
            }

            else -> {
                // The CRYPTO_ESTIMATED_PRICE_URL remote config key is read on each click, so the
                // current fetched value is the one opened.
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        activity.remoteConfigHelper.remoteConfig
                            .getString("CRYPTO_ESTIMATED_PRICE_URL"),
                        ""
                    )
                )

            }
        }
    }
}
