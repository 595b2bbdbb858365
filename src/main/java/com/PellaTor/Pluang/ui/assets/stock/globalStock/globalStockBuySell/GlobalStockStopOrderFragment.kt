package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.stock.buysell.StopOrderObserver
import app.stock.buysell.StopOrderNextClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGlobalStockNewLimitOrderBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.utils.GssStockType
import java.math.BigDecimal

class GlobalStockStopOrderFragment : BaseAndroidFragment() {
    // View binding
    var binding: FragmentGlobalStockNewLimitOrderBinding? = null

    // ViewModel
    var viewModel: GlobalStockBuySellViewModel? = null

    private var stockName: String? = null
    private var buySellPrice = 0.0

    private var textWatcher: UserInputTextWatcher? = null

    var minPrice = 0.0
    var maxPrice = 0.0
    /** The live quotes: a buy's stop is checked against the sell quote (minPrice), a sell's against the buy-back quote (maxPrice). */
    var sellPrice: Double by this::minPrice
    var buyBackPrice: Double by this::maxPrice

    // Filter configuration
    val filterOffset = 2

    // Minimum higher stop price
    var minHigherStopPrice = 0.01

    // Order type
    var orderType: String? = null

    // Buy or sell mode
    private var mode: String? = null

    // Stock symbol
    var stockSymbol: String? = ""

    // Precision
    private var pricePrecision = 4
    var sharePrecision = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            orderType = args.getString("orderType")
            mode = args.getString("mode")
            stockSymbol = args.getString("stockSymbol")
            val flowType = args.getString("flow_type", "")
            if (flowType == "PALN") {
            }
            minHigherStopPrice = args.getDouble("min_higher_stop_price")

            stockName = args.getString("stockName")
            buySellPrice = args.getDouble("buy_sell_price")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGlobalStockNewLimitOrderBinding.inflate(layoutInflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, so any binding!! access after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops setup when the fragment is neither added nor attached to an activity.
        if (!isAdded && activity == null) return

        // Get the shared ViewModel
        viewModel = ViewModelProvider(requireActivity()).get(GlobalStockBuySellViewModel::class.java)
        // Falls back to 4 price digits and 2 share digits when the ViewModel supplies none.
        pricePrecision = viewModel?.pricePrecision?.upperBound ?: 4
        sharePrecision = viewModel?.precisionDigits ?: 2

        // Observe the specific stock data
        viewModel?.specificStockState?.observe(
            viewLifecycleOwner,
            StopOrderObserver(
                this,
                0
            )
        )

        // Observe the socket data
        viewModel?.socketDataLiveData?.observe(
            viewLifecycleOwner,
            StopOrderObserver(this, 1)
        )

        // Set up the UI
        val directInputEditText = binding!!.etUsdValue
        // filterOffset is fixed at 2, so the input is capped at 10 characters; an offset of 0
        // would cap it at 7.
        val minLength = if (filterOffset != 0) filterOffset + 8 else 7
        directInputEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(minLength)))

        // Set up the text watcher
        textWatcher = UserInputTextWatcher(
            directInputEditText,
            pricePrecision,
            null,
            { activity?.let { it1 -> showCustomToast(100, it1, viewModel?.currencyCode ?: "") } }
        )
        // Replaces the precision given to the constructor with the ViewModel's precision object,
        // which can be null.
        textWatcher!!.precision = viewModel?.pricePrecision
        directInputEditText.addTextChangedListener(textWatcher)

        // Each of the three sources gets its own StopOrderObserver, told apart by the codes 0, 1
        // and 2.
        textWatcher?.textLiveData?.observe(
            viewLifecycleOwner,
            StopOrderObserver(
                this,
                2
            )
        )

        binding!!.keyboardLayout.bindEditText(directInputEditText)
        directInputEditText.requestFocus()

        // Set up click listeners
        binding!!.nextButton.setOnClickListener(StopOrderNextClickListener(this))

        // Initialize button state
        binding!!.nextButton.setEnabled(false)
        binding!!.nextButton.setActivated(false)
    }

    /**
     * Get the USD value from the input field in unformatted form
     * @return The USD value as a double
     */
    fun getUsdValue(): Double {
        // Get the text from the input field
        val text = binding!!.etUsdValue.getText().toString()

        // Parse the localized double
        return NumberFormatHelper.parseLocalizedDouble(text)
    }

    /**
     * Check if the mode is BUY
     * @return True if the mode is BUY, false otherwise
     */
    fun isBuyMode(): Boolean {
        // A null mode counts as sell. Any case of "buy" counts as buy.
        return if (mode != null) {
            mode.equals("buy", ignoreCase = true)
        } else false
    }

    /**
     * Track order events
     * @param eventName The name of the event
     * @param isCustom Whether the event is a custom event
     */
    fun trackOrderEvent(eventName: String?, isCustom: Boolean) {
        val orderFlow: String = if (isBuyMode()) "buy" else "sell"
        val stopTypeName: String? = viewModel?.transactionType
        // toPlainString avoids exponent notation, so 0.00001 is sent as "0.000010", not "1.0E-5".
        val originalPrice: String = BigDecimal.valueOf(viewModel?.limitPriceDouble.toDoubleOrZero()).toPlainString()
        // Unlike the price fields, this uses Double.toString, so 10000000.0 is sent as "1.0E7".
        val amount: String = getUsdValue().toString()
        val stopPrice: String = BigDecimal.valueOf(buySellPrice).toPlainString()
        val selectedCurrency = "usd"
        val folderNameCaps = "USSS"
        // Exact, case-sensitive match. A null or other order type is labelled "Stop".
        val orderType = if (this.orderType.equals("STOP_LIMIT")) "Stop Limit" else "Stop"
        // Stays "None" unless the stock is a leveraged CFD.
        var leverage = "None"
        viewModel?.run {
            if (stockType == GssStockType.CFD_LEVERAGE) {
                leverage = "${GlobalStockHelper.formatUnits(this.stopPriceDouble)}X"
            }
        }

        eventHelper.trackSetPrice(
            orderFlow,
            stockName,
            stockSymbol,
            folderNameCaps,
            stopTypeName,
            originalPrice,
            amount,
            stopPrice,
            selectedCurrency,
            isCustom,
            orderType, null, eventName, leverage
        )
    }

    /**
     * Update text colors based on whether the input is valid
     * @param isValid Whether the input is valid
     */
    fun updateTextColors(isValid: Boolean) {
        val usdValueInput = binding!!.etUsdValue
        val usdText = binding!!.usdText

        if (!isValid) {
            // If the fragment has no activity, the colours are left unchanged.
            val context = activity ?: return

            // Update colors for invalid state
            usdText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray9BA
                )
            )
            usdValueInput.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray9BA
                )
            )
        } else {
            // Same as the invalid branch: without an activity, nothing is recoloured.
            val context = activity ?: return

            // Update colors for valid state
            usdText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primaryColor
                )
            )
            usdValueInput.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primaryColor
                )
            )
        }
    }

    companion object {
        val TAG: String = "GlobalStockStopOrderFragment"

        /** The stop order input with what its onCreate reads: the order type, the side, the stock and its price. */
        fun newInstance(
            orderType: String?, mode: String?, stockSymbol: String, flowType: String, minHigherStopPrice: Double,
            stockName: String?, buySellPrice: Double
        ) = GlobalStockStopOrderFragment().apply {
            arguments = Bundle().apply {
                putString("orderType", orderType)
                putString("mode", mode)
                putString("stockSymbol", stockSymbol)
                putString("flow_type", flowType)
                putDouble("min_higher_stop_price", minHigherStopPrice)
                putString("stockName", stockName)
                putDouble("buy_sell_price", buySellPrice)
            }
        }
    }
}
