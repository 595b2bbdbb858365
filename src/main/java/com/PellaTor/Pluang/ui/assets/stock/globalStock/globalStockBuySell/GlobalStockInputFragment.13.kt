package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.model.wallet.transactionHistory.GssDisplayValuesForAmend
import com.google.gson.Gson
import app.listeners4.FragmentDismissListener
import app.stock.listeners2.StockInputClickListener
import java.math.BigDecimal

class GlobalStockInputFragment : BaseAndroidFragment(),GuideListener, GlobalStocksOrderTypeAdapter.OnItemClick, NewGlobalStockBuySellConfirmationAdapter.OnItemClick, GlobalStockBuySellDialogHelper.DialogListener {
    companion object {
        private const val MODE_KEY = "mode"
        private const val RESPONSE_KEY = "response"
        private const val DEFAULT_ORDER_TYPE = "MARKET"
        private const val LIMIT_ORDER_TYPE = "LIMIT"
        private const val ETF_SECURITY_TYPE = "ETF"
        private const val SUB_CATEGORY_US_CFD = "us cfd"
        private const val SUB_CATEGORY_US_CFD_LEVERAGE = "us cfd leverage"
        private const val SUB_CATEGORY_US_PALN = "us paln"
        private const val SUB_CATEGORY_US_MERGED = "Us merged"
    }

    private var orderType: String = DEFAULT_ORDER_TYPE
    private var dialogHelper: GlobalStockBuySellDialogHelper? = null
    private var dateX: String? = null
    private var stockDescription: GlobalStockDescriptionResponse? = null
    private var stockSymbol: String? = null
    private var currencyCode2: String? = null
    private var initialQuantity: Double = 0.0
    private var isInitialOrder = false
    private var sellPrice: Double = 0.0
    private var buyPrice: Double = 0.0
    private var isOblaLix: Boolean = false
    private lateinit var lazyDelegate: Lazy<Unit>
    var dummyMinimumTransactionFee: Double = 0.0
    private var leverageMargin: Double = 0.0
    private var feePercent: Double = 0.0
    private var amountPercent: Double = 0.0
    private var buyLeverageRate: Double = 0.0
    private var isLoading: Boolean = false
    private var isAmountValid: Boolean = false
    private var amount: Double = 0.0
    private var isSubmitting: Boolean = false
    private var limitPrice: Double = 0.0
    private var quantity: Double = 0.0
    private var quantityTextWatcher: UserInputTextWatcher? = null
    private var amountWatcher: UserInputTextWatcher? = null
    private var isAmendMode2: Boolean = false
    private var amendableFields: GssAmendableFields? = null
    private var amendDisplayValues: GssDisplayValuesForAmend? = null
    private var amendStopPrice: Double = 0.0

    private var amendOrderId: String? = null
    private var amendQuantity: Double = 0.0
    private var amendSharesOffset: Double = 0.0



    var binding: FragmentStockInputBinding? = null
    var defaultTimeInForceDisplayValue: String? = null
    private var buyingPower = 0.0
    private var netAmount = 0.0
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    private val gson = Gson()
    var viewModel: NewGlobalStockBuySellViewModel? = null

    fun isLimitOrder() = orderType.equals(LIMIT_ORDER_TYPE, ignoreCase = true)
    fun hasOrderTypes() = !orderTypesResponse?.orderTypes.isNullOrEmpty()

    fun isMarketOrder(): Boolean {
        return orderType.equals("MARKET", ignoreCase = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the views so the fragment does not hold them after destruction. Code that uses
        // binding!! must run between onViewCreated and onDestroyView.
        binding = null
    }

    /**
     * Returns quantity times price, plus the net fee, plus tax when tax is positive. Market orders
     * use buyPrice; other order types use the price the user entered.
     */
    fun computeTotalWithFee(isDummy: Boolean): Double {
        val priceToUse = if (isMarketOrder()) buyPrice else getEnteredPrice()
        val totalValue = getFractionalLotQuantity() * priceToUse

        val feeDistribution = if (isDummy) {
            stockDescription?.paln?.dummyTransactionFeeDistribution
        } else {
            stockDescription?.paln?.transactionFeeDistribution
        }

        val netFee = GlobalStockHelper.calculateNetFee(
            totalValue,
            getFractionalLotQuantity(),
            feeDistribution
        )

        // Use BigDecimal for precise arithmetic
        val total = BigDecimal.valueOf(totalValue)
            .add(BigDecimal.valueOf(netFee))
            .toDouble()
        val taxAmount = calculateRoundedAmount(this.isAmendMode2, total, isDummy)
        var totalAmount = total

        // Tax is added only when positive, so zero or negative tax leaves the total unchanged.
        if (taxAmount > 0) {
            totalAmount = BigDecimal(totalAmount).add(BigDecimal(taxAmount)).toDouble()
        }
        // Only the real (non-dummy) calculation updates buyingPower, and it stores the total
        // before tax, not the returned totalAmount.
        if (!isDummy) {
            buyingPower = total
        }
        return totalAmount
    }
    /**
     * Returns the sale value minus fees. Unlike computeTotalWithFee, it overwrites netAmount and
     * buyingPower even when isDummy is true.
     */
    fun calculateNetAmount(isDummy: Boolean): Double {
        val priceToUse = if (isMarketOrder()) sellPrice else getEnteredPrice()
        val totalValue = getFractionalLotQuantity() * priceToUse

        val feeDistribution = if (isDummy) {
            stockDescription?.paln?.dummyTransactionFeeDistribution
        } else {
            stockDescription?.paln?.transactionFeeDistribution
        }

        val totalFees = GlobalStockHelper.calculateTotalFees(
            totalValue,
            getFractionalLotQuantity(),
            feeDistribution
        )

        // Use BigDecimal for precise arithmetic
        val netAmount = BigDecimal.valueOf(totalValue)
            .subtract(BigDecimal.valueOf(totalFees))
            .toDouble()

        this.netAmount = netAmount
        this.buyingPower = NumberFormatHelper.roundToTwoDecimalsBig(netAmount, -1)
        return netAmount
    }


    /**
     * Picks amountPercent for a buy and feePercent for a sell.
     */
    fun calculateAmountFromPercent(isBuy: Boolean): Double {
        val priceToUse = if (isMarketOrder()) sellPrice else getEnteredPrice()
        val percentDecimal = if (isBuy) amountPercent / 100.0 else feePercent / 100.0
        val totalValue = GlobalStockHelper.calculateTotalValue(getFractionalLotQuantity(), priceToUse)

        val feeAmount = NumberFormatHelper.roundToTwoDecimals(totalValue * percentDecimal, 1)
        var amountFromPercent = feeAmount
        // A non-zero fee below the minimum is raised to the minimum; a zero fee stays zero
        val feeIsLow = feeAmount != 0.0 && feeAmount < if(isBuy)dummyMinimumTransactionFee else leverageMargin

        if (feeIsLow) {
            amountFromPercent = if(isBuy)dummyMinimumTransactionFee else leverageMargin
        }

        val kiaValue = BigDecimal.valueOf(totalValue)
            .subtract(BigDecimal.valueOf(amountFromPercent))
            .toDouble()

        netAmount = kiaValue

        // This returns the gross totalValue; the value after the fee is only written to netAmount.
        // With totalValue 100 and 0.5 percent, the fee is 0.5; a minimum of 1.0 raises it to 1.0,
        // so netAmount becomes 99.0 while 100 is returned.
        return totalValue
    }

    fun updateTimeInForceView() {
        // Must be called only while the view exists; binding is null after onDestroyView.
        val stockInputBinding = binding!!
        val isMarket = orderType.equals("MARKET", ignoreCase = true)
        val tvTimeInForce = stockInputBinding.tvTimeInForce
        val tvTimeInForceValue = stockInputBinding.tvTimeInForceValue
        // Market orders have no time in force, so both views are hidden.
        if (isMarket) {
            setVisibilityOnViews(View.GONE, tvTimeInForce, tvTimeInForceValue)
        } else if (viewModel?.isFractionalLot == true) {
            setVisibilityOnViews(View.VISIBLE, tvTimeInForce, tvTimeInForceValue)
            // In amend mode the amended order's time in force is shown and the dropdown is locked.
            if (isAmendMode2) {
                tvTimeInForceValue.tvDropDown.text = amendDisplayValues?.timeInForce
                tvTimeInForceValue.disableDropDown()
            } else {
                tvTimeInForceValue.tvDropDown.text = defaultTimeInForceDisplayValue
            }
            tvTimeInForceValue.ivInfo.showView()
            tvTimeInForceValue.enableInfoIcon()
            tvTimeInForceValue.setOnClickListener(InputClickListener(this, 16))
            tvTimeInForceValue.ivInfo.setOnClickListener(InputClickListener(this, 17))
        } else {
            setVisibilityOnViews(View.VISIBLE, tvTimeInForce, tvTimeInForceValue)
            if (isAmendMode2) {
                tvTimeInForceValue.tvDropDown.text = amendDisplayValues?.timeInForce
                tvTimeInForceValue.disableDropDown()
            } else {
                tvTimeInForceValue.tvDropDown.text = defaultTimeInForceDisplayValue
            }
            tvTimeInForceValue.setOnClickListener(InputClickListener(this, 18))
        }
    }

    /**
     * The socket stays connected only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        viewModel?.disconnectSocket()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.connectSocket()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is skipped when the fragment is neither added nor attached to an activity.
        if (this.isAdded.not() && this.activity == null) return
        // Scoped to the activity, so this ViewModel and its state are shared with the activity's
        // other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(NewGlobalStockBuySellViewModel::class.java)
        arguments?.run {
            dateX = getString(MODE_KEY)
            // The description is parsed only when the argument is present; otherwise
            // stockDescription stays null, and fee distributions resolve to null.
            getString(RESPONSE_KEY)?.also {
                stockDescription = gson.fromJson(
                    getString(RESPONSE_KEY), GlobalStockDescriptionResponse::class.java
                )
            }

            // When an argument is absent, the current value is kept as the default.
            stockSymbol = getString("globalIndexSymbol", stockSymbol)
            currencyCode2 = getString("globalIndexName", currencyCode2)

            orderType = getString("previousOrderType", DEFAULT_ORDER_TYPE)

            getString("displayValueForamend")?.let {
                amendDisplayValues = gson.fromJson(it, GssDisplayValuesForAmend::class.java)
            }

            isLoading = getBoolean("walletFlow")
            initialQuantity = getDouble("initialQuantity")

            // True only for the ETF security type. For GSS_PLAN it selects the ETF subcategory
            // instead of the PALN one.
            isAmountValid = stockDescription?.securityType == ETF_SECURITY_TYPE
            isOblaLix = stockDescription?.isOblaLixUser.toBooleanOrFalse()

            isAmendMode2 = getBoolean("isAmendFLow")
            if(getString("amendableFields")!=null){
                amendableFields = gson.fromJson(getString("amendableFields"), GssAmendableFields::class.java)
            }
            // Absent amend display values read as zero.
            limitPrice = amendDisplayValues?.limitPrice.toDoubleOrZero()
            amendStopPrice = amendDisplayValues?.stopPrice.toDoubleOrZero()
            quantity = amendDisplayValues?.stopLoss.toDoubleOrZero()
            amount = amendDisplayValues?.takeProfit.toDoubleOrZero()
            amendQuantity = getDouble("previousQuantity")

            amendOrderId = getString("transactionId")
            amendSharesOffset = getDouble("lockedAmount")
        }
        viewModel?.run {
            eventHelper = this@GlobalStockInputFragment.eventHelper
            referralCode = this@GlobalStockInputFragment.preferenceManager.sharedPreferenceHelper.getMobileReferralCode()
        }

        // The dialog helper is built after the arguments are read, so it receives the parsed
        // stockSymbol and currencyCode2 rather than nulls.
        dialogHelper = GlobalStockBuySellDialogHelper(
            context = context,
            eventHelper = eventHelper,
            currencyCode2 = currencyCode2,
            stockSymbol = stockSymbol,
            dialogListener = this
        )
        isInitialOrder = preferenceManager.sharedPreferenceHelper.isDisabledOrderConfFlowSeen("is_disabled_order_confirmation_pro_mode")

        viewModel?.run {
            // Stock types without a matching branch get an empty subcategory.
            productSubcategory = when (this@GlobalStockInputFragment.stockType) {
                GssStockType.GSS_CFD -> SUB_CATEGORY_US_CFD
                GssStockType.GSS_PLAN -> if (isAmountValid) ETF_SECURITY_TYPE else SUB_CATEGORY_US_PALN
                GssStockType.GSS_CFD_LEVERAGE -> SUB_CATEGORY_US_CFD_LEVERAGE
                GssStockType.GSS_MERGED -> SUB_CATEGORY_US_MERGED
                else -> ""
            }
        }


        initView()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        viewModel?.buySellDataLiveData?.observe(viewLifecycleOwner, InputObserver(this, 0))
        viewModel?.specificStockLiveData?.observe(viewLifecycleOwner, InputObserver(this, 1))
        viewModel?.leverageOnboardingLiveData?.observe(viewLifecycleOwner, InputObserver(this, 2))
        viewModel?.buyResponseLiveData?.observe(viewLifecycleOwner, InputObserver(this, 3))
        viewModel?.sellResponseLiveData?.observe(viewLifecycleOwner, InputObserver(this, 4))
        viewModel?.errorLiveData?.observe(viewLifecycleOwner, InputObserver(this, 5))
        viewModel?.calculateBuyLiveData?.observe(viewLifecycleOwner, InputObserver(this, 10))
        viewModel?.calculateSellLiveData?.observe(viewLifecycleOwner, InputObserver(this, 11))
        viewModel?.socketDataLiveData?.observe(viewLifecycleOwner, InputObserver(this, 6))
        viewModel?.socketResponseLiveData?.observe(viewLifecycleOwner, InputObserver(this, 7))
        binding!!.run {
            submitButton.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 0))
            leverageSelection.apply {
                leverageInfo.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 3))
                // In amend mode the leverage options get no click listeners, so leverage cannot be
                // changed; the info icon stays clickable.
                if(!isAmendMode2){
                    leverageOptionOne.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 4))
                    leverageOptionTwo.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 5))
                    leverageOptionThree.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 6))
                }
            }
            dropDown.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 7))
            header.backIcon.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 8))
            arrowIcon.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 9))
            searchIcon.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 10))
            nameText.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 11))
            editIcon.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 1))
            rateText.setOnClickListener(InputClickListener(this@GlobalStockInputFragment, 2))
            detailText.setOnClickListener(StockInputClickListener(this,this@GlobalStockInputFragment))
        }
    }

    override fun onDismiss(view: View?) {
    }

    fun showSingleButtonDialog(
        title: String?,
        description: String?,
        buttonText: String?,
        isCloseToBuy: Boolean
    ) {
        // Skipped when the fragment is not attached, because the dialog needs the activity as its
        // context.
        if (!isAdded) return
        BaseSingleButtonBottomSheetDialog(
            context = activity,
            title = title,
            description = description,
            buttonText = buttonText
        ).apply {
            // isCloseToBuy is passed to the dismiss listener, so the dismiss action depends on how
            // the dialog was opened.
            setOnDismissListener(FragmentDismissListener(this@GlobalStockInputFragment, isCloseToBuy, 2))
        }.showView()
    }
}
