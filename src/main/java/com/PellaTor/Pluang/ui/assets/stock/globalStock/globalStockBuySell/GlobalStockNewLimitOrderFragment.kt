/*
 * A fragment where the user types a limit price for a global stock order and then moves on to the
 * share input. newInstance packs the caller's values into arguments, onCreate copies them into
 * fields, and onViewCreated reads precision from the activity-scoped GlobalStockBuySellViewModel.
 * It then wires the text watcher, three LimitOrderObserver instances and the next button. On
 * submission the typed price is tracked, stored in viewModel.limitPriceDouble and handed to
 * GlobalStockBuySellActivity.openBuySellInputFragment. showConfirmDialog offers editing or placing
 * the order, and placing uses a LimitOrderConfirmClickListener that holds this fragment.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.dialogs.DialogDismissClickListener
import app.stock.buysell.LimitOrderConfirmClickListener
import app.stock.buysell.LimitOrderObserver
import app.stock.buysell.LimitOrderNextClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGlobalStockNewLimitOrderBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.utils.GssStockType
import java.math.BigDecimal

class GlobalStockNewLimitOrderFragment : BaseAndroidFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! here assumes the
     * view still exists.
     */
    var binding: FragmentGlobalStockNewLimitOrderBinding? = null
    /**
     * trackOrderEvent reports "Stop Limit" only when this equals STOP_LIMIT, and "Limit" for any
     * other value.
     */
    var orderType: String = "LIMIT"
    var mode: String? = null
    var marketPrice: Double = 0.0
    var buySellPrice: Double = 0.0
    var limitPrice: Double = 0.0
    var limitAmendFlow: Boolean = false
    /**
     * Set true only when the flow_type argument is exactly "PALN".
     */
    var fromPalnFlow: Boolean = false
    var stopPrice: Double = 0.0
    var globalStockName:String?= null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var previousLimitPrice:Double= 0.0
    var viewModel: GlobalStockBuySellViewModel? = null
    /**
     * With 2 here, onViewCreated caps the price field at 2 + 8 = 10 characters, counting separator
     * and decimals.
     */
    val maxIntegerDigits = 2
    var textWatcher: UserInputTextWatcher? = null
    var stockSymbol: String = ""
    /**
     * Both defaults are replaced in onViewCreated when the view model supplies a precision.
     */
    var decimalPlaces: Int = 4
    var usdDecimals: Int = 2

    companion object {
        /**
         * The keys written here must match the ones onCreate reads. Because the values live in
         * arguments, they are restored when the fragment is recreated.
         */
        fun newInstance(
            orderType: String?,
            mode: String?,
            stopPrice: Double,
            globalStockSymbol: String,
            limitAmendFlow:Boolean,
            previousLimitPrice: Double,
            flowType: String?,
            globalStockName:String?,
            buySellPrice: Double?
        ): GlobalStockNewLimitOrderFragment {
            return GlobalStockNewLimitOrderFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                    putString("mode", mode)
                    putDouble("stop_price", stopPrice)
                    putString("stock_symbol", globalStockSymbol)
                    putBoolean("limitAmendFlow", limitAmendFlow)
                    putDouble("previousLimitPrice",previousLimitPrice)
                    putString("flow_type", flowType)
                    putString("globalStockName", globalStockName)
                    putDouble("buySellPrice",buySellPrice.toDoubleOrZero())
                }
            }
        }
    }

    fun getUsdValue(): Double {
        // Parses the field text through the locale-aware helper, so separators follow the user's
        // locale.
        return NumberFormatHelper.parseLocalizedDouble(binding!!.etUsdValue.text.toString())
    }


    fun isBuy(): Boolean {
        // A null mode counts as sell, so trackOrderEvent reports "sell".
        return mode?.equals("buy", ignoreCase = true) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getString with a default also returns "LIMIT" when newInstance stored a null
            // orderType.
            orderType = getString("orderType", "LIMIT")
            mode = getString("mode")
            // getDouble yields 0.0 for a missing key.
            stopPrice = getDouble("stop_price")
            stockSymbol = getString("stock_symbol", "")
            limitAmendFlow = getBoolean("limitAmendFlow")
            previousLimitPrice = getDouble("previousLimitPrice")
            fromPalnFlow = getString("flow_type", "") == "PALN"
            globalStockName = getString("globalStockName")
            buySellPrice = getDouble("buySellPrice")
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
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns only when the fragment is both not added and without an activity.
        if (!isAdded && activity == null) return

        viewModel =
            ViewModelProvider(requireActivity()).get(GlobalStockBuySellViewModel::class.java)

        // Falls back to 4 price decimals and 2 USD decimals when the view model has no precision.
        decimalPlaces = viewModel?.pricePrecision?.upperBound ?: 4
        usdDecimals = viewModel?.precisionDigits ?: 2

        binding!!.apply {

            val filters: Array<InputFilter?> =
                if (maxIntegerDigits != 0) {
                    arrayOfNulls<InputFilter>(1).apply {
                        this[0] = InputFilter.LengthFilter(maxIntegerDigits + 8)
                    }
                } else {
                    arrayOfNulls<InputFilter>(1).apply {
                        this[0] = InputFilter.LengthFilter(7)
                    }
                }

            etUsdValue.filters = filters

            // Initialize TextWatcher
            textWatcher = UserInputTextWatcher(etUsdValue, decimalPlaces, null, {
                activity?.let {
                    showCustomToast(
                        100,
                        it,
                        viewModel?.currencyCode ?: ""
                    )
                }
            }).apply {
                // The precision object is assigned after construction, in addition to the
                // decimalPlaces count.
                precision = viewModel?.pricePrecision
            }

            etUsdValue.addTextChangedListener(textWatcher)

            // Observe data changes
            textWatcher?.textLiveData?.observe(viewLifecycleOwner, LimitOrderObserver(this@GlobalStockNewLimitOrderFragment, 0))

            keyboardLayout.bindEditText(etUsdValue)

            // Observe ViewModel data
            viewModel?.specificStockState?.observe(
                viewLifecycleOwner,
                LimitOrderObserver(this@GlobalStockNewLimitOrderFragment, 1)
            )
            viewModel?.socketDataLiveData?.observe(
                viewLifecycleOwner,
                LimitOrderObserver(this@GlobalStockNewLimitOrderFragment, 2)
            )


            // Set click listeners
            nextButton.setOnClickListener(LimitOrderNextClickListener(this@GlobalStockNewLimitOrderFragment))


            // When amending an existing limit order, next starts enabled. Otherwise it starts
            // disabled and not activated.
            if (limitAmendFlow){
                nextButton.isEnabled = true
                nextButton.isActivated = true
            } else {
                nextButton.isEnabled = false
                nextButton.isActivated = false
            }
        }
    }

    fun submitLimitOrder() {
        if (!isAdded) return

        // The event is tracked before the view model is written, and with a null warning.
        trackOrderEvent(screenName = null, isPalnFlow = false)

        // The field is parsed twice, so the stored price and the one passed to the activity match.
        // If the host is not GlobalStockBuySellActivity, the price is still stored but nothing
        // opens.
        viewModel?.limitPriceDouble = getUsdValue()
        (activity as? GlobalStockBuySellActivity)?.openBuySellInputFragment(getUsdValue(),stopPrice,true,previousLimitPrice)
    }


    fun trackOrderEvent(screenName: String?, isPalnFlow: Boolean) {
        // Limit and asset prices go through BigDecimal.toPlainString, which never uses exponent
        // notation. stopPrice.toString can, for example 1.0E-5. inputSuccess is always false, and
        // for CFD_LEVERAGE stocks the multiplier is stopPriceDouble formatted with an X suffix.
        eventHelper.trackSetPrice(
            sourceOrderType = if (isBuy()) "buy" else "sell",
            productName = globalStockName,
            productSymbol = stockSymbol,
            productCategory = "USSS",
            productSubcategory = viewModel?.transactionType,
            limitPrice = BigDecimal.valueOf(getUsdValue()).toPlainString(),
            stopPrice = stopPrice.toString(),
            assetPrice = BigDecimal.valueOf(buySellPrice).toPlainString(),
            priceCurrency = "usd",
            inputSuccess = false,
            advancedOrderType = if (orderType == "STOP_LIMIT") "Stop Limit" else "Limit",
            warningMessage = screenName,
            failureMessage = null,
            leverageMultiplier = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) "${GlobalStockHelper.formatUnits(viewModel?.stopPriceDouble)}X" else "None"
        )
    }

    fun updateTextColors(isSelected: Boolean) {
        binding!!.apply {
            // If the fragment has no activity, the return exits the whole method, leaving both
            // colors unchanged.
            val priceColorRes = if (isSelected) R.color.primaryColor else R.color.gray9BA
            usdText.setTextColor(ContextCompat.getColor(activity ?: return, priceColorRes))
            etUsdValue.setTextColor(ContextCompat.getColor(activity ?: return, priceColorRes))
        }
    }

    fun setBalanceText(view: AppCompatTextView, price: Double) {
        // The price is rounded to usdDecimals, then localized, then inserted into
        // usd_balance_format.
        view.text = String.format(
            getString(
                R.string.usd_balance_format

            ),
            NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(price, usdDecimals))
        )
    }

    fun showConfirmDialog(title: String?, message: String?) {
        // Showing a dialog on a detached fragment or finishing activity is skipped.
        if (!isAdded || activity?.isFinishing == true) return
        BaseTwoButtonBottomSheetDialog(
            activity ?: return,
            title,
            message,
            getString(R.string.edit_order_eng),
            getString(R.string.place_order_text),
        ).apply {
            // The first button ("edit") gets a DialogDismissClickListener built with this dialog.
            // The second ("place") gets the dialog and this fragment.
            findViewById<View>(R.id.first_btn)?.setOnClickListener(DialogDismissClickListener(this, 26))
            findViewById<View>(R.id.second_btn)?.setOnClickListener(LimitOrderConfirmClickListener(this, this@GlobalStockNewLimitOrderFragment))
        }.show()
    }

    /** Placing the order despite the market price warning goes on to the share input. */
    fun onDialogConfirmed() {
        // submitLimitOrder repeats the isAdded check, so a confirmation arriving after detach does
        // nothing.
        submitLimitOrder()
    }

}
