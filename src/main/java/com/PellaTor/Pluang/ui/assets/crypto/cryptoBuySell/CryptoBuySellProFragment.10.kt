package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import app.dialogs.DialogDismissClickListener
import app.listeners4.BottomSheetDismissClickListener
import app.listeners4.CryptoBuySellProDialogClickListener
import app.listeners4.PagerNextClickListener
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel

class CryptoBuySellProFragment : BaseAndroidFragment(), CryptoOrderTypesAdapter.OnItemClick, CryptoBuySellConfirmationAdapter.OnItemClick, GuideListener {

    private lateinit var binding: FragmentCryptoBuySellProBinding
    /**
     * Defaults to LIMIT, so fee and limit lookups start by matching the LIMIT entry.
     */
    private var orderType = "LIMIT"
    private var cryptoCurrency: String = "BTC"
    private var assetName: String = ""
    private var orderTypesAdapter: CryptoOrderTypesAdapter? = null
    private var buySellData: CryptoBuySellDataResponse? = null
    private var bottomSheetDialog: BaseBottomSheetDialog? = null
    private var minBuyAmount: Long = 0L
    private var maxBuyAmount: Long = 0L
    private var minSellAmount: Long = 0L
    private var maxSellAmount: Long = 0L
    private var pricePrecision: Int = 0
    private var isAmendOrder: Boolean = false
    private var isConfirmShowing: Boolean = false

    fun updateTransactionLimits() {
        if (!isAdded) return

        // Limits are copied only when hasNoOrderTypes() returns true. Otherwise min and max keep
        // their old values.
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes?.let { transactionLimits ->
                transactionLimits.forEach { orderTypes ->
                    val transactionLimit = orderTypes.transactionLimits

                    // A later item with the same value overwrites an earlier match. If nothing
                    // matches or its limits are null, the previous limits stay, which start at 0
                    // for all four.
                    if (orderTypes.value != null && orderType == orderTypes.value && transactionLimit != null) {
                        minBuyAmount = transactionLimit.minimumBuyAmount
                        maxBuyAmount = transactionLimit.maximumBuyAmount
                        // Sell limits come from the Idr fields, while buy limits use the plain
                        // fields.
                        minSellAmount = transactionLimit.minimumSellAmountIdr
                        maxSellAmount = transactionLimit.maximumSellAmountIdr
                    }
                }
            }
        }
    }

    fun showSingleButtonDialog(
        title: String,
        subtitle: String,
        confirmText: String
    ) {
        if (!isAdded) return
        val dialog = BaseSingleButtonBottomSheetDialog(
            context = activity,
            header = title,
            subtitle = subtitle,
            confirmText = confirmText
        )
        dialog.show()
    }

    fun resetTakeProfitStopLoss() {
        val takeProfitInputValue = binding.r.editText.text
        val insufficientValueSnackbar = SnackbarIconState.ICON_INFO
        // Each field is checked on its own, so two non-empty fields give two snackbars.
        if (!takeProfitInputValue.isNullOrEmpty()) {
            activity?.let {
                // Limit and stop-limit orders get the limit wording. Every other order type gets
                // the stop wording.
                val resetText = if (isLimitOrder() || isStopLimitOrder()) {
                    getString(R.string.take_profit_stop_loss_reset_limit)
                } else {
                    getString(R.string.take_profit_stop_loss_reset_stop)
                }
                getCustomSnackbar(
                    it,
                    SnackbarState.POSITIVE,
                    insufficientValueSnackbar,
                    resetText
                )
            }
            // The percentage input is cleared even when activity is null and no snackbar appeared.
            resetPercentageInput(binding.q)
            binding.r.editText.setText("")
        }

        // Read after the take-profit reset, but the stop-loss field is separate, so that reset
        // does not affect this value.
        val stopLossInputValue = binding.p.editText.text

        if (!stopLossInputValue.isNullOrEmpty()) {
            activity?.let {
                val resetText = if (isLimitOrder() || isStopLimitOrder()) {
                    getString(R.string.take_profit_stop_loss_reset_limit)
                } else {
                    getString(R.string.take_profit_stop_loss_reset_stop)
                }
                getCustomSnackbar(
                    it,
                    SnackbarState.POSITIVE,
                    insufficientValueSnackbar,
                    resetText
                )
            }
            resetPercentageInput(binding.o)
            binding.p.editText.setText("")
        }
    }

    fun showInsufficientBuyingPowerDialog(isUsingCashback: Boolean) {
        // getString needs the fragment attached to a context, so the guard comes before any text
        // lookup.
        if (!isAdded) return

        with(
            BaseTwoButtonBottomSheetDialog(
                context = activity,
                header = getString(R.string.insufficient_buying_power),
                subtitle = if (isUsingCashback) {
                    getString(R.string.insufficient_buying_power_with_fee_desc)
                } else {
                    getString(R.string.insufficient_buying_power_desc)
                },
                cancelText = getString(R.string.cancel_label),
                confirmText = getString(R.string.topup)
            )
        ) {
            // second_btn is the top-up action handled by the fragment, while first_btn only
            // dismisses.
            findViewById<View>(R.id.second_btn)?.setOnClickListener(
                CryptoBuySellProDialogClickListener(
                    this,
                    this@CryptoBuySellProFragment,
                    1
                )
            )
            findViewById<View>(R.id.first_btn)?.setOnClickListener(
                DialogDismissClickListener(
                    this,
                    12
                )
            )
            show()
        }
    }

    fun updateOrderButton() {
        binding.f.apply {
            this.isEnabled = true
            this.isActivated = true

            // binding.s is shown exactly when binding.L is visible.
            if (binding.L.isVisible) {
                binding.s.showView()
            } else {
                binding.s.hideView()
            }

            // Before confirmation the button offers a review. Once isConfirmShowing is true it
            // places or amends. isAmendOrder picks the amend wording in both states.
            this.text = when {
                isConfirmShowing.not() -> if (isAmendOrder) getString(R.string.review_amend_text) else getString(
                    R.string.review_order
                )

                else -> if (isAmendOrder) getString(R.string.amend_order_text) else getString(R.string.place_order_text)
            }
        }
    }

    fun showInsufficientUnitsDialog() {
        showSingleButtonDialog(
            getString(R.string.insufficient_units_for_sale),
            getString(R.string.insufficient_units_desc),
            getString(R.string.edit_amount_text)
        )
    }


    fun getDefaultFeePercentage(): Double {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.let { orderTypes ->
                orderTypes.forEach { item ->
                    if (orderType == item.value) {
                        // The first item whose value equals orderType decides the result. With
                        // enableTransactionFee false it gives 0.0 even if defaultFeePercentage is
                        // set, for example 0.1.
                        return when (item.enableTransactionFee) {
                            true -> item.defaultFeePercentage
                            false -> 0.0
                        }
                    }
                }

            }
        }
        // Also reached when no item matches orderType, so an unknown type counts as fee-free.
        return 0.0
    }

    fun showCancelConfirmationDialog(
        title: String,
        subtitle: String
    ) {
        if (!isAdded) return
        // Both checks fail when activity is null, so no dialog is built without a host.
        if (activity?.isFinishing == false) {
            activity?.let {
                with(
                    BaseTwoButtonBottomSheetDialog(
                        context = it,
                        header = title,
                        subtitle = subtitle,
                        cancelText = getString(R.string.cancel_label),
                        confirmText = getString(R.string.continue_button)
                    )
                ) {
                    findViewById<View>(R.id.first_btn)?.setOnClickListener(
                        DialogDismissClickListener(
                            this,
                            11
                        )
                    )
                    findViewById<View>(R.id.second_btn)?.setOnClickListener(
                        CryptoBuySellProDialogClickListener(
                            this,
                            this@CryptoBuySellProFragment,
                            0
                        )
                    )
                    show()
                }
            }
        }
    }


    fun getTaxationFeePercentage(): Double {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.let { orderTypes ->
                orderTypes.forEachIndexed { _, item ->
                    if (orderType == item.value) {
                        // Unlike the default and transaction fees, taxation is returned whether or
                        // not enableTransactionFee is set.
                        return item.taxationFeePercentage
                    }
                }
            }
        }
        return 0.0
    }

    fun getTransactionFeePercentage(): Double {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.let { orderTypes ->
                orderTypes.forEachIndexed { _, item ->
                    if (orderType == item.value) {
                        // Returns 0.0 when fees are disabled for the matching order type, whatever
                        // transactionFeePercentage holds.
                        return when (item.enableTransactionFee) {
                            true -> item.transactionFeePercentage
                            false -> 0.0
                        }
                    }
                }
            }
        }
        return 0.0
    }


    fun showOrderTypesSheet() {
        if (!isAdded) return
        // The sheet is built only when hasNoOrderTypes() returns true.
        if (!hasNoOrderTypes()) return

        bottomSheetDialog = BaseBottomSheetDialog(activity, R.layout.dialog_crypto_order_types).apply {
            val orderTypesRv = findViewById<RecyclerView>(R.id.rv_order_types)
            val btnBack = findViewById<AppCompatImageView>(R.id.back_iv)
            val infoBanner = findViewById<ConstraintLayout>(R.id.info_banner)
            val tvDescription = findViewById<AppCompatTextView>(R.id.tv_status_content)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
            tvTitle?.text = getString(R.string.choose_order_types)
            val cryptoOrderTypesResponse = buySellData?.cryptoOrderTypesResponse

            btnBack?.setOnClickListener(
                BottomSheetDismissClickListener(
                    this,
                    3
                )
            )

            // A null or empty disclaimer hides the whole banner rather than showing blank text.
            if (cryptoOrderTypesResponse?.orderTypeDisclaimer.isNullOrEmpty()) {
                infoBanner?.hideView()
            } else {
                infoBanner?.showView()
                tvDescription?.text = cryptoOrderTypesResponse?.orderTypeDisclaimer
            }

            val layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
            orderTypesRv?.let { rv ->
                rv.layoutManager = layoutManager
                rv.itemAnimator = DefaultItemAnimator()
                // orderTypesAdapter stays null when activity is null, and the RecyclerView then
                // gets no adapter.
                orderTypesAdapter = activity?.let {
                    CryptoOrderTypesAdapter(
                        it,
                        cryptoOrderTypesResponse?.orderTypes as MutableList<OrderTypesModel>,
                        this@CryptoBuySellProFragment
                    )
                }
                rv.adapter = orderTypesAdapter
            }
            show()

            // Sent after show(), with the side as "buy" or "sell" and the current orderType.
            PagerNextClickListener.trackOrderTypesShown(
                orderType,
                if (isBuySide()) "buy" else "sell",
                assetName,
                cryptoCurrency,
                "Crypto",
                null
            )
        }
    }

}
