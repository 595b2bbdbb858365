/*
 * Handles the stock index home screen's buttons, with kind choosing the action. Kind 0 hands the
 * click back to the activity, and kind 1 logs an event and opens NewTransactionActivity for the
 * index symbol. Kind 2 opens the price alert type dialog or the unavailable path, kind 3 shows the
 * banner popup, and any other value opens level-one KYC. All inputs are read from the activity at
 * click time.
 */
package app.stockindex.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.utils.KycFlowType
import java.util.Locale

class StockIndexClickListener(val activity: StockIndexHomeActivity, val kind: Int) : View.OnClickListener {

    companion object {
        /**
         * Source tag sent with both the transactions event and the price alert dialog.
         */
        const val STOCK_INDEX_TRANSACTION_SOURCE = "USSS"
        const val STOCK_BUY_EVENT_PROPERTY = "stock-index"
        const val STOCK_INDEX_PAGE_NAME = "Stock Index Home"
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> activity.onClick(view)
            1 -> {
                // The same source and symbol go into both a map and a Bundle. When indexSymbol is
                // null, the map gets an empty string while the Bundle stores null.
                val stringJson = HashMap<String, Any>()
                val bundleKey = Bundle()
                stringJson[EventTracker.CT_SOURCE] = STOCK_INDEX_TRANSACTION_SOURCE
                stringJson["product_symbol"] = activity.indexSymbol.orEmpty()
                bundleKey.putString(EventTracker.CT_SOURCE, STOCK_INDEX_TRANSACTION_SOURCE)
                bundleKey.putString("product_symbol", activity.indexSymbol)
                activity.eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked", stringJson, bundleKey)
                val buyIntent = NewTransactionActivity.Companion.createIntent(
                    activity,
                    STOCK_BUY_EVENT_PROPERTY,
                    activity.indexSymbol,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null
                )
                activity.startActivity(buyIntent)
            }
            2 -> if (activity.isPriceAlertEligible()) {
                // The price defaults to 0.0 when no formatted price is cached or when it fails to
                // parse. The failure is logged and the dialog still opens.
                var v = 0.0
                val formattedPrice = activity.stockIndexGraphHelper.formattedPrice
                if (formattedPrice != null) {
                    try {
                        val normalized: String = NumberFormatHelper.normalizeDecimalInput(formattedPrice)
                        v = normalized.toDouble()
                    } catch (e: Exception) {
                        ErrorLogger.getInstance().logException(e)
                    }
                }
                PriceAlertHelper.showAlertTypeDialog(
                    activity, "STOCK_INDEX", "US Index", v, activity.indexSymbol,
                    activity.indexName, activity.symbolFilter, "USD".uppercase(Locale.getDefault()), null,
                    STOCK_INDEX_TRANSACTION_SOURCE, "US Index", null, activity.eventHelper
                )
            } else {
                activity.onPriceAlertUnavailable()
            }
            // Matches the banner click action ignoring case. A null action or banner makes equals
            // return false, so the tap does nothing.
            3 -> if (activity.assetConstData?.assetBannerMessage?.clickAction.equals("ETFPopUp", false)) {
                val dialog = BaseSingleButtonBottomSheetDialog(
                    activity, activity.assetConstData?.assetBannerMessage?.title, activity.assetConstData?.assetBannerMessage?.description, ""
                )
                // The description is set again through setHtmlText on desc_tv so it renders as
                // HTML. If the view is not found, the text from the constructor stays.
                dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
                    ?.setHtmlText(activity.assetConstData?.assetBannerMessage?.description)
                dialog.show()
            }
            else -> {
                val isKycBtnVisible: Boolean =
                    activity.gssUser?.banner?.showArrowButton ?: false
                if (isKycBtnVisible) {
                    val kycIntent = KycLevelOneActivity.Companion.newIntent(
                        activity,
                        KycFlowType.GSS,
                        false,
                        false,
                        source = STOCK_INDEX_PAGE_NAME
                    )
                    activity.startActivity(kycIntent)
                }
            }
        }
    }
}
