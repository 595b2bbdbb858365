package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse

class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick, GlobalStockBuySellDialogHelper.DialogListener {
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var binding: FragmentStockInputBinding? = null
    var orderType = "MARKET"
    var defaultDecimals = 0

    var selectedOrderType: OrderTypesModel? = null
    var buySellData: GlobalBuySellDataResponse? = null
    var stockSpecificBuySellData: StockSpecificGlobalBuySellDataResponse? = null
    var stockDescription: GlobalStockDescriptionResponse? = null

    var fillMode: String? = null
    var isSubmitting = false
    var amount: Double = 0.0
    var inputValue: Double = 0.0
    var decimalPlaces = 0
    var maxDecimalPlaces = 0
    var orderTypesResponse: CryptoOrderTypesResponse? = null

    var amountTextWatcher: UserInputTextWatcher? = null
    var quantityTextWatcher: UserInputTextWatcher? = null
    var limitPriceTextWatcher: UserInputTextWatcher? = null

    var isAmendMode: Boolean = false

    /**
     * Picks the selected order type and its precision and fill mode, then shows the form.
     * `isAmend` and `isAmendMode` are separate flags.
     */
    fun refreshOrderTypes(isAmend: Boolean) {
        // Waits until all three responses have arrived, so it can be called after each load. Until
        // then the loading view stays and nothing is shown.
        if (buySellData == null || orderTypesResponse == null || stockSpecificBuySellData == null)
            return

        dismissActivityDialog()
        binding!!.apply {
            loadingView.hide()

            setVisibilityOnViews(
                View.VISIBLE,
                header.root,
                mainLayout,
                bottomLayout,
                priceSeparator,
                tvPrice
            )
            tvPrice.text =
                getString(R.string.usd_balance_format, formatDecimalString(amount.formatWithDecimals(defaultDecimals)))
            if (!isAmendMode) {
                if (viewModel?.stockBuyData != null) {
                    if (orderTypesResponse?.orderTypes != null) {
                        // Clear every flag first so that at most one type stays selected.
                        orderTypesResponse?.orderTypes?.forEach {
                            it.isSelected = false
                        }
                        // Prefer the order type from the signal, fall back to an active market order
                        val orderType =
                            orderTypesResponse?.orderTypes?.firstOrNull { it.value == viewModel?.stockBuyData?.orderType && it.isActive == true }
                                ?: orderTypesResponse
                                    ?.orderTypes
                                    ?.firstOrNull { it.value == "MARKET" && it.isActive == true }
                        // If neither the signal's type nor an active MARKET type exists, nothing
                        // is selected and decimalPlaces falls back to 0.
                        orderType?.isSelected = true
                        selectedOrderType = orderType
                        // Unlike the other paths, fillMode here gets no FILL_BY_QUANTITY default
                        // and may be null.
                        fillMode = orderType?.subValue
                        decimalPlaces = orderType?.precision ?: 0

                        refreshOrderState()
                    }
                } else {
                    // With no order types, the dropdown is fixed to the market label and cannot be
                    // opened.
                    if (!hasOrderTypes()) {
                        dropDown.hideArrow()
                        dropDown.tvDropDown.text =
                            getString(R.string.market_order_text)
                    } else {
                        if (!isAmend) {

                            val paln = stockDescription?.paln

                            val onBoardingType = paln?.extendedHoursTradingOnboarding

                            // The onboarding is shown only once
                            if (
                                onBoardingType != null &&
                                !preferenceManager.sharedPreferenceHelper.getBoolean("gss_extended_trading_onboarding_shown")
                            ) {
                                // The flag is written before the onboarding opens, so it is never
                                // shown again even if the user leaves midway.
                                preferenceManager.sharedPreferenceHelper.putBoolean(
                                    "gss_extended_trading_onboarding_shown",
                                    true
                                )

                                // When post-market is disabled, only the pre-market onboarding is
                                // shown.
                                val isPostMarketDisabled = stockDescription?.paln?.isPostMarketDisabled == true

                                if (isPostMarketDisabled) {

                                    getOnboardingPagesHelper().showPreMarketOnboarding(
                                        globalStockDescription = stockDescription,
                                        callback = { showMoreSettingsCoachmark() },
                                    )

                                } else {

                                    // Both the finish and dismiss callbacks lead to the coachmark,
                                    // so it follows either way.
                                    getOnboardingPagesHelper().showExtendedTradingOnboarding(
                                        globalStockDescription = stockDescription,
                                        extendedTradingCallback = { showMoreSettingsCoachmark() },
                                        extendedTradingDismissCallback = { showMoreSettingsCoachmark() }
                                    )
                                }
                            }
                        }

                        if (orderTypesResponse?.orderTypes?.size.toIntOrZero() > 1) {
                            orderTypesResponse?.orderTypes?.forEach {

                                // maxDecimalPlaces only grows here. It is the largest precision
                                // among the types looped over.
                                it.precision?.let { precision ->
                                    if (precision > maxDecimalPlaces) maxDecimalPlaces = precision
                                }

                                // In amend, the previous selection is kept only if an active type
                                // with the same value still exists. Its fields are then refreshed
                                // from the new response.
                                if (isAmend == true && it.isActive == true && it.value == selectedOrderType?.value) {
                                    selectedOrderType = it
                                    orderType = it.value ?: "MARKET"
                                    fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
                                    it.precision?.let { precision -> decimalPlaces = precision }

                                    // Inside this inner loop `it` is each order type. After the
                                    // loop `it` is again the matched type, so only that one ends
                                    // up selected.
                                    orderTypesResponse?.orderTypes?.forEach {
                                        it.isSelected = false
                                    }
                                    it.isSelected = true

                                    setDefaultTradingHours()

                                    refreshOrderState()

                                    showMoreSettingsCoachmark()

                                    // Returning skips the rest of the loop, the arrow and the
                                    // coachmark call at the end, so the coachmark is requested
                                    // only once on this path.
                                    return
                                } else if (isAmend == false && it.isSelected == true) {
                                    selectedOrderType = it
                                    orderType = it.value ?: "MARKET"
                                    fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
                                    it.precision?.let { precision -> decimalPlaces = precision }

                                    setDefaultTradingHours()

                                    refreshOrderState()
                                }
                            }
                            dropDown.showArrow()
                        } else {
                            dropDown.hideArrow()
                            // With a single type there is nothing to choose, so it is taken as is
                            // and the arrow stays hidden.
                            orderTypesResponse?.orderTypes?.get(0)?.let {
                                selectedOrderType = it
                                orderType = it.value ?: "MARKET"
                                fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
                                decimalPlaces = it.precision.toIntOrZero()

                                refreshOrderState()
                            }
                        }


                        showMoreSettingsCoachmark()
                    }
                }
            } else {
                if (isAmendMode) {
                    // Amend mode matches the current `orderType` field, "MARKET" by default,
                    // against the active types. If none matches, selectedOrderType becomes null
                    // and decimalPlaces 0.
                    orderTypesResponse?.orderTypes?.firstOrNull {
                        it.value == orderType && it.isActive == true
                    }.let { orderType ->

                        selectedOrderType = orderType
                        decimalPlaces = orderType?.precision ?: 0
                        refreshOrderState()
                    }
                }
            }
        }

    }

    /**
     * Only errors with a non-null, non-zero status code are shown. Codes 10040 and 10071 get a
     * bottom sheet, and any other such error gets a toast.
     */
    fun showErrorDialog(throwable: Throwable) {
        val errorData = ErrorHelper.fromThrowable(throwable)
        val errorCode = errorData.errorCode
        val errorMessage = errorData.message

        when {
            errorData.statusCode?.takeIf { it != 0 } != null && errorCode.equals("10040", ignoreCase = true) -> {
                val dialog = activity?.let {
                    BaseSingleButtonBottomSheetDialog(
                        activity = it,
                        title = getString(R.string.margin_call),
                        description = errorData.getErrorMessage(),
                        buttonText = getString(R.string.understood_text)
                    )
                }

                // The sheet's single button only closes it.
                val button = dialog?.findViewById<View>(R.id.ok_btn)
                button?.setOnClickListener {
                    dialog?.dismiss()
                }
                dialog?.show()
            }

            errorData.statusCode?.takeIf { it != 0 } != null && errorCode.equals("10071", ignoreCase = true) -> {
                val dialog = activity?.let {
                    BaseSingleButtonBottomSheetDialog(
                        activity = it,
                        title = getString(R.string.transaction_failed),
                        description = errorMessage,
                        buttonText = getString(R.string.understood_text)
                    )
                }

                val button = dialog?.findViewById<View>(R.id.ok_btn)
                button?.setOnClickListener {
                    dialog?.dismiss()
                }
                dialog?.show()
            }

            errorData.statusCode?.takeIf { it != 0 } != null -> {
                Toast.makeText(this.activity?.application, errorMessage, Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }

    }

}
