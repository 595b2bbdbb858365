package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentNewGlobalStockConfirmationBinding
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.TimeInForceIntraDayInfo
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.math.BigDecimal
import app.stock.listeners2.StockInputFocusListener

class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick, NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    var stockSymbol: String? = null
    var currencyCode: String? = null
    var binding: FragmentStockInputBinding? = null

    var stockSpecificBuySellData: StockSpecificGlobalBuySellDataResponse? = null
    var stockDescription: GlobalStockDescriptionResponse? = null
    var bottomSheetDialog: BaseBottomSheetDialog? = null
    var isAmendmentPending = false
    var confirmationAdapter: NewGlobalStockBuySellConfirmationAdapter? = null
    var detailMode = false
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var isAmendMode = false
    var hasPendingAmend = false
    var priceCalculation: GlobalStockPriceCalculateResponse? = null
    var availableAmount = 0.0
    var selectedOrderType: OrderTypesModel? = null
    var orderTypeFragment: GlobalStockOrderTypeFragment? = null
    var orderType = "MARKET"
    var fillMode: String? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var timeInForceInfo: TimeInForceIntraDayInfo? = null
    var userInputTextWatcher: UserInputTextWatcher? = null
    val gson = Gson()

    var isSubmitting = false
    var decimalPlaces = 0
        private set

    fun showConfirmationSheet() {
        val bottomSheetBinding = FragmentNewGlobalStockConfirmationBinding.inflate(layoutInflater)
        // If the fragment has no context, this returns before assigning, so any earlier dialog
        // stays referenced and nothing is shown.
        bottomSheetDialog = context?.let { BaseBottomSheetDialog(it, bottomSheetBinding) } ?: return

        bottomSheetBinding.btnPlaceOrder.setOnClickListener {
            clickListener()
        }

        bottomSheetBinding.btnPlaceOrder.text =
            if (isAmendMode) getString(R.string.amend_order_text)
            else getString(R.string.place_order_text)

        // The leverage label appears only for a new CFD leverage order, not in detail mode, and
        // tapping it does the same as the place-order button.
        if (isCfdLeverage() && !detailMode) {
            bottomSheetBinding.tvLeverageValue.showView()
            bottomSheetBinding.tvLeverageValue.text = priceCalculation?.subLabel
            bottomSheetBinding.tvLeverageValue.setOnClickListener {
                clickListener()
            }
        } else {
            bottomSheetBinding.tvLeverageValue.hideView()
        }

        if (detailMode) {
            setVisibilityOnViews(
                View.GONE,
                bottomSheetBinding.ivLogo,
                bottomSheetBinding.informationTv
            )
            bottomSheetBinding.tvBuyStockText.text = getString(R.string.order_detail)
            bottomSheetBinding.tvBuyStockText.setMarginsInDp(0f, 24f, 0f, 0f)
            bottomSheetBinding.tvBuyStockText.setPadding(0, 0, 0, 16f.dpToPxApp())
            bottomSheetBinding.btnPlaceOrder.setMarginsInDp(24f, 20f, 24f, 24f)
        } else {
            bottomSheetBinding.ivLogo.loadImage(stockDescription?.icon ?: "", R.color.graycc)
            bottomSheetBinding.tvBuyStockText.text = priceCalculation?.title ?: ""
            bottomSheetBinding.informationTv.setHtmlText(priceCalculation?.disclaimer?.text)
            val url = remoteConfigHelper.globalStockTnc
            bottomSheetBinding.informationTv.setOnClickListener {
                navigateToWebView(url)
            }
        }

        // The adapter is replaced only when details exist; otherwise the adapter from an earlier
        // call, or null, stays bound.
        priceCalculation?.details?.let {
            confirmationAdapter = NewGlobalStockBuySellConfirmationAdapter(it, this, false)
        }
        bottomSheetBinding.rvDetails.adapter = confirmationAdapter
        activity?.let { bottomSheetBinding.rvDetails.layoutManager = LinearLayoutManager(it) }

        (bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet))?.let { frameLayout ->
            BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
        // detailMode is a one-shot flag: it shapes only this sheet, and the next sheet opens in
        // order mode unless it is set again.
        detailMode = false

        // Closing the sheet by any path clears isSubmitting, so the order can be submitted again
        // from a new sheet.
        bottomSheetDialog?.setOnDismissListener {
            isSubmitting = false
        }
    }

    fun showOrderTypeSheet() {
        GlobalStockOrderTypeFragment.getInstance()
            .apply {
                val gson = Gson()
                arguments = Bundle().apply {
                    // Gson turns a null response into the string "null", so the sheet always
                    // receives this argument.
                    putString("orderTypeResponse", gson.toJson(this@GlobalStockInputFragment.orderTypesResponse))
                }
                orderTypeFragment = this
                showView(this@GlobalStockInputFragment.parentFragmentManager, "")
            }
        // This event is tracked whenever the sheet is opened, even if the user keeps the current
        // order type.
        eventHelper.trackChangeOrderType(
            getOrderTypeLabel(),
            if (isBuy()) "buy" else "sell",
            currencyCode,
            stockSymbol,
            "USSS",
            viewModel?.productSubCategory
        )
    }

    /**
     * pos must be a valid index into orderTypes, because an out-of-range value throws when the
     * list is read.
     */
    override fun onDialogItemClick(pos: Int) {
        clearAllFocus()

        // Choosing an order type drops any signal-driven state and leaves amend mode before the
        // form is reset.
        if (viewModel != null && viewModel?.signalsData != null) {
            viewModel?.signalsData = null
            viewModel?.isAmendMode = false
        }
        resetForm()

        orderTypesResponse?.orderTypes?.let { list ->
            selectedOrderType = list[pos]
            // A type without a value falls back to MARKET, and one without a sub-value falls back
            // to FILL_BY_QUANTITY.
            orderType = selectedOrderType?.value ?: "MARKET"
            fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
            setDefaultTradingHours()

            // Exactly one entry, the one at pos, ends up selected.
            for (i in list.indices) {
                list[i].selected = (pos == i)
            }
            // The input precision comes from the chosen type and is 0 when it has none.
            decimalPlaces = list[pos].precision?.toInt() ?: 0
            list.forEachIndexed { index, orderTypesModel ->
                orderTypesModel.selected = pos == index
            }
            orderTypeFragment?.dismiss()

            // A type without a value skips both the recalculation and the onboarding.
            val type = selectedOrderType?.value ?: return
            // The onboarding of an order type is shown only once; afterwards the order is recalculated directly
            if (sharedPreferenceHelper.samplePreference.getBooleanFlag(type)) {
                refreshOrderState()
                return
            }
            // If onboardingPagesByOrderType is missing, this returns before the flag is stored, so
            // the order is not recalculated and onboarding is tried again on the next selection.
            getOnboardingPagesHelper().showOrderTypeOnboardingDialogForSelectedOrderType(
                forceInit = true,
                isFirstTime = false,
                orderType = type,
                currency = null,
                onboardingPagesByOrderType = orderTypesResponse?.onboardingPagesByOrderType ?: return,
                onDismiss = {
                    val currency = currencyCode
                    if (currency != null) {
                        val symbol = stockSymbol
                        if (symbol != null)
                            // The onboarding source is tracked only when both the currency and the
                            // symbol are known.
                            trackOnboardingSource(
                                currency,
                                symbol,
                                getOrderTypeLabel()
                            )
                    }
                },
                navigateToOrderType = { position ->
                    onDialogItemClick(position)
                },
                back = {
                    if (it) onBackPressed()
                },
                isFromBuySellScreenRelaunch = true
            )
            // The flag is stored right after the dialog is requested, so this onboarding runs once
            // per order type value.
            sharedPreferenceHelper.samplePreference.setBooleanValue(selectedOrderType?.value.orEmpty(), true)
        }
    }

    fun togglePriceFocus() {
        // This throws if it is called while the view binding is not set.
        val binding = this.binding!!
        isAmendmentPending = !isAmendmentPending.toBooleanOrFalse()

        toggleEditTextFocus(binding.totalInput.editText)
        toggleEditTextFocus(binding.referenceInput.editText)


        // Keyboard binding and focus listeners are installed only when the toggle turns on, and
        // nothing is unbound when it turns off.
        if (isAmendmentPending) {
            binding.keyboard
                .bindEditText(
                    binding.totalInput.editText,
                    autoFocus = false,
                    clearOnFocus = false
                )
            binding.keyboard
                .bindEditText(
                    binding.referenceInput.editText,
                    autoFocus = false,
                    clearOnFocus = false
                )
            binding.totalInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 0)
            binding.referenceInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 1)
        }

        if (isAmendmentPending) {
            // When the toggle turns on, focus goes to the reference input, not the total input.
            binding.referenceInput.editText.requestFocus()
        }
    }

    var amendSharesOffset = 0.0

    fun toggleQuantityFocus() {
        val binding = this.binding!!
        hasPendingAmend = !hasPendingAmend

        toggleEditTextFocus(binding.weightInput.editText)
        toggleEditTextFocus(binding.noteInput.editText)

        if (hasPendingAmend) {
            binding.keyboard
                .bindEditText(
                    binding.weightInput.editText,
                    autoFocus = false,
                    clearOnFocus = false
                )
            binding.keyboard
                .bindEditText(
                    binding.noteInput.editText,
                    autoFocus = false,
                    clearOnFocus = false
                )
            binding.weightInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 5)
            binding.noteInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 6)
        }

        if (hasPendingAmend) {
            binding.noteInput.editText.requestFocus()
        }
    }

    /**
     * In amend mode the shown balance adds amendSharesOffset, for example 100.0 + 25.5 gives
     * 125.5. toPlainString keeps large values out of exponent form.
     */
    fun getFormattedBalance(): String =
        if (isAmendMode) {
            String.format(
                resources.getString(R.string.usd_balance_format),
                NumberFormatHelper. formatAmountForLocale(
                    BigDecimal.valueOf(NumberFormatHelper.roundToTwoDecimalsBig(availableAmount + amendSharesOffset, 0)).toPlainString()
                )
            )
        } else {
            getString(
                R.string.usd_balance_format,
                NumberFormatHelper. formatAmountForLocale(
                    BigDecimal.valueOf(NumberFormatHelper.roundToTwoDecimalsBig(availableAmount, 0)).toPlainString()
                )
            )
        }

    /**
     * Fractional-lot orders use the intraday balance and others use the plain balance, and both
     * give 0.0 when the response or field is missing.
     */
    fun getAccountBalance() =
        if (stockSpecificBuySellData?.globalStockAccountBalanceResponse != null) {
            if (viewModel?.isFractionalLot == true) {
                stockSpecificBuySellData?.globalStockAccountBalanceResponse?.intradayBalance ?: 0.0
            } else {
                stockSpecificBuySellData?.globalStockAccountBalanceResponse?.balance ?: 0.0
            }
        } else {
            0.0
        }

    /**
     * This throws if it is called after the view binding is gone.
     */
    fun getEnteredAmount() =
        NumberFormatHelper. parseLocalizedDouble(binding!!.quantityInput.editText.text.toString())
}
