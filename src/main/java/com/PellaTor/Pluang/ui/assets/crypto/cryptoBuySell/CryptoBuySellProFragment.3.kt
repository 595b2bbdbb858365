package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.ceil
import app.listeners4.EstimateClickListener
import app.listeners4.PagerNextClickListener
import app.listeners4.ScreenDismissListener

@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(), CryptoOrderTypesAdapter.OnItemClick,
    CryptoBuySellConfirmationAdapter.OnItemClick, GuideListener {
    lateinit var binding: FragmentCryptoBuySellProBinding
    var viewModel: CryptoBuySellViewModel? = null
    var buySellData: CryptoBuySellDataResponse? = null
    var minBuyAmount: Long = 0
    var minSellAmount: Long = 0
    var assetId: String? = null
    var assetName: String = ""
    var assetName2: String? = null
    var cryptoCurrency: String = "BTC"
    var orderType: String = "LIMIT"
    var bottomSheetDialog: BaseBottomSheetDialog? = null
    var orderTypesAdapter: CryptoOrderTypesAdapter? = null
    var isInputInQuantity = true
    var buyBasePrice: Double = 0.0
    var isAmendOrder: Boolean = false
    var precision: Int = 0
    var bottomSheetDialog2: BaseBottomSheetDialog? = null
    var entryPoint: String? = null
    var hasPendingError = false

    fun getInputPrice(): Double {
        return try {
            // Empty or unparseable price text counts as 0.0, which the continue-button check
            // treats as missing.
            NumberFormatHelper.parseLocalizedDouble(binding.priceInput.editText.text.toString())
        } catch (ignored: NumberFormatException) {
            0.0
        }
    }

    override fun onOrderTypeClick(position: Int, orderTypeValue: String, orderTypeDisplayName: String) {
        // binding is only valid while the fragment is attached.
        if (!isAdded) return

        // Only process if order type is actually different
        if (!orderTypeValue.equals(orderType)) {
            // These resets run while orderType still holds the previous value.
            binding.keyboard.hide()
            updateVisibility()
            clearInputFocus()
            if (isBuySide()) {
                restoreMoreSettings()
            }
            // The position indexes this list directly, so it must match the adapter that reported
            // the click.
            buySellData?.cryptoOrderTypesResponse?.orderTypes?.let { orderTypes ->
                orderType = orderTypes[position].value
                binding.paymentDropDown.tvDropDown.text = orderTypes[position].displayName

                PagerNextClickListener.trackOrderTypeSelected(
                    isBuySide(),
                    orderType,
                    false,
                    assetName,
                    cryptoCurrency,
                    "Crypto",
                    null,
                    entryPoint
                )
                orderTypes[position].precision?.toInt()?.also {precision ->
                    this.precision = precision
                    // The order type's precision is also stored as the view model's selected tab
                    // position.
                    viewModel?.selectedTabPosition = precision
                }

                if (hasNoOrderTypes()) {
                    // Clears every other item so only the clicked position stays marked selected.
                    orderTypes.forEachIndexed { i, item ->
                        item.isSelected = (position == i)
                    }
                }

                orderTypesAdapter?.notifyDataSetChanged()

                bottomSheetDialog?.dismiss()

                // Update UI first, then show onboarding
                updateTransactionLimits()
                updateOrderUi()

                // Each known order type has its own preference flag, so its onboarding shows at
                // most once. Other order type values never get onboarding.
                orderTypes[position].onboardingPages?.let {
                    if (orderType == "MARKET") {
                        if (!dataManager.sharedPreferenceHelper.getBoolean("is_crypto_market_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, fromBottomSheet = false)
                            dataManager.sharedPreferenceHelper.setBoolean("is_crypto_market_order_onboarding_shown", true)
                        }
                    } else if (orderType == "LIMIT") {
                        if (!dataManager.sharedPreferenceHelper.getBoolean("is_crypto_limit_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, fromBottomSheet = false)
                            dataManager.sharedPreferenceHelper.setBoolean("is_crypto_limit_order_onboarding_shown", true)
                        }
                    } else if (orderType == "STOP") {
                        if (!dataManager.sharedPreferenceHelper.getBoolean("is_crypto_stop_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, fromBottomSheet = false)
                            dataManager.sharedPreferenceHelper.setBoolean("is_crypto_stop_order_onboarding_shown", true)
                        }
                    } else if (orderType == "STOP_LIMIT") {
                        if (!dataManager.sharedPreferenceHelper.getBoolean("is_crypto_stop_limit_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, fromBottomSheet = false)
                            dataManager.sharedPreferenceHelper.setBoolean("is_crypto_stop_limit_order_onboarding_shown", true)
                        }
                    }
                }
            }
        } else {
            // Same order type clicked, just dismiss
            bottomSheetDialog?.dismiss()
        }
    }

    fun getLowerPriceLimit(): Long {
        // Strips the tax percentage from minBuyAmount, then the fee percentage from that result,
        // and rounds up. With minBuyAmount 10000, tax 0.1 and fee 0.2: 10000 - 10 = 9990, then
        // 9990 - 19.98 = 9970.02, giving 9971.
        val lowerLimit = minBuyAmount - getTaxationFeePercentage2() / 100 * minBuyAmount
        return ceil(lowerLimit - getTransactionFeePercentage2() / 100 * lowerLimit).toLong()
    }

    fun getUpperPriceLimit(): Long {
        // Mirror of getLowerPriceLimit for the sell side: tax is added first, then the fee on the
        // taxed amount. With minSellAmount 10000, tax 0.1 and fee 0.2: 10010, then 10010 + 20.02 =
        // 10030.02, giving 10031.
        val UpperLimit = getTaxationFeePercentage2() / 100 * minSellAmount + minSellAmount

        return ceil(getTransactionFeePercentage2() / 100 * UpperLimit + UpperLimit).toLong()
    }

    fun getQuantity(): Long {
        return try {
            // Group separators are stripped before parsing. Empty, fractional or out-of-range
            // input yields 0.
            NumberFormatHelper
                .removeGroupSeparators(binding.etQuantityInput.editText.text.toString().trim())
                .toLong()
        } catch (ignored: NumberFormatException) {
            0L
        }
    }

    fun getBuyingPower(): Long {
        // Cash, voucher and free balances count together. The result is 0 when any link in the
        // chain is missing.
        return buySellData?.accountBalanceResponse?.cashAccount?.let {
            it.cashBalance + it.voucherBalance + it.freeBalance
        } ?: 0L
    }

    fun getStopLossChipList(): List<Long>? {
        // An empty chip list comes back as null, so callers only need to handle one "no chips"
        // case.
        return buySellData?.cryptoOrderTypesResponse?.stopLossChips?.takeIf { it.isNotEmpty() }
            ?.let { buySellData?.cryptoOrderTypesResponse?.stopLossChips }
    }

    fun getStopLossInput(): Double {
        val input = binding.weightInput.editText.text.toString()
        // Unlike getInputPrice, nothing here catches a parse failure.
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    fun getTakeProfitInput(): Double {
        val input = binding.noteInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    fun getTakeProfitChipList(): List<Long>? {
        return buySellData?.cryptoOrderTypesResponse?.takeProfitChips?.takeIf { it.isNotEmpty() }
            ?.let { buySellData?.cryptoOrderTypesResponse?.takeProfitChips }
    }

    fun getLimitPriceInput(): Double {
        val input = binding.feeInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    fun getMarketPriceInput(): Double {
        val input = binding.searchInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    fun showConfirmationDialog(response: EstimateCryptoBuySellProResponse) {
        if (!isAdded) return
        bottomSheetDialog2 = BaseBottomSheetDialog(
            activity,
            R.layout.dialog_crypto_buy_sell_pro_confirmation
        )
        // This local shadows the order-type sheet field of the same name. Inside this method it
        // refers only to the confirmation sheet.
        val bottomSheetDialog = bottomSheetDialog2 ?: return
        val bottomSheetInternal: FrameLayout? =
            bottomSheetDialog2?.findViewById(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            // Forces the sheet open fully so the whole confirmation is visible without dragging.
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // get the views from the layout
        val detailsListView: RecyclerView? = bottomSheetDialog.findViewById(R.id.rv_details)
        val logoView: AppCompatImageView? = bottomSheetDialog.findViewById(R.id.iv_logo)
        val headerView: AppCompatTextView? = bottomSheetDialog.findViewById(R.id.tv_header)
        val buttonBottom: AppCompatButton? = bottomSheetDialog.findViewById(R.id.btn_place_order)
        val orderInconvenienceTV: AppCompatTextView? =
            bottomSheetDialog.findViewById(R.id.tv_information)
        val separator: View? = bottomSheetDialog.findViewById(R.id.separator)

        // set layout
        ImageHelper.loadImage(activity, response.icon, logoView, R.color.graycc)
        buttonBottom?.setOnClickListener(
            EstimateClickListener(
                this@CryptoBuySellProFragment,
                response,
                0
            )
        )
        buttonBottom?.text =
            if (isAmendOrder) getString(R.string.amend_order_text) else getString(R.string.place_order_text)
        // With a pending error the sheet shows a plain order-detail header, with no logo,
        // separator or disclaimer.
        if (hasPendingError) {
            orderInconvenienceTV?.hideView()
            headerView?.text = getString(R.string.order_detail)
            logoView?.hideView()
            separator?.hideView()
        } else {
            logoView?.showView()
            separator?.showView()

            val disclaimer = response.disclaimer
            val text = disclaimer?.text
            orderInconvenienceTV?.run {
                if (text != null) {
                    showView()
                    setHtmlText(text)
                    setOnClickListener(EstimateClickListener(this@CryptoBuySellProFragment, response, 1))
                } else {
                    hideView()
                }
            }
            headerView?.text = response.header
        }

        // layout manager to set orientation
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        detailsListView?.layoutManager = layoutManager
        detailsListView?.itemAnimator = DefaultItemAnimator()
        // Stays null when there is no activity or the response has no details. The list then
        // renders empty.
        val confirmationAdapter = activity?.let {
            response.details?.let {
                CryptoBuySellConfirmationAdapter(
                    it,
                    this
                )
            }
        }
        detailsListView?.adapter = confirmationAdapter
        bottomSheetDialog2?.setOnDismissListener(ScreenDismissListener(this@CryptoBuySellProFragment, 0))

        bottomSheetDialog2?.show()
    }

    fun updateContinueButton() {
        // Market orders leave the button and estimate untouched.
        if (isMarketOrder()) return
        // Stop-limit orders need the price as well as both amounts. Any other unmatched type
        // changes nothing.
        if (!(isLimitOrder() || isStopOrder())) {
            if (isStopLimitOrder()) {
                if (getInputAmount() != 0.0 && getInputPrice() != 0.0 && getAmountInput() != 0.0) {
                    updateOrderButton()
                } else resetEstTotalView()
            }
            return
        }
        // Limit and stop orders need both amount values non-zero. Otherwise the estimate is reset.
        if (getInputAmount() != 0.0 && getAmountInput() != 0.0) {
            updateOrderButton()
        } else resetEstTotalView()
    }

    fun updateVisibility() {
        binding.apply {
            setVisibilityOnViews(View.GONE, tvBuyingPowerOne, tvBuyingPowerOneValue, tvDoneOne, svChips, tvDoneTwo)
            setVisibilityOnViews(View.VISIBLE, tvBuyingPowerTwo, tvBuyingPowerTwoValue, tvEstTotalText, tvEstimatedValue, btnContinue)

            // The arrow is only ever shown here, never hidden.
            if (btnContinue.isEnabled)
                ivEstTotalTextArrow.showView()

            // A null flag takes the same path as a Plus user: join prompts hidden, strike price
            // decided by the matching order type.
            if (buySellData?.cryptoOrderTypesResponse?.isUserOblaLix == false) {
                if (buySellData?.cryptoOrderTypesResponse?.oblaLixJoinCTA != null) {
                    setVisibilityOnViews(View.VISIBLE, ivJoinOblaLix, tvJoinOblaLix)
                }
            } else {
                setVisibilityOnViews(View.GONE, ivJoinOblaLix, tvJoinOblaLix)
                var hasStrikePrice = false
                if (hasNoOrderTypes()) {
                    val orderTypes = buySellData?.cryptoOrderTypesResponse?.orderTypes!!
                    for (item in orderTypes) {
                        if (orderType == item.value) {
                            hasStrikePrice = item.showStrikeThroughPrice
                            break
                        }
                    }
                }
                if (hasStrikePrice) {
                    setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                } else {
                    setVisibilityOnViews(View.GONE, ivOblaLixLogo, tvEstimatedStrikeValue)
                }
            }

            // The strike price is hidden when no discount applies or the estimated value is zero
            if ((isBuySide() && !isInputInQuantity) || getTransactionFeePercentage2() == getDefaultFeePercentage2()) {
                tvEstimatedStrikeValue.hideView()
            } else if (tvEstimatedValue.text.startsWith("Rp")) {
                val text = tvEstimatedValue.text
                if (NumberFormatHelper.parseLocalizedDouble(text.removePrefix("Rp").toString()) == 0.0) {
                    tvEstimatedStrikeValue.hideView()
                }
            }
        }
    }
}
