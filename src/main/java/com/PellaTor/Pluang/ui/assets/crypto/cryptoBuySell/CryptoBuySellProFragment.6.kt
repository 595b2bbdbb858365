package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.os.Bundle
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.google.gson.Gson
import java.math.BigDecimal
import tracking.trackEvent

class CryptoBuySellProFragment :
    BaseAndroidFragment(),
    CryptoOrderTypesAdapter.OnItemClick,
    CryptoBuySellConfirmationAdapter.OnItemClick,
    GuideListener {
    private lateinit var binding: FragmentCryptoBuySellProBinding
    private var buySellData: CryptoBuySellDataResponse? = null
    private var cryptoCurrency: String? = "BTC"
    private var cryptoCurrencyName: String? = ""
    private var assetId: String? = null
    private var orderType: String? = "LIMIT"
    private var orderId: String? = null
    private var precision = 0
    private var pricePrecision = 0
    private var entryPoint: String? = null
    private var orderSource: String? = null
    private var orderbookGranularity: String? = null
    private var amountInput: String? = null
    private var amountText: String? = null
    private var errorMessage: String? = null
    private var buyAmount = 0.0
    private var buyQuantity = 0.0
    private var limitPrice = 0.0
    private var previousTakeProfit = 0.0
    private var previousStopLoss = 0.0
    private var stopPrice = 0.0
    private var amendAmountDelta = 0.0
    private var isAmendOrder = false
    private var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    private var previousMode: String? = null
    private var isInputInQuantity = true
    private var currencyCode: String? = null
    private var minBuyAmount = 0L
    private var maxBuyAmount = 0L
    private var minSellAmount = 0L
    private var lastRefreshTime = 0L

    /**
     * Every property is written to both the Bundle and the map with the same key, and both go to
     * trackEvent together. Keep them in step when adding keys.
     */
    fun sendOrderEvent(eventName: String, orderId: String?) {
        val bundle = Bundle()
        val map = hashMapOf<String, Any>()
        if (isAmendOrder) {
            // Entry source is only sent for amends. Any screen other than CRYPTO_ADP, including
            // null, is reported as "trx_history".
            bundle.putString("entry_source", if (redirectScreenName == CryptoTransactionRedirectScreenName.CRYPTO_ADP) "adp" else "trx_history")
            map["entry_source"] = bundle.getString("entry_source") ?: ""
        }
        orderId?.let {
            bundle.putString("order_id", it)
            map["order_id"] = it
        }
        bundle.putString("transaction_type", if (isBuySide()) "buy" else "sell")
        map["transaction_type"] = bundle.getString("transaction_type") ?: ""
        bundle.putString("mode", "pro")
        map["mode"] = "pro"
        bundle.putString("order_type", orderType)
        // A null orderType becomes the text "null" in the map, while the bundle stores a real
        // null.
        map["order_type"] = orderType.toString()
        bundle.putString("suborder_type", if (isInputInQuantity) "buy in qty" else "buy in amount")
        map["suborder_type"] = bundle.getString("suborder_type") ?: ""

        if (isLimitOrder() || isStopLimitOrder()) {
            val limitPriceValue = if (isLimitOrder()) BigDecimal.valueOf(parseRupiahInput()).toPlainString() else BigDecimal.valueOf(getInputAmount()).toPlainString()
            bundle.putString("limit_price", limitPriceValue)
            map["limit_price"] = bundle.getString("limit_price") ?: ""
        }

        if (isStopOrder() || isStopLimitOrder()) {
            val stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
            bundle.putString("stop_price", stopPrice)
            map["stop_price"] = bundle.getString("stop_price") ?: ""
        }

        // BigDecimal.toPlainString avoids scientific notation. For example, 0.00001 is sent as
        // "0.000010" instead of "1.0E-5".
        bundle.putString("quantity", if (isInputInQuantity) BigDecimal.valueOf(getAmountInput()).toPlainString() else amountInput)
        map["quantity"] = if (isInputInQuantity) BigDecimal.valueOf(getAmountInput()).toPlainString() else amountInput.toString()
        bundle.putString("total_amount", amountText)
        map["total_amount"] = amountText.toString()
        bundle.putString(EventTracker.CT_SOURCE, "app")
        map[EventTracker.CT_SOURCE] = "app"

        if (binding.termsCheckBox.isChecked) {
            val stopLoss = getStopLossInput()
            // A zero stop-loss counts as unset and is left out of the event. It is also only read
            // when termsCheckBox is checked.
            if (stopLoss != 0.0) {
                bundle.putString("stop_loss_price", BigDecimal.valueOf(stopLoss).toPlainString())
                map["stop_loss_price"] = bundle.getString("stop_loss_price") ?: ""
            }
        }
        if (binding.riskCheckBox.isChecked) {
            val takeProfit = getLimitPriceInput()
            if (takeProfit != 0.0) {
                bundle.putString("take_profit_price", BigDecimal.valueOf(takeProfit).toPlainString())
                map["take_profit_price"] = bundle.getString("take_profit_price") ?: ""
            }
        }
        entryPoint?.let {
            map["influencer_code"] = it
            bundle.putString("influencer_code", it)
        }
        trackEvent(eventName, cryptoCurrencyName, cryptoCurrency, "Crypto", null, map, bundle)
    }

    /**
     * With an arguments bundle present, a missing "orderType" or "cryptoCurrency" key reads as
     * null and overwrites the "LIMIT" and "BTC" defaults. Those defaults only survive when
     * arguments is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            previousMode = it.getString("mode")

            val buySellDataStr = it.getString("BuySellResponse")
            if (buySellDataStr != null) {
                buySellData = gson.fromJson(buySellDataStr, CryptoBuySellDataResponse::class.java)
            }
            buySellData?.getCryptoCurrentPrice()
            orderType = it.getString("orderType")
            cryptoCurrency = it.getString("cryptoCurrency")
            cryptoCurrencyName = it.getString("cryptoCurrencyName")
            // Precision falls back to 8 and price precision to 0 when the keys are absent.
            precision = it.getInt("precision", 8)
            pricePrecision = it.getInt("pricePrecision", 0)
            assetId = it.getString("assetId")
            entryPoint = it.getString("influencerCode")
            minBuyAmount = it.getLong("minBuyAmount", 0)
            maxBuyAmount = it.getLong("maxBuyAmount", 0)
            minSellAmount = it.getLong("minimumSellAmountIdr", 0)
            lastRefreshTime = it.getLong("maximumSellAmountIdr", 0)
            it.getString("icon")

            // The fallback channel is built from cryptoCurrency, so it must run after
            // cryptoCurrency is read above.
            currencyCode = if (it.getString("transactionSocketEvent") != null) {
                it.getString("transactionSocketEvent")
            } else {
                "asset_price:crypto:${cryptoCurrency}"
            }

            // These let blocks only assign when the key exists, so the fields otherwise keep their
            // null initial values.
            it.getString("transactionBidAskEvent")?.let { bidAskEvent ->
                errorMessage = bidAskEvent
            }

            it.getString("orderbookEvent")?.let { orderEvent ->
                orderSource = orderEvent
            }

            it.getString("orderbookGranularity")?.let { granularity ->
                orderbookGranularity = granularity
            }

            // The amend values default to zero when absent, and zero stands for no previous value.
            isAmendOrder = it.getBoolean("isLimitAmend", false)
            buyAmount = it.getDouble("previousQuantity", 0.0)
            buyQuantity = it.getDouble("previousQuantityInBuy", 0.0)
            amendAmountDelta = it.getDouble("lockedAmount", 0.0)
            limitPrice = it.getDouble("previousLimitPrice", 0.0)
            stopPrice = it.getDouble("previousStopPrice", 0.0)
            previousTakeProfit = it.getDouble("previousTakeProfit", 0.0)
            previousStopLoss = it.getDouble("previousStopLoss", 0.0)
            orderId = it.getString("orderId")
            // A missing key yields null. A serializable of another type would throw
            // ClassCastException here.
            redirectScreenName = it.getSerializable("redirectToScreenName") as CryptoTransactionRedirectScreenName?
        }
    }

    /**
     * A single Gson instance is shared by all fragments. Gson is thread-safe, so sharing it is
     * fine.
     */
    companion object {
        val gson = Gson()
    }

}
