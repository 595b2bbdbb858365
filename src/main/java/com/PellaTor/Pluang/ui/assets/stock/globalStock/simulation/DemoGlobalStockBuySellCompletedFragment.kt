/*
 * Shows the success screen for a demo global stock buy or sell order. newInstance packs the order
 * details into the fragment's arguments Bundle. onViewCreated reads them back into fields, passes
 * the mode to a hosting KycLevelOneActivity, fills the status views, and logs one trade event
 * named for buy or sell. The Done button and the simulation layout both hand clicks to
 * DemoBuySellCompletedClickListener, told apart only by an integer mode. Analytics go through
 * eventHelper, with the same keys sent both as a HashMap and as a Bundle.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityDemoGlobalStockBuySellCompletedBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import app.demo.trade.DemoBuySellCompletedClickListener

class DemoGlobalStockBuySellCompletedFragment : BaseAndroidFragment() {

    private lateinit var binding: ActivityDemoGlobalStockBuySellCompletedBinding
    /**
     * Checked case-insensitively for the prefix "buy", so "BUY_MARKET" counts as a buy. Any other
     * value, including this empty default, takes the sell branch.
     */
    var mode: String = ""
    var globalStockSymbol: String = ""
    var globalStockName: String = ""
    var units: Double = 0.0
    private var executedPrice: Double = 0.0
    var stockId: Long = 0
    var iconUrl: String = ""
    var sellPrice: Double = 0.0
    var demoTradingResponse: DemoTradingResponse? = null
    var stockValue = 0.0
    var midPrice = 0.0

    // Order time reported with trade events, formatted like "Jan 01, 13:45:10"
    private val currentTimeStamp: String
        get() {
            // This getter runs on each read, so every event gets the time of that read. It uses
            // the device's default locale and time zone, and the format has no year.
            val timestamp = Timestamp(System.currentTimeMillis())
            val format: DateFormat = SimpleDateFormat("MMM dd, HH:mm:ss")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp.time
            return format.format(calendar.time)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is ignored. The screen shown is always the binding root, and
        // binding must be set here before onViewCreated uses it.
        super.onCreateView(inflater, container, savedInstanceState)
        // Initialize view binding
        binding = ActivityDemoGlobalStockBuySellCompletedBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * precision defaults to 8. A null string argument is stored as null and later becomes the
         * field's empty default.
         */
        fun newInstance(
            mode: String,
            globalStockSymbol: String?,
            globalStockName: String?,
            precision: Int = 8,
            icon: String?,
            orderType: String?,
            netUSDBalance: Double,
            units: Double,
            executedPrice: Double,
            stockId: Long,
            iconUrl: String?,
            buybackPrice: Double,
            sellPrice: Double,
            demoTradingResponse: DemoTradingResponse?,
            stockmarkValue: Double,
            midPrice: Double
        ): DemoGlobalStockBuySellCompletedFragment {
            val bundle = Bundle()
            bundle.putString("mode", mode)
            bundle.putString("globalStockSymbol", globalStockSymbol)
            bundle.putString("globalStockName", globalStockName)
            bundle.putInt("precision", precision)
            bundle.putString("icon", icon)
            bundle.putString("orderType", orderType)
            bundle.putDouble("netUsdBalance", netUSDBalance)
            bundle.putDouble("units", units)
            bundle.putDouble("executedPrice", executedPrice)
            bundle.putLong("stockId", stockId)
            bundle.putString("iconUrl", iconUrl)
            bundle.putDouble("buybackPrice", buybackPrice)
            bundle.putDouble("sellPrice", sellPrice)
            // This compiles only because DemoTradingResponse is Serializable. The object
            // round-trips through the Bundle rather than being kept by reference.
            bundle.putSerializable("demoTradingResponse", demoTradingResponse)
            // The key is "stockValue", matching what onViewCreated reads, rather than the
            // parameter's name.
            bundle.putDouble("stockValue", stockmarkValue)
            bundle.putDouble("midPrice", midPrice)

            return DemoGlobalStockBuySellCompletedFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded && activity == null) return
        arguments?.let {
            // A missing or null string leaves the field unchanged. A missing mode therefore stays
            // "" and the screen behaves as a sell.
            it.getString("mode")?.let { mode = it }
            it.getString("globalStockSymbol")?.let { globalStockSymbol = it }
            it.getString("globalStockName")?.let { globalStockName = it }
            it.getString("icon")
            it.getString("orderType")
            it.getInt("precision", 8)
            it.getDouble("netUsdBalance", 0.0)
            // A missing numeric key reads as 0.0 (or 0 for stockId), so the event can log zero
            // price or quantity.
            units = it.getDouble("units", 0.0)
            executedPrice = it.getDouble("executedPrice", 0.0)
            stockId = it.getLong("stockId", 0)
            iconUrl = it.getString("iconUrl") ?: ""
            it.getDouble("buybackPrice", 0.0)
            sellPrice = it.getDouble("sellPrice", 0.0)
            // Yields null when the key is absent or holds another type, rather than throwing.
            demoTradingResponse = it.getSerializable("demoTradingResponse") as? DemoTradingResponse
            stockValue = it.getDouble("stockValue", 0.0)
            midPrice = it.getDouble("midPrice", 0.0)
        }
        activity?.let {
            // Only this host activity receives the trade type; any other host is left untouched.
            if (it is KycLevelOneActivity) {
                it.tradeType = mode
            }
        }

        binding.tvSimulationText.text = getString(R.string.demo_trading_exit_text)
        binding.tvStatus.text = getString(R.string.success_text)
        // Without a context, the icon, the order text and the trade event are all skipped, but the
        // click listeners below are still attached.
        context?.let {
            binding.ivStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_check_circle
                )
            )
            if (mode.startsWith("buy",true)) {
                binding.tvQuantity.text = getString(R.string.market_buy_placed_text)
            } else {
                binding.tvQuantity.text = getString(R.string.market_sell_placed_text)
            }

            // For example, mode "Buy", price 150.0 and 2.0 units log "demo_stock_buy" with those
            // values and the current time.
            if (mode.startsWith("buy", true)) {
                logTradeEvent(executedPrice, "demo_stock_buy", units, globalStockName, currentTimeStamp)
            } else {
                logTradeEvent(executedPrice, "demo_stock_sell", units, globalStockName, currentTimeStamp)
            }
        }

        // Both listeners receive this fragment. Done passes mode 0 and the simulation layout
        // passes mode 1.
        binding.btnDone.setOnClickListener(
            DemoBuySellCompletedClickListener(
                fragment = this,
                mode = 0
            )
        )
        binding.simulationLayout.setOnClickListener(
            DemoBuySellCompletedClickListener(
                fragment = this,
                mode = 1
            )
        )
    }

    /**
     * Sends eventName with only the screen name, written under the same key to both the map and
     * the Bundle.
     */
    fun trackScreen(eventName: String, screenName: String) {
        val params = HashMap<String, Any?>()
        params["demo_screen_name"] = screenName
        val paramsNew = Bundle()
        paramsNew.putString("demo_screen_name", screenName)
        eventHelper.trackEventWithParamsAndBundle(eventName, params, paramsNew)
    }
    /**
     * quantityKey is the event name, not a parameter key. coinName carries the stock name, and all
     * four values are sent under identical keys in both containers.
     */
    private fun logTradeEvent(
        amount: Double,
        quantityKey: String,
        quantityValue: Double,
        coinName: String,
        currentDateTime: String
    ) {
        val params = HashMap<String, Any?>()

        params["demo_executed_price"] = amount
        params["demo_executed_quantity"] = quantityValue
        params["demo_order_time"] = currentDateTime
        params["demo_stock_name"] = coinName

        val paramsNew = Bundle()

        paramsNew.putDouble("demo_executed_price", amount)
        paramsNew.putDouble("demo_executed_quantity", quantityValue)
        paramsNew.putString("demo_order_time", currentDateTime)
        paramsNew.putString("demo_stock_name", coinName)

        eventHelper.trackEventWithParamsAndBundle(quantityKey, params, paramsNew)
    }
}
