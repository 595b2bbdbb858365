/*
 * Runs a simulated buy or sell screen for one global stock. newInstance packs prices, balances,
 * precision, mode and the demo coach-mark data into the arguments bundle, and onCreate copies them
 * into fields. onViewCreated then builds the ViewModel from the injected factory, sets up the unit
 * input, balance and price texts and the one-time coach mark, and hands LiveData changes and
 * clicks to indexed DemoBuySellObserver and DemoBuySellClickListener instances. updateOrderSummary
 * turns the typed unit count and the mode's price into the estimated total and the enabled state
 * of the continue button. Injection in onCreate must run before onViewCreated, because the
 * ViewModel is built from viewModelFactory.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentDemoGlobalStockBuySellBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellViewModel
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showKeyboardDelayed
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import com.google.gson.Gson
import app.demo.trade.DemoBuySellClickListener
import app.demo.trade.DemoBuySellObserver
import java.math.BigDecimal
import javax.inject.Inject

@SuppressLint("SetTextI18n")
class DemoGlobalStockBuySellFragment : BaseAndroidFragment(), GuideListener {

    /**
     * Serializes the description response into a JSON string for the arguments bundle, and parses
     * that string back in onCreate.
     */
    private val gson = Gson()

    var iconUrl: String? = null

    /**
     * Number of decimals used for USD amounts: the buying power and the estimated market price.
     */
    val decimalDigits: Int = 2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var viewModel: GlobalStockBuySellViewModel? = null

    /**
     * Read from the "precision" argument, which newInstance always sets to 9. It sets how the
     * prefilled quantity is formatted, the input length limit and the decimal rule of the text
     * watcher.
     */
    var precision: Int  = 0

    private var mode: String? = null

    var globalIndexSymbol: String? = null

    var globalIndexName: String? = null

    var sellPrice: Double = 0.0

    lateinit var binding: FragmentDemoGlobalStockBuySellBinding

    var sellAmount: Double = 0.0

    var buybackPrice: Double = 0.0

    /**
     * Read from "max_precision" (always 9 from newInstance) and used only to format the share
     * balance shown in sell mode.
     */
    private var maxPrecision: Int = 0

    private  var amountWatcher: AssetDecimalTextWatcher? = null

    var buyAmount: Double = 0.0

    private var coachMarkShown = false

    /**
     * Set from "order_type", which newInstance always fills with "MARKET"; onCreate falls back to
     * "MARKET" when the key is missing.
     */
    var orderType: String = "MARKET"

    var stockId: Long = 0

    companion object {
        /**
         * The description response is stored as a JSON string, while demoTradingResponse goes in
         * as an object and is read back with getSerializable, so it has to be Serializable for
         * that read to find it.
         */
        fun newInstance(
            mode: String?,
            stockDescriptionResponse: GlobalStockDescriptionResponse?,
            stockId: Long,
            globalIndexSymbol: String?,
            globalIndexName: String?,
            availableUsdBalance: Double,
            buybackPrice: Double,
            sellPrice: Double,
            iconUrl: String,
            globalStockBalance: Double,
            demoTradingResponse: DemoTradingResponse?,
            midPrice: Double
        ): DemoGlobalStockBuySellFragment {
            val fragment = DemoGlobalStockBuySellFragment()
            val args =
                bundleOf(
                    "mode" to mode,
                    "response" to fragment.gson.toJson(
                        stockDescriptionResponse,
                        GlobalStockDescriptionResponse::class.java
                    ),
                    "stockId" to stockId,
                    "globalIndexSymbol" to globalIndexSymbol,
                    "globalIndexName" to globalIndexName,
                    "precision" to 9,
                    "max_precision" to 9,
                    "order_type" to "MARKET",
                    "availableUsdBalance" to availableUsdBalance,
                    "buybackPrice" to buybackPrice,
                    "sellPrice" to sellPrice,
                    "iconUrl" to iconUrl,
                    "globalStockBalance" to globalStockBalance,
                    "demoTradingResponse" to demoTradingResponse,
                    "midPrice" to midPrice
                )

            fragment.arguments = args
            return fragment
        }

    }
    /**
     * getDouble returns 0.0 for a missing key, and the elvis operator covers missing arguments, so
     * this never returns null.
     */
    fun getAvailableUsdBalance(): Double {
        return arguments?.getDouble("availableUsdBalance") ?: 0.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        arguments?.let {
            mode = it.getString("mode")
            if (it.getString("response") != null) {
                val json = it.getString("response")
                val globalStockDescription =
                    gson.fromJson(json, GlobalStockDescriptionResponse::class.java)
            }
            // Passing the current field as the default keeps the field's initial value when a key
            // is absent from the bundle.
            stockId = it.getLong("stockId", stockId)
            globalIndexSymbol = it.getString("globalIndexSymbol", globalIndexSymbol)
            globalIndexName = it.getString("globalIndexName", globalIndexName)
            precision = it.getInt("precision", precision)
            maxPrecision = it.getInt("max_precision", maxPrecision)
            orderType = it.getString("order_type", "MARKET")
            initialQuantity = it.getDouble("initialQuantity")
            buybackPrice = it.getDouble("buybackPrice")
            sellPrice = it.getDouble("sellPrice")
            iconUrl = it.getString("iconUrl")
            globalStockBalance = it.getDouble("globalStockBalance")
            // The safe cast leaves the field null when the stored value is missing or of another
            // type, and the coach mark then shows empty text.
            demoTradingResponse = it.getSerializable("demoTradingResponse")?.let { demoTradingResponse ->
                demoTradingResponse as? DemoTradingResponse
            }
            midPrice = it.getDouble("midPrice", 0.0)
            (activity as? KycLevelOneActivity)?.tradeType = mode
        }
        // For market orders both limits become 50, replacing the field defaults of 50.0 and 50.01.
        if(orderType == "MARKET") {
            lowerLimit = 50.toDouble()
            upperLimit = 50.toDouble()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDemoGlobalStockBuySellBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onStart2() {}

    /**
     * Called when the coach mark shown in onViewCreated is dismissed, so the unit field gets focus
     * and the keyboard after the guide goes away.
     */
    override fun onDismiss(tip: View) {
        showKeyboardDelayed(activity, binding.etUnitValue)
    }

    /**
     * Clears both isEnabled and isActivated. updateOrderSummary sets both back to true once a
     * non-zero unit value is typed.
     */
    private fun disableConfirmButton() {
        binding.btnContinue.apply {
            isEnabled = false
            isActivated = false
        }

    }

    /**
     * updateOrderSummary reads this on every call, and a result of exactly 0.0 is what disables
     * the continue button.
     */
    fun getUnitValue() =
        NumberFormatHelper.parseLocalizedDouble(binding.etUnitValue.text.toString())

    override fun onPause() {
        super.onPause()
        // Sends the stored event list over the CURRENT_PRICING socket only when the list exists
        // and has items. onResume starts observing socket responses again.
        if (listOfEvents != null && listOfEvents.isNullOrEmpty().not()) {
            viewModel?.socketUseCase?.sendSocketList(
                listOfEvents!!,
                SocketConnection.CURRENT_PRICING
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.observeSocketResponse()
    }

    var lowerLimit = 50.0
    var upperLimit = 50.01
    private var initialQuantity: Double = 0.0
    var globalStockBalance: Double = 0.0
    var midPrice: Double = 0.0
    var demoTradingResponse: DemoTradingResponse? = null
    var listOfEvents: ArrayList<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves early only when the fragment is both not added and detached from an activity.
        if (!isAdded && activity == null)
            return
       viewModel =
           ViewModelProvider(this, viewModelFactory)[GlobalStockBuySellViewModel::class.java]
        // The hint shows the minimum of 0.1, formatted for the locale.
        binding.etUnitValue.hint =
                    getString(R.string.min_hint, NumberFormatHelper.formatAmountForLocale(0.1.toString()))

        //DISABLE LEVERAGE
        binding.leverageSelector.ivLeverageInfo.hideView()
        context?.let {
            val color = ContextCompat.getColor(it, R.color.gray9BA2)
            binding.leverageSelector.tvLeverageValue.setTextColor(color)
            disableConfirmButton()
            // A non-zero initialQuantity prefills the input, formatted to precision digits.
            if (initialQuantity != 0.0) {
                binding.etUnitValue.setText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            initialQuantity,
                            precision
                        )
                    )
                )
            }
            // The length limit is 7 characters when precision is 0, otherwise precision + 8. With
            // the 9 that newInstance always passes, that is 17 characters.
            val filterValue = 7
            val maxSellValue =
                precision + 8
            binding.etUnitValue.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etUnitValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (precision == 0) filterValue else maxSellValue))
            amountWatcher =
                AssetDecimalTextWatcher(
                    binding.etUnitValue,
                    precision
                )
            binding.etUnitValue.addTextChangedListener(
                amountWatcher
            )
            // Changes to the watcher's value go to observer index 2. Like the socket observers
            // below, it is bound to viewLifecycleOwner, so it stops when the view is destroyed.
            amountWatcher?.editableValue?.observe(
                this@DemoGlobalStockBuySellFragment.viewLifecycleOwner,
                DemoBuySellObserver(this@DemoGlobalStockBuySellFragment, 2)
            )
        }
        // Buy mode shows buying power from availableUsdBalance with 2 decimals. Sell mode shows
        // the held share balance with maxPrecision decimals, relabels the total as an amount
        // received, and opens the keyboard at once, because no coach mark is shown in sell mode.
        if (isBuyMode()) {
            val usdBalance =
                getString(
                    R.string.usd_balance_format,
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(getAvailableUsdBalance(), decimalDigits)
                    )
                )
            binding.tvBalanceOne.text = getString(
                R.string.buying_power_format,
                usdBalance
            )
        } else {
            binding.tvBalanceOne.text = getString(
                R.string.available_shares_format,
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(globalStockBalance, maxPrecision)
                )
            )
            binding.tvEstTotalText.text = getString(R.string.est_total_received)
            showKeyboardDelayed(activity, binding.etUnitValue)
        }
        if(orderType == "MARKET") {
            binding.tvEstimatedValue.text = getString(
                R.string.usd_balance_format,
                NumberFormatHelper.formatAmountForLocale("0.00")
            )
            if (orderType.equals("MARKET", ignoreCase = true)) {
                // Buy mode prices with sellPrice and sell mode with buybackPrice.
                // updateOrderSummary uses the same pairing, so the shown market price and the
                // estimate agree.
                val valueOfMode = if (isBuyMode()) {
                    sellPrice
                } else {
                    buybackPrice
                }
                binding.tvBuyStockText.text =
                    if (isBuyMode()) "Buy $globalIndexSymbol" else "Sell $globalIndexSymbol"
                binding.tvSimulationText.text = getString(R.string.demo_trading_exit_text)
                binding.tvEstMarketPriceValue.text = getString(
                    R.string.usd_balance_format,
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            valueOfMode,
                            decimalDigits
                        )
                    )
                )
                // coachMarkShown is a fragment field, not view state, so when the view is
                // recreated on the same instance the guide is not shown again.
                if(isBuyMode() && !coachMarkShown) {
                    context?.let {
                        // Uses the first coach mark of demoTradingResponse. A missing or empty
                        // list leaves the title and description empty.
                        val title =
                            demoTradingResponse?.assetTransactionPage?.assetTransactionPageDalmeDex?.firstOrNull()?.title.orEmpty()
                        val description =
                            demoTradingResponse?.assetTransactionPage?.assetTransactionPageDalmeDex?.firstOrNull()?.description.orEmpty()
                        // Inflated with no parent. The next/dots controls are cleared and hidden
                        // because this screen shows a single tip.
                        val coachMarkView = LayoutInflater.from(context)
                            .inflate(R.layout.custom_target_view_coachmark, null, false)
                        (coachMarkView?.findViewById<View>(R.id.tv_title) as AppCompatTextView).text = title
                        (coachMarkView?.findViewById<View>(R.id.tv_desc) as AppCompatTextView).text =
                            description + "\n"
                        (coachMarkView?.findViewById<View>(R.id.tv_next) as AppCompatTextView).setText(null)
                        val llCoachMarkDots = coachMarkView.findViewById<LinearLayout>(R.id.ll_dots)
                        coachMarkView.findViewById<AppCompatTextView>(R.id.tv_next).hideView()
                        llCoachMarkDots.hideView()
                        // Anchors the tip to the balance row with 40 px padding. Tapping anywhere
                        // dismisses it, which triggers onDismiss.
                        ShowGuide.showGuide(
                            it,
                            binding.balanceLayout, this@DemoGlobalStockBuySellFragment,
                            Gravity.auto, false, dismissType = DismissType.anywhere,
                            padding = 40F,
                            secondaryView = coachMarkView
                        )
                    }
                    // Set even when context was null and no guide was shown.
                    coachMarkShown = true
                }
            }
        }
        // The integer passed to each DemoBuySellObserver tells the instances apart: 0 for socket
        // responses, 1 for socket data, and 2 for the amount watcher above.
        viewModel?.socketResponseLiveData?.observe(
            this@DemoGlobalStockBuySellFragment.viewLifecycleOwner,
            DemoBuySellObserver(
                this,
                0
            )
        )
        viewModel?.socketDataLiveData?.observe(
            this@DemoGlobalStockBuySellFragment.viewLifecycleOwner, DemoBuySellObserver(
                this, 1
            )
        )
        // Click listener indices: 0 for the continue button, 1 for the simulation banner, 2 for
        // the back icon.
        binding.btnContinue.setOnClickListener(
            DemoBuySellClickListener(
                this,
                0
            )
        )
        binding.simulationLayout.setOnClickListener(DemoBuySellClickListener(this,1))
        binding.headerLayout.backIcon.setOnClickListener(DemoBuySellClickListener(this, 2))
    }

    /**
     * A null mode, or any value other than "buy" in any case, counts as sell mode.
     */
    fun isBuyMode(): Boolean {
        return mode?.equals("buy", ignoreCase = true) == true
    }

    /**
     * Sends the event with eventType under "demo_screen_name" in both the parameter map and the
     * bundle. The second assignment replaces the first value in the map.
     */
    fun trackEvent(event: String, eventType: String) {
        val param = HashMap<String, Any>()
        param["demo_screen_name"] = "DEMO_SCREEN_NAME"
        param["demo_screen_name"] = eventType
        eventTracker.trackEventWithParamsAndBundle(
            event, param,
            bundleOf(
                "demo_screen_name" to eventType
            )
        )
    }

    /**
     * Recomputes the estimate from the current input. For example, in buy mode with 2 units and a
     * sellPrice of 150.25, the BigDecimal product is 300.50, so buyAmount becomes 300.5 before
     * rounding and formatting.
     */
    fun updateOrderSummary() {
        // Zero units grey out the input text, show 0.00 and disable continue. Any other value uses
        // the primary color.
        val isZeroUnit = getUnitValue() == 0.0
        activity?.let {
            val color =
                ContextCompat.getColor(it, if (isZeroUnit) R.color.black7E828 else R.color.primaryColor)
            binding.etUnitValue.setTextColor(color)
        }
        val estimatedTextView = binding.tvEstimatedValue
        if (getUnitValue() == 0.0) {
            estimatedTextView.text = getString(
                R.string.usd_balance_format,
                NumberFormatHelper.formatAmountForLocale("0.00")
            )
            disableConfirmButton()
        } else {
            binding.btnContinue.apply {
                isEnabled = true
                isActivated = true
            }
            if (isBuyMode()) {
                val pricePerUnit = sellPrice
                val buyAmount =
                    BigDecimal.valueOf(getUnitValue()).multiply(BigDecimal.valueOf(pricePerUnit))
                this.buyAmount = buyAmount.toDouble()
                val formattedValue = NumberFormatHelper.formatBigDecimalAmount(
                    BigDecimal.valueOf(
                        NumberFormatHelper.roundToTwoDecimalsBig(
                            this.buyAmount,
                            1
                        )
                    )
                )
                // The format string is fetched first and then filled through String.format with
                // the already formatted amount.
                estimatedTextView.text =
                    getString(R.string.usd_balance_format).format(formattedValue)
            } else {
                val pricePerUnit = buybackPrice
                // Sell mode delegates the units times buybackPrice total to GlobalStockHelper and
                // stores it in sellAmount before rounding and formatting.
                val totalValue = GlobalStockHelper.calculateTotalValue(getUnitValue(), pricePerUnit)

                sellAmount = BigDecimal.valueOf(totalValue).toDouble()
                val formattedValue = NumberFormatHelper.formatBigDecimalAmount(
                    BigDecimal.valueOf(
                        NumberFormatHelper.roundToTwoDecimalsBig(
                            sellAmount,
                            -1
                        )
                    )
                )
                estimatedTextView.text = getString(R.string.usd_balance_format).format(formattedValue)
            }
        }
    }
}
