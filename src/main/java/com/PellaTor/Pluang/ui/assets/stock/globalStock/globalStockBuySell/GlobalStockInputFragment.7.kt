package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.Pluang.utils.formatWithRounding
import com.pellator.Pluang.utils.roundToCents
import com.pellator.Pluang.utils.roundToCentsPrecise
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.utils.GssOrderType
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.abs

@Instrumented
class GlobalStockInputFragment:
    BaseAndroidFragment(),
    GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {
    var currencyCode: String? = null
    val decimalPlaces = 2
    var isSubmitting = false
    var fillMode: String? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    val lazyDelegate: Lazy<Unit> = lazy { Unit }

    var bottomSheetDialog: BaseBottomSheetDialog? = null
    var isInitialOrder = false
    var detailMode = false
    var isOblaLix = false
    var isStopLossSet: Boolean = false

    var quantityTextWatcher: UserInputTextWatcher? = null
    var amountTextWatcher3: UserInputTextWatcher? = null
    var forexFeesDetails: ForexFeesDetails? = null

    var buyingPower = 0.0
    var lastPrice: Double = 0.0
    var buyLeverageRate: Double = 0.0
    var dialogHelper: GlobalStockBuySellDialogHelper? = null
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var binding: FragmentStockInputBinding? = null

    fun setInputFocusBackground(
        text: CustomPlusMinusEditText,
        focused: Boolean,
    ) {
        if (focused) {
            // If the fragment has no context, this returns and leaves the previous background in
            // place.
            text.editTextFrame.background =
                ContextCompat.getDrawable(
                    context ?: return,
                    R.drawable.background_rect_blue_corner_4_empty_body,
                )
        } else {
            text.editTextFrame.background =
                ContextCompat.getDrawable(
                    context ?: return,
                    R.drawable.background_rect_grey_e6_corner_4_empty_body,
                )
        }
    }

    fun updateBuyingPowerViews() {
        // The non-null assertion throws if this runs after the binding has been cleared, so call
        // it only while the view exists.
        binding!!.apply {
            setVisibilityOnViews(
                View.GONE,
                tvBuyingPowerOne,
                tvBuyingPowerOneValue,
                tvDoneOne,
                llChips,
                tvDoneTwo,
                ivBuyingPowerInfo,
            )

            setVisibilityOnViews(
                View.VISIBLE,
                tvBuyingPowerTwo,
                tvBuyingPowerTwoValue,
                tvEstTotalText,
                tvEstimatedValue,
                btnContinue,
                ivBuyingPowerInfoTwo,
            )

            // This is zero-checked like an amount, but resetQuantityInput and the estimate paths
            // treat the same value as the quantity.
            val isAmountNull = getFractionalLotQuantity() == 0.0
            val isQuantityNull = getLotQuantity() == 0.0
            // The arrow shows when either input is non-zero. It hides only when both read exactly
            // 0.0.
            val showEdit = !(isAmountNull && isQuantityNull)

            if (showEdit) showView(ivEstTotalArrow) else hideView(ivEstTotalArrow)

            // The Plus logo branch and the join CTA branch never run together. Neither branch
            // hides the views the other one shows.
            if (isOblaLix && !isFillByAmount()) {
                showView(ivOblaLixLogo)
                if (!isAmountNull || !isQuantityNull) showView(tvEstimatedStrikeValue)
            } else if (orderTypesResponse?.joinOblaLixCta != null) {
                setVisibilityOnViews(
                    View.VISIBLE,
                    ivJoinOblaLix,
                    tvJoinOblaLix,
                )
            }
        }
    }

    fun updateEstimatedValues() {
        // The stock type at ordinal 1 takes its own estimate path
        val isOrderTypeStateLimit = (viewModel?.stockType?.ordinal == 1)
        if (isOrderTypeStateLimit) {
            val isAmountZero = getFractionalLotQuantity() == 0.0

            binding!!.apply {
                if (isAmountZero) {
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                    feeText.text = getString(R.string.zero_dollars)
                    disableConfirmButton()
                } else {
                    // Plus views are revealed only while the keyboard is showing. This method
                    // never hides them again in that case.
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    // The button is enabled first so the zero buying power or non-positive net
                    // checks below can still turn it off.
                    enableConfirmButton()

                    val isBuying = isBuy()
                    if (isBuying) {
                        val total = computeTotalWithFee(false)
                        // The 0.0 fallback is never shown, because the Plus estimate is written
                        // only when isOblaLix is true.
                        val plusTotal = if (isOblaLix) computeTotalWithFee(true) else 0.0
                        // A buy is blocked whenever buying power is zero or below, whatever the
                        // order total. Buying power starts at 0.0, so buys stay blocked until it
                        // is set.
                        if (buyingPower <= 0.0) {
                            tvEstimatedValue.text = getString(R.string.zero_dollars)
                            hideView(tvEstimatedStrikeValue)
                            disableConfirmButton()
                        } else {
                            enableConfirmButton()
                            // Buy estimates pass 1 and sell estimates pass -1 to the rounding
                            // helpers. Keep that pairing in every estimate path.
                            setEstimatedUsd(total.roundToCents(1), false)
                            if (isOblaLix) setEstimatedUsd(plusTotal.roundToCents(1), true)
                        }
                    } else {
                        val total = calculateNetAmount(false)
                        val plusTotal = if (isOblaLix) calculateNetAmount(true) else 0.0
                        // Here a net of exactly zero counts as nothing to sell. In
                        // recalculateEstimate only a negative net blocks the sale.
                        if (total <= 0.0) {
                            disableConfirmButton()
                            tvEstimatedValue.text = getString(R.string.zero_dollars)
                            hideView(tvEstimatedStrikeValue)
                        } else {
                            enableConfirmButton()
                            setEstimatedUsd(total.roundToCents(-1), false)
                            if (isOblaLix) setEstimatedUsd(plusTotal.roundToCents(-1), true)
                        }
                    }
                }
            }
        } else {
            // Outside ordinal 1, no buying power or net check is made, so any non-zero quantity
            // enables confirm.
            val amount = getFractionalLotQuantity()
            val isAmountZero = amount == 0.0

            binding!!.apply {
                if (isAmountZero) {
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                    feeText.text = getString(R.string.zero_dollars)
                    disableConfirmButton()
                } else {
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    enableConfirmButton()

                    val isBuying = isBuy()
                    if (isBuying) {
                        setEstimatedUsd(
                            calculateTotalAmount(false).roundToCentsPrecise(1),
                            false,
                        )
                        if (isOblaLix) {
                            setEstimatedUsd(
                                calculateTotalAmount(true).roundToCentsPrecise(1),
                                true,
                            )
                        }
                    } else {
                        setEstimatedUsd(
                            calculateAmountFromPercent(false).roundToCentsPrecise(-1),
                            false,
                        )
                        if (isOblaLix) {
                            setEstimatedUsd(
                                calculateAmountFromPercent(true).roundToCentsPrecise(-1),
                                true,
                            )
                        }
                    }
                }
            }
        }
    }


    /** Switches between the buying power layout and the estimated total views */
    fun setBuyingPowerVisible(showLayout: Boolean) {
        if (showLayout) updateBuyingPowerLayout() else updateBuyingPowerViews()
    }

    fun resetQuantityInput() {
        // Anything below 1 becomes "1", including 0 and 0.5. Larger values are truncated toward
        // zero, so 3.7 becomes "3".
        if (getFractionalLotQuantity() < 1) {
            binding!!.priceInput.editText.setText("1")
        } else {
            binding!!.priceInput.editText.setText(getFractionalLotQuantity().toInt().toString())
        }
    }

    fun updateBuyingPowerLayout() {
        binding!!.apply {
            // The chip layout is driven only by isStopLossSet.
            val isAtuhorizeBuySell = isStopLossSet
            val showLayout = isAtuhorizeBuySell
            val edItText = ivBuyingPowerInfo
            val balanceText = tvDoneOne
            val valueText = tvBuyingPowerOneValue
            val labelText = tvBuyingPowerOne
            val helpIcon = ivBuyingPowerInfoTwo
            val hintText = tvBuyingPowerTwoValue
            val unitText =
                tvBuyingPowerTwo

            if (showLayout) {
                setVisibilityOnViews(
                    View.VISIBLE,
                    unitText,
                    hintText,
                    helpIcon,
                    llChips,
                    tvDoneTwo,
                )
                setVisibilityOnViews(
                    View.GONE,
                    labelText,
                    valueText,
                    edItText,
                    balanceText,
                )
            } else {
                setVisibilityOnViews(
                    View.GONE,
                    unitText,
                    hintText,
                    helpIcon,
                )
                setVisibilityOnViews(
                    View.VISIBLE,
                    labelText,
                    valueText,
                    balanceText,
                    edItText,
                )
            }

            // These estimate views are hidden in both branches. updateBuyingPowerViews is what
            // brings them back.
            setVisibilityOnViews(
                View.GONE,
                tvEstTotalText,
                tvEstimatedValue,
                tvEstimatedStrikeValue,
                btnContinue,
                ivJoinOblaLix,
                tvJoinOblaLix,
                ivOblaLixLogo,
                ivEstTotalArrow,
            )
        }
    }

    /** Recalculates the estimated total from the quantity and the entered price */
    fun recalculateEstimate() {
        // The stock type at ordinal 1 takes its own estimate path
        val isOrderTypeStateLimit = (viewModel?.stockType?.ordinal == 1)
        if (isOrderTypeStateLimit) {
            binding!!.apply {
                val isAmountZero = getFractionalLotQuantity() == 0.0
                val isPriceZero = getEnteredAmount() == 0.0

                // A zero quantity or zero price resets the total and the fee to zero dollars and
                // blocks confirm before any fee math runs.
                if (isAmountZero || isPriceZero) {
                    disableConfirmButton()
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    feeText.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                } else {
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    enableConfirmButton()

                    val price = getEnteredAmount()
                    // This is the pre-fee total. For example, a quantity of 2.5 at a price of 40.0
                    // gives 100.0.
                    val rawTotal = getFractionalLotQuantity() * price

                    if (isBuy()) {
                        val total = estimateTotalWithFee(rawTotal, false)
                        // This path formats to decimalPlaces (2) as text, instead of going through
                        // setEstimatedUsd as the sell branch does.
                        total.formatWithRounding(decimalPlaces, 1)
                            .let { setEstimatedUsdText(it, false) }
                        if (isOblaLix) {
                            val plusTotal = estimateTotalWithFee(rawTotal, plusFee = true)
                            setEstimatedUsdText(
                                plusTotal.formatWithRounding(decimalPlaces, 1),
                                true,
                            )
                        }
                    } else {
                        val earnings = calculateNetAmount(rawTotal, plusFee = false)
                        val plusEarnings =
                            if (isOblaLix) calculateNetAmount(rawTotal, plusFee = true) else 0.0

                        // Only a negative net blocks confirm here. A net of exactly zero is shown
                        // with the button enabled.
                        if (earnings < 0) {
                            tvEstimatedValue.text = getString(R.string.zero_dollars)
                            hideView(tvEstimatedStrikeValue)
                            disableConfirmButton()
                        } else {
                            setEstimatedUsd(earnings.roundToCentsPrecise(-1), false)
                            if (isOblaLix) {
                                setEstimatedUsd(
                                    plusEarnings.roundToCentsPrecise(-1),
                                    true,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            binding!!.apply {
                val isAmountZero = getFractionalLotQuantity() == 0.0
                val isPriceZero = getEnteredAmount() == 0.0

                if (isAmountZero || isPriceZero) {
                    disableConfirmButton()
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    feeText.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                } else {
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    enableConfirmButton()

                    val price = getEnteredAmount()
                    val rawTotal = getFractionalLotQuantity() * price

                    if (isBuy()) {
                        setEstimatedUsd(calculateEstimatedTotal(rawTotal, false).roundToCents(1), false)
                        if (isOblaLix) {
                            setEstimatedUsd(calculateEstimatedTotal(rawTotal, true).roundToCents(1), true)
                        }
                    } else {
                        val earnings = updateEstimatedValue(rawTotal, false)
                        setEstimatedUsd(earnings.roundToCentsPrecise(-1), false)
                        if (isOblaLix) {
                            setEstimatedUsd(
                                updateEstimatedValue(rawTotal, true).roundToCentsPrecise(-1),
                                true,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the percentage chips for the given order type.
     */
    fun bindOrderChips(type: GssOrderType) {
        binding!!.apply {
            // Chips come from the order type whose value equals the enum name. With no response or
            // no match, the list is empty.
            val chips =
                orderTypesResponse?.orderTypes?.firstOrNull { it.value == type.name }?.chips
                    ?: emptyList()
            // With fewer than four chips this returns early, so earlier labels and click listeners
            // stay as they were. Any chips past the fourth are ignored.
            if (chips.size < 4) return

            listOf(
                subtitleText,
                amountText,
                priceText,
                titleText,
            ).forEachIndexed { index, view ->
                val value = GlobalStockHelper.formatUnits(chips.getOrNull(index)).toInt() // Get the chip value
                view.text =
                    getString(
                        R.string.percentage_format,
                        if (fillMode == "FILL_BY_AMOUNT") {
                            // In fill-by-amount mode only the magnitude is shown. Otherwise the
                            // sign is kept, for example -5 gives "-5", 5 gives "+5" and 0 gives
                            // "+0".
                            abs(value).toString()
                        } else if (value < 0) {
                            "-" + abs(value).toString()
                        } else {
                            "+" + abs(value).toString()
                        },
                    )
                // The click passes the raw chip, not the truncated display value.
                view.setOnClickListener { setQtyFromChip(chips[index], type) }
            }
        }
    }

    fun stopLoadingAnimation() {
        // An initial order outside detail mode is shown in an activity dialog. Otherwise the
        // sheet's animation is cancelled, and nothing happens if the sheet or its animation view
        // is missing.
        if (isInitialOrder && !detailMode) {
            dismissActivityDialog()
        } else {
            bottomSheetDialog
                ?.findViewById<LottieAnimationView>(R.id.iv_animation)
                ?.cancelAnimation()
        }
    }

}
