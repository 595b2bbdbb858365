package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.PellaTor.databinding.DialogInstantConversionBinding
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.InputPricePrecision
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal
import app.stock.listeners2.StockInputObserver

@Instrumented
class GlobalStockInputFragment :
    BaseAndroidFragment(),
    GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {
    var buySellData: GlobalBuySellDataResponse? = null
    var stockDescription: GlobalStockDescriptionResponse? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var forexSellPrice: Long = 0
    var pricePrecision: Int = 0
    var toastMessage: String? = null
    var inputPricePrecision: InputPricePrecision? = null
    var conversionRate: Double = 0.0
    var buyingPower: Double = 0.0
    var entryPriceWatcher: UserInputTextWatcher? = null
    var isAmendMode = false
    var exitPriceWatcher: UserInputTextWatcher? = null
    var amountTextWatcher: UserInputTextWatcher? = null
    var amountTextWatcher2: UserInputTextWatcher? = null
    var amendSharesOffset: Double = 0.0
    var extraValue: Double = 0.0
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var binding: FragmentStockInputBinding? = null
    var selectedDate: String? = null
    var extraText: String? = null
    val decimalPlaces: Int
    var priceDecimalPlaces: Int = 0
    var extraFlag = false

    fun setUsdBalanceText(
        textView: AppCompatTextView,
        balance: Double,
    ) {
        val formattedValue = NumberFormatHelper.roundToTwoDecimals(balance, -1).toString()
        textView.text =
            String.format(
                getString(R.string.usd_balance_format),
                NumberFormatHelper.formatAmountForLocale(formattedValue),
            )
    }

    fun initSlTpTextWatcher(isAmendFlag: Boolean) {
        binding!!.apply {
            weightInput.hideButtons()
            totalInput.hideButtons()
            // With pricePrecision 2 the fields accept 13 characters; with 0 they accept 10.
            val filterLength =
                if (pricePrecision != 0) {
                    arrayOf(
                        InputFilter.LengthFilter(11 + pricePrecision),
                    )
                } else {
                    arrayOf(InputFilter.LengthFilter(10))
                }

            weightInput.editText.filters = filterLength
            totalInput.editText.filters = filterLength

            // Five characters fits a value such as "12.50".
            val percentageFilter =
                arrayOf(
                    InputFilter.LengthFilter(5),
                )
            noteInput.editText.filters = percentageFilter
            referenceInput.editText.filters = percentageFilter
            // Amend mode wires the weight and note fields. Otherwise the total and reference
            // fields are wired instead.
            if (isAmendFlag) {
                entryPriceWatcher =
                    UserInputTextWatcher(
                        weightInput.editText,
                        priceDecimalPlaces,
                        onInvalidKeypress = {
                            activity?.let { showCustomToast(100, it, toastMessage ?: "") }
                        },
                        isSwitchKeypadEnabled = true,
                    )
                amountTextWatcher =
                    UserInputTextWatcher(
                        noteInput.editText,
                        decimalPlaces,
                        isSwitchKeypadEnabled = true,
                    )
                // Precision is set before the watcher is attached, so the first keystroke is
                // already checked against it.
                entryPriceWatcher?.precision = inputPricePrecision
                weightInput.editText.addTextChangedListener(entryPriceWatcher)
                noteInput.editText.addTextChangedListener(amountTextWatcher)
                // Observers are tied to the activity's lifecycle. If activity is null this returns
                // from the whole method, after the text listeners are already attached but before
                // any observer is registered.
                entryPriceWatcher?.textLiveData?.observe(
                    activity ?: return,
                    GlobalStockInputObserver(this@GlobalStockInputFragment, 8),
                )
                amountTextWatcher?.textLiveData?.observe(
                    activity ?: return,
                    StockInputObserver(this, this@GlobalStockInputFragment, 3),
                )
            } else {
                exitPriceWatcher =
                    UserInputTextWatcher(
                        totalInput.editText,
                        decimalPlaces,
                        onInvalidKeypress = {
                            activity?.let { showCustomToast(100, it, toastMessage ?: "") }
                        },
                        isSwitchKeypadEnabled = true,
                    )
                amountTextWatcher2 =
                    UserInputTextWatcher(
                        referenceInput.editText,
                        decimalPlaces,
                        isSwitchKeypadEnabled = true,
                    )
                exitPriceWatcher?.precision = inputPricePrecision
                totalInput.editText.addTextChangedListener(exitPriceWatcher)
                referenceInput.editText.addTextChangedListener(amountTextWatcher2)
                exitPriceWatcher?.textLiveData?.observe(
                    activity ?: return,
                    GlobalStockInputObserver(this@GlobalStockInputFragment, 9),
                )
                amountTextWatcher2?.textLiveData?.observe(
                    activity ?: return,
                    StockInputObserver(this, this@GlobalStockInputFragment, 4),
                )
            }
        }
    }

    fun showInstantConversionDialog() {
        // getString and activity need an attached fragment, so the dialog is skipped while
        // detached.
        if (!isAdded) return
        // Leverage scales the figures only for CFD leverage orders. A null viewModel or leverage
        // falls back to 1.0, so the values below stay unscaled.
        val multiplier = if (isCfdLeverage()) viewModel?.leverage ?: 1.0 else 1.0
        val bottomSheetDialog =
            BaseBottomSheetDialog(
                activity,
                R.layout.dialog_instant_conversion,
                true,
            )
        // The dialog is shown before its views are looked up. The dialogView!! below throws if
        // parent_layout is not found.
        bottomSheetDialog.show()

        val dialogView = bottomSheetDialog.findViewById<View>(R.id.parent_layout)

        val dgInstantConversionHeaderBinding = DialogInstantConversionBinding.bind(dialogView!!)
        val dialogTitle = getString(R.string.buying_power)
        dgInstantConversionHeaderBinding.title.text = dialogTitle
        dgInstantConversionHeaderBinding.conversionLayout.conversionText5.text =
            getString(
                R.string.dollar_to_Rp,
                NumberFormatHelper.formatGroupedText(this.forexSellPrice.toString()),
            )
        // BigDecimal is used for the product, e.g. leverage 2.0 × net cash 1,000,000 = 2,000,000.
        val idrValue =
            BigDecimal.valueOf(
                multiplier,
            ).multiply(BigDecimal.valueOf(getNetCashBalance()))
        dgInstantConversionHeaderBinding.conversionLayout.tvIdrInRupee.text =
            String.format(
                getString(R.string.rupiah_balance_format),
                NumberFormatHelper.formatAmountForLocale(idrValue.toString()),
            )

        val conversionRateValue = conversionRate.times(multiplier)
        val conversionTextView = dgInstantConversionHeaderBinding.conversionLayout.tvConversionRateValue
        // The amend offset is added to exactly one figure: to the conversion value for non-CFD
        // orders, and to the buying-power value below for CFD leverage orders.
        if (isAmendMode && !isCfdLeverage()) {
            setUsdBalanceText(conversionTextView, conversionRateValue + amendSharesOffset)
        } else {
            setUsdBalanceText(conversionTextView, conversionRateValue)
        }

        // CFD leverage with a fractional lot uses intraday buying power, other CFD orders use the
        // leverage buying power, and anything else uses buyingPower. Missing leverage data shows
        // 0.0.
        val today =
            if (isCfdLeverage() && viewModel?.isFractionalLot == true) {
                buySellData?.leverageData?.buyingPowerForIntraday ?: 0.0
            } else if (isCfdLeverage()) {
                buySellData?.leverageData?.buyingPower ?: 0.0
            } else {
                buyingPower
            }

        val buyingPowerTextView = dgInstantConversionHeaderBinding.conversionLayout.tvMarginValue
        if (isAmendMode && isCfdLeverage()) {
            setUsdBalanceText(buyingPowerTextView, today + amendSharesOffset)
        } else {
            setUsdBalanceText(buyingPowerTextView, today)
        }
        // USD equivalent is net cash divided by forexSellPrice, times multiplier; e.g. 1,500,000 /
        // 15,000 × 1 = 100. A forexSellPrice of 0 gives Infinity, or NaN when net cash is also 0.
        setUsdBalanceText(
            dgInstantConversionHeaderBinding.conversionLayout.tvIdrConvertedValue,
            (getNetCashBalance().toDouble() / forexSellPrice) * multiplier,
        )
        dgInstantConversionHeaderBinding.conversionLayout.conversionText3.text =
            getString(R.string.buying_power)
        dgInstantConversionHeaderBinding.conversionLayout.conversionText4.text =
            getFormattedBalance()
        dgInstantConversionHeaderBinding.conversionLayout.conversionText2.text =
            orderTypesResponse?.buyingPowerDescription
    }

    override fun onDataRefresh() {
        // A missing description requests data with the flag false. The date fetch runs only once a
        // date is selected, and it leaves events unfetched.
        viewModel?.getBuySellData(stockDescription?.isLeverageEligibleForInstantMarginConversion ?: false)
        selectedDate?.let { viewModel?.getGlobalStockByDate(date = it, fetchEvents = false) }
    }
}
