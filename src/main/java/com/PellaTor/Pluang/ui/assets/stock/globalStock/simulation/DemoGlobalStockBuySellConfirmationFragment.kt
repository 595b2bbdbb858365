/*
 * Shows the confirmation step of a simulated global stock buy or sell order and moves on to a
 * completed screen once the user finishes a swipe gesture. newInstance packs the order details
 * into the fragment arguments, and onViewCreated reads them back into fields, fills in the summary
 * views and attaches a swipe listener. When the swipe completes, the listener builds
 * DemoGlobalStockBuySellCompletedFragment from those same fields. It also passes paidAmount, which
 * is only worked out during onViewCreated, so the view setup must run before any swipe. trackEvent
 * sends one analytics event per confirmation, labelled as buy or sell.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import app.demo.trade.DemoBuySellConfirmationClickListener
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityDemoGlobalStockBuySellConfirmationBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.replaceFragmentWithSlide
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import app.crypto.buysell.SwipeLayoutListener
import java.math.BigDecimal

/**
 * Most fields start as empty strings or zero and are replaced from the arguments in onViewCreated;
 * the fragment has no other source for them.
 */
class DemoGlobalStockBuySellConfirmationFragment : BaseAndroidFragment() {
    lateinit var binding: ActivityDemoGlobalStockBuySellConfirmationBinding
    private var mode: String? = ""
    private var globalStockName: String? = ""
    private var globalStockSymbol: String? = ""
    private var icon: String? = null
    /**
     * Becomes true only when a swipe ends with the layout reporting complete, and goes back to
     * false when a swipe is cancelled; it is public so other code can read it.
     */
    var swipeConfirmed: Boolean = false
    private var units: Double = 0.0
    private var buySellPrice: Double = 0.0
    private var stockId: Long = 0L
    /**
     * Decimal places used to show the unit count on a sell; read from the arguments separately,
     * falling back to 8 when the key or the arguments are missing.
     */
    private var precision: Int = 0
    private var orderType: String? = ""
    private var netUsdBalance: Double = 0.0
    private var iconUrl: String? = null
    private var estimatedCost: Double = 0.0
    /**
     * Not passed in as an argument; it is set to estimatedCost only for MARKET orders, otherwise
     * it stays 0.0 when forwarded to the completed screen.
     */
    private var paidAmount: Double = 0.0
    private var buybackPrice: Double = 0.0
    private var sellPrice: Double = 0.0
    /**
     * Public and forwarded unchanged to the completed screen; this fragment only stores it.
     */
    var demoTradingResponse: DemoTradingResponse? = null
    private var midPrice: Double = 0.0

    companion object {
        /**
         * Stores every order value under a string key; each key must match the one read in
         * onViewCreated, or that field keeps its default.
         */
        fun newInstance(
            mode: String?,
            stockId: Long,
            buySellPrice: Double,
            globalStockSymbol: String?,
            globalStockName: String?,
            precision: Int,
            icon: String?,
            orderType: String?,
            units: Double,
            netUsdBalance: Double,
            iconUrl: String?,
            estimatedCost: Double?,
            buybackPrice: Double,
            sellPrice: Double,
            demoTradingResponse: DemoTradingResponse?,
            midPrice: Double
        ): DemoGlobalStockBuySellConfirmationFragment {
            return DemoGlobalStockBuySellConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString("mode", mode)
                    putString("globalStockSymbol", globalStockSymbol)
                }.apply {
                    putString("globalStockName", globalStockName)
                    putDouble("units", units)
                    putDouble("buySellPrice", buySellPrice)
                    putLong("stockId", stockId)
                    putInt("precision", precision)
                    putString("icon", icon)
                    putString("orderType", orderType)
                    putDouble("netUsdBalance", netUsdBalance)
                    putString("iconUrl", iconUrl)
                    putDouble("estimatedCost", estimatedCost.toDoubleOrZero())
                    putDouble("buybackPrice", buybackPrice)
                    putDouble("sellPrice", sellPrice)
                    // The response travels as a Serializable and is read back with a safe cast, so
                    // a missing entry or an object of another type yields null.
                    putSerializable("demoTradingResponse", demoTradingResponse)
                    putDouble("midPrice", midPrice)
                }
            }
        }
    }

    /**
     * Case-insensitive match: "BUY" or "buy" gives true, a null mode gives false, and any other
     * text is treated as a sell.
     */
    fun isBuy(): Boolean = mode?.equals("buy", ignoreCase = true) ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the returned root is attached by
        // the fragment manager.
        binding = ActivityDemoGlobalStockBuySellConfirmationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded && activity == null) return
        binding.swipeToComplete.setSwipeUpArrowAnimation()

        // String fields are only overwritten when their key holds a non-null value, so otherwise
        // they keep their empty-string defaults; iconUrl is assigned directly and can become null.
        // Missing numeric keys fall back to 0.
        arguments?.apply {
            if (getString("mode") != null) mode = getString("mode")
            if (getString("globalStockName") != null) globalStockName = getString("globalStockName")
            if (getString("globalStockSymbol") != null) globalStockSymbol = getString("globalStockSymbol")
            if (getString("icon") != null) icon = getString("icon")
            if (getString("orderType") != null) orderType = getString("orderType")
            netUsdBalance = getDouble("netUsdBalance", 0.0)
            getLong("conversionRate", 0L)
            stockId = getLong("stockId", 0L)
            buySellPrice = getDouble("buySellPrice", 0.0)
            units = getDouble("units", 0.0)
            iconUrl = getString("iconUrl")
            estimatedCost = getDouble("estimatedCost", 0.0)
            buybackPrice = getDouble("buybackPrice", 0.0)
            sellPrice = getDouble("sellPrice", 0.0)
            demoTradingResponse =
                getSerializable("demoTradingResponse") as? DemoTradingResponse
            midPrice = getDouble("midPrice", 0.0)
        }
        binding.orderProcessing.setLoadingLogoAnimation()
        // Only onSwipeCancelled and onSwiped change anything; the other callbacks are left empty.
        val swipeListener = object : SwipeLayout.SwipeListener {
            override fun onSwipeStarted() {}

            override fun onSwipeCancelled() {
                swipeConfirmed = false
            }

            override fun onSwipeReset() {}

            override fun onUpdate() {}

            override fun onSwiped() {
                // The onSwiped callback alone does not trigger navigation; the layout must also
                // report itself complete, so a partial swipe does nothing here.
                if (binding.swipeLayout.isComplete) {
                    swipeConfirmed = true
                    // Both branches pass identical arguments to the completed screen and differ
                    // only in the analytics screen name and the transaction tag.
                    if (isBuy()) {
                        trackEvent("demo_continue_clicked", "demo_buy_confirm")
                        val fragment = DemoGlobalStockBuySellCompletedFragment.newInstance(
                            mode ?: "",
                            globalStockSymbol,
                            globalStockName,
                            precision,
                            icon,
                            orderType,
                            netUsdBalance,
                            units,
                            buySellPrice,
                            stockId,
                            iconUrl,
                            buybackPrice,
                            sellPrice,
                            demoTradingResponse,
                            paidAmount,
                            midPrice
                        )
                        // If the fragment has no activity at this point, no navigation happens.
                        activity?.let {
                            it.replaceFragmentWithSlide(
                                R.id.activity_kyc_flow_frame,
                                fragment,
                                "DemoGlobalStockBuyCompletedFragment"
                            )
                        }
                    } else {
                        trackEvent("demo_continue_clicked", "demo_sell_confirm")
                        val fragment = DemoGlobalStockBuySellCompletedFragment.newInstance(
                            mode ?: "",
                            globalStockSymbol,
                            globalStockName,
                            precision,
                            icon,
                            orderType,
                            netUsdBalance,
                            units,
                            buySellPrice,
                            stockId,
                            iconUrl,
                            buybackPrice,
                            sellPrice,
                            demoTradingResponse,
                            paidAmount,
                            midPrice
                        )
                        activity?.let {
                            it.replaceFragmentWithSlide(
                                R.id.activity_kyc_flow_frame,
                                fragment,
                                "DemoGlobalStockSellCompletedFragment"
                            )
                        }
                    }
                    // Swiping is switched off after the completed screen is requested, so the
                    // gesture is not offered again on this screen.
                    binding.swipeLayout.setSwipeEnabled(false)
                }
            }

            override fun onClose() {
            }
        }
        binding.swipeLayout.setSwipeListener(swipeListener)

        val swipeLayoutListener = SwipeLayoutListener(this, 3)

        val layout = binding.swipeLayout
        layout.viewTreeObserver.addOnGlobalLayoutListener(swipeLayoutListener)
        // Limits the amount ticker's animated characters to digits.
        binding.layoutIdrToUsdConversion.amountTicker.setCharacterLists("0123456789")

        // Medium weight goes on the estimated total and regular weight on the estimated price
        // value; both steps are skipped when there is no context.
        context?.let {
            val skYParaMedium = ResourcesCompat.getFont(it, R.font.founders_grotesk_pro_medium)
            binding.tvEstValue.typeface = skYParaMedium
            context?.let { regularContext ->
                val skYParaRegular = ResourcesCompat.getFont(regularContext, R.font.founders_grotesk_pro_regular)
                binding.tvEstimatedPriceValue.typeface = skYParaRegular
            }
        }


        // Read here instead of with the other arguments, but still before the units text below is
        // formatted with it.
        precision = arguments?.getInt("precision", 8) ?: 8
        if (!isAdded && activity == null) return

        // Each click target gets its own DemoBuySellConfirmationClickListener, built with this
        // fragment and a distinct integer.
        binding.header.backIcon.setOnClickListener(DemoBuySellConfirmationClickListener(this, 1))
        binding.icEstTotal.setOnClickListener(DemoBuySellConfirmationClickListener(this, 2))

        if (!isAdded && activity == null) return
        // All text setup runs only when a context is present, since it reads strings, colours and
        // fonts from resources.
        context?.let {
            val simulationInfoText =
                if (isBuy()) "Buy $globalStockSymbol" else "Sell $globalStockSymbol"
            binding.tvBuyStockText.text = simulationInfoText
            // The balance is cut to two decimals, then formatted for the locale, then placed into
            // the USD format string.
            val formatBalance = getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(netUsdBalance, 2)))
            // A buy shows buying power with the balance; a sell shows the available-shares label
            // instead, and its unit count goes into tvBalanceTwo below.
            val buyingPowerText = if (isBuy()) getString(R.string.buying_power_leverage, formatBalance) else getString(R.string.available_shares) + ":"
            binding.tvBuyingPower.text = buyingPowerText

            if (!isBuy()) {
                val formatBalanceTwo = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(units, precision)
                )
                binding.tvBalanceTwo.text = formatBalanceTwo
            }
            binding.tvExitStrategy.hideView()
            binding.tvEstimatedPrice.text = getString(R.string.est_amount_confirm)

            binding.tvSimulationText.text = getString(R.string.demo_trading_exit_text)
            binding.simulationLayout.setOnClickListener(
                DemoBuySellConfirmationClickListener(
                    this,
                    0
                )
            )

            // BigDecimal.valueOf(...).toPlainString() keeps the rounded cost out of exponent
            // notation before locale formatting.
            binding.tvEstimatedPriceValue.text =
                String.format(
                    getString(R.string.usd_balance_format),
                    NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(
                            NumberFormatHelper.roundToTwoDecimals(estimatedCost, 1)
                        ).toPlainString()
                    )
                )
            // Kotlin's nullable equals returns false for a null orderType, so only a MARKET order,
            // in any letter case, fills the total-paid row and sets paidAmount.
            if (orderType.equals("MARKET", ignoreCase = true)) {
                binding.tvEstimatedCost.text = getString(R.string.est_total_paid)
                binding.tvEstValue.text =
                    String.format(
                        getString(R.string.usd_balance_format),
                        NumberFormatHelper.formatAmountForLocale(
                            BigDecimal.valueOf(
                                NumberFormatHelper.roundToTwoDecimals(estimatedCost, 1)
                            )
                                .toPlainString()
                        )
                    )
                paidAmount = estimatedCost
            }
            // The fee value is greyed and struck through, and the free label is shown.
            binding.tvFree.showView()
            val transactionFee = binding.tvTransactionFeeValue
            transactionFee.setPadding(0, 0, 10, 0)
            transactionFee.setTextColor(
                transactionFee.resources.getColor(
                    R.color.gray9BA
                )
            )
            transactionFee.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvDesclaimer.visibility = View.GONE
            // Units are formatted to 9 decimals and passed through BigDecimal so that
            // toPlainString prints them without exponent notation.
            val sharesValue = BigDecimal(NumberFormatHelper.formatWithPrecision(units, 9))
                .toPlainString()
            binding.tvSharesValue.text = sharesValue
            binding.tvMarketPriceValue.text = String.format(
                getString(R.string.usd_balance_format),
                NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(buySellPrice).toString())
            )
            // The terms text uses a dark or light variant of the link string, chosen by the
            // current theme.
            if (isDarkMode()) binding.informationTv.setHtmlText(getString(R.string.demo_tnc, getString(R.string.tnc_dark)))
            else binding.informationTv.setHtmlText(getString(R.string.demo_tnc, getString(R.string.tnc_light)))
        }
    }

    /**
     * Sends the screen name both in a map and in a Bundle under the same key, so each form carries
     * the same value.
     */
    fun trackEvent(eventName: String, screenName: String) {
        val params = hashMapOf<String, Any>()
        params["demo_screen_name"] = screenName
        val bundle = Bundle().apply {
            putString("demo_screen_name", screenName)
        }
        eventTracker.trackEventWithParamsAndBundle(eventName, params, bundle)
    }
}
