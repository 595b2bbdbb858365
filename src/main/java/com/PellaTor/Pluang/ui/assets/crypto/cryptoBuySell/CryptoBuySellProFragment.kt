/*
 * Drives the pro-mode crypto buy or sell order form. It reads its side, order type, amount limits
 * and any order being amended from the fragment arguments, fills the inputs, and recomputes the
 * estimated total and the submit button state through updateSummary as the inputs change.
 * Watchers, focus listeners and click listeners built in onViewCreated hand user actions to helper
 * listener classes that receive this fragment, and the activity-scoped CryptoBuySellViewModel
 * brings socket prices, order book data and order results back through observers. Fees, tax, chips
 * and limits all come from the entry in buySellData whose value matches orderType, so orderType
 * must be set before any of them is read. A buy is checked by validateOrderAmount and sent by
 * submitBuyOrder, a sell by submitSellOrder; placeOrder builds the final request from an estimate,
 * and onOrderResponse leaves the screen through redirectAfterTransaction.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.signals.SignalsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.abs
import android.text.InputFilter
import android.text.InputType
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithRounding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setStrikeThrough
import com.pellator.Pluang.utils.setTextColorRes
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.utils.setHtmlText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.ceil
import app.crypto.buysell.EstimateClickListener
import app.crypto.buysell.PagerNextClickListener
import app.crypto.buysell.ScreenDismissListener
import com.airbnb.lottie.LottieAnimationView
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import java.math.BigDecimal
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest
import android.os.Bundle
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.AnalyticsHelper
import androidx.lifecycle.ViewModelProvider
import app.crypto.buysell.CryptoBuySellCheckedListener
import app.crypto.buysell.CryptoBuySellFocusListener
import app.crypto.buysell.CryptoBuySellObserver
import app.crypto.buysell.CryptoBuySellProInputObserver
import app.crypto.buysell.CryptoProOrderBookResultListener
import app.crypto.buysell.CryptoProClickListener
import app.crypto.buysell.ProBuySellClickListener
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoOrderBookFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.dialogs.DialogDismissClickListener
import app.crypto.buysell.BottomSheetDismissClickListener
import app.crypto.buysell.CryptoBuySellProDialogClickListener
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.PellaTor.databinding.ItemOnboardingBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.hide
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.google.android.material.tabs.TabLayout
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.socket.SocketResponse

/**
 * Implements GuideListener so that closing the coach mark reaches onDismiss, plus the click
 * interfaces of the order types adapter and the confirmation adapter, whose callbacks are the
 * override methods below.
 */
@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(), GuideListener,
    CryptoOrderTypesAdapter.OnItemClick, CryptoBuySellConfirmationAdapter.OnItemClick {

    /**
     * Inflated in onCreateView. Every method that touches views reads through it, so those methods
     * can only run once the view exists; reading the lateinit before that throws.
     */
    lateinit var binding: FragmentCryptoBuySellProBinding
    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is the host activity's
     * instance and outlives this fragment's view; the observers at the end of onViewCreated read
     * its LiveData.
     */
    lateinit var viewModel: CryptoBuySellViewModel
    /**
     * Set in onViewCreated from the order book sell price of cryptoCurrentPrice. Market buy
     * estimates, the market buy request and getActiveAmount for market orders on either side read
     * it.
     */
    var buyPrice = 0.0
    /**
     * Set in onViewCreated from the mid price; market sell estimates and the market sell request
     * use it.
     */
    var sellPrice = 0.0

    /**
     * Rupiah figure for a sell: ceil(sellPrice × units) in units mode, the typed rupiah in rupiah
     * mode, 0 on empty input. The units-mode sell path compares it with getUpperPriceLimit.
     */
    var inputAmount = 0L
    /**
     * Watcher on goldAmountInput. Its decimalDigits switches between 0 for rupiah input and
     * precision for coin units whenever the input mode changes.
     */
    var amountWatcher: UserInputTextWatcher? = null
    /**
     * Watcher on quantityInput, with pricePrecision decimals.
     */
    var priceWatcher: UserInputTextWatcher? = null
    /**
     * Watcher on priceInput, the stop-limit limit price, with pricePrecision decimals.
     */
    var limitPriceWatcher: UserInputTextWatcher? = null
    var takeProfitWatcher: UserInputTextWatcher? = null
    /**
     * Watcher on noteInput with two decimals. validateStopLoss also removes it from etStopLossPer
     * and adds it back.
     */
    var stopLossWatcher: UserInputTextWatcher? = null
    /**
     * Watcher on feeInput, which getLimitPriceInput reads.
     */
    var stopPriceWatcher: UserInputTextWatcher? = null
    /**
     * Watcher on weightInput, which getStopLossInput reads.
     */
    var totalWatcher: UserInputTextWatcher? = null
    var lastRefreshTime: Long = 0L

    /**
     * Kept when the cryptoCurrency argument is absent or null. It also forms the fallback socket
     * event name in onCreate.
     */
    var cryptoCurrency = "BTC"
    var cryptoCurrencyName = ""
    /**
     * Socket event name for prices: the transactionSocketEvent argument, or asset_price:crypto:
     * followed by cryptoCurrency when that argument is missing.
     */
    var currencyCode: String? = null
    var amountToInvest = 0.0
    var assetQuantity = 0.0

    var amountToBeReturned = 0.0
    var useFullBalanceFlow = false
    /**
     * Set once this instance has shown the order book coach mark. Later calls of
     * showOrderBookCoachmark then only show the arrow.
     */
    var orderBookCoachMarkShown = false
    /**
     * Step index handed to the coach mark view; it goes up by one each time a coach mark is shown.
     */
    var coachMarkStep = 0

    //market / limit / stop / stop limit
    var orderType = "LIMIT"
    /**
     * Holds the take profit as a percentage written by validateTakeProfit, not as a price. It is 0
     * after a rejected value, and validateOrderAmount checks it again against the take profit
     * multipliers.
     */
    var takeProfitPrice = 0.0
    var stopLossPrice = 0.0
    /**
     * Stop price of the order being amended, from previousStopPrice. updateOrderUi writes it into
     * etRupiahValue and hasOrderChanged compares against it.
     */
    var stopPrice = 0.0
    /**
     * Limit price of the order being amended, from previousLimitPrice. For stop-limit orders
     * updateOrderUi writes it into etRupiahTwoValue, otherwise into etRupiahValue.
     */
    var limitPrice = 0.0

    var buyPriceTimestamp: String? = null

    /**
     * The four limits come from the arguments first. updateTransactionLimits then replaces them
     * with the limits of the matching order type; a type without transactionLimits leaves them as
     * they were.
     */
    var minBuyAmount: Long = 0
    /**
     * 0 means no upper bound: validateOrderAmount only checks the maximum when this is non-zero.
     */
    var maxBuyAmount: Long = 0
    var minSellAmount: Long = 0
    var maxSellAmount = 0.0

    var feePercentage = 0.0
    /**
     * Read from the isLimitAmend argument. When set, the form edits orderId instead of placing a
     * new order, so the mode switch, type drop-down and quantity are locked and the previous
     * values are restored.
     */
    var isAmendOrder = false
    var isRequestInProgress = false
    var orderId: String? = null
    /**
     * Chooses which screen redirectAfterTransaction opens, and for amends the entry_source that
     * sendOrderEvent sends. Null leads to CryptoHomeActivity.
     */
    var redirectScreenName: CryptoTransactionRedirectScreenName? = null

    var defaultCurrency: String? = null

    /**
     * The influencerCode argument. It is sent as influencer_code with order events and as the last
     * argument of the order type tracking event.
     */
    var entryPoint: String? = null
    /**
     * Estimated coin units as text with precision decimals, written by updateSummary in rupiah
     * mode. validateOrderAmount rejects a rupiah-mode buy when this parses to 0.
     */
    var cryptoAmount: String? = null
    var assetName: String? = null
    var assetId: String? = null
    var navGraph: String? = null
    /**
     * The orderbookEvent argument, passed on to CryptoOrderBookFragment.
     */
    var orderSource: String? = null

    /**
     * True when goldAmountInput takes coin units and false when it takes rupiah. The chips, the
     * estimate branches, the request's subOrderType and the analytics suborder_type all follow it.
     */
    var isInputInQuantity = true

    /**
     * Adapter of the order types sheet. showOrderTypesSheet rebuilds it each time, and
     * onOrderTypeClick refreshes it after a pick.
     */
    var orderTypesAdapter: CryptoOrderTypesAdapter? = null

    /**
     * The order types sheet; onOrderTypeClick and onInfoClick dismiss it.
     */
    var bottomSheetDialog: BaseBottomSheetDialog? = null
    /**
     * The confirmation sheet from showConfirmationDialog; placeOrder, hideLoading and
     * onKeyValueClicked look up its views.
     */
    var bottomSheetDialog2: BaseBottomSheetDialog? = null

    /**
     * Tracks the more settings arrow. When it is false, restoreMoreSettings sets it back to true
     * and the arrow back to the down chevron.
     */
    var isFeeVisible: Boolean = true

    /**
     * Parsed from the BuySellResponse argument in onCreate and replaced by onBuySellDataChange.
     * Order types, fees, chips, multipliers and balances are all read from it.
     */
    var buySellData: CryptoBuySellDataResponse? = null
    var estimateResponse: EstimateCryptoBuySellProResponse? = null

    /**
     * Decimal places for prices; 0 when the argument is missing.
     */
    var pricePrecision: Int = 0
    var quantityPrecision: Int = 0

    /**
     * Set from the order book buy back price; updateBalanceLabel shows it in quickAmount16.
     */
    var buyBasePrice = 0.0

    /**
     * Passed to CryptoOrderBookFragment when it is created.
     */
    var orderbookGranularity: String? = null

    /**
     * When false, updateEstimateViews clicks closeIcon before rearranging the estimate rows.
     */
    var isBalanceVisible: Boolean = true

    /**
     * Previous quantity of an amended sell, from previousQuantity; written into etQuantityInput on
     * the sell side.
     */
    var buyAmount = 0.0
    /**
     * Previous quantity of an amended buy, from previousQuantityInBuy. newInstance puts the
     * amended quantity under one of these two keys, chosen by side.
     */
    var buyQuantity = 0.0
    /**
     * Previous take profit and stop loss of an amended order, where 0 means none.
     * restoreMoreSettings, hasOrderChanged and the remove flags in placeOrder all test against 0.
     */
    var previousTakeProfit = 0.0
    var previousStopLoss = 0.0
    /**
     * Decimal places for coin units: the precision argument (default 8), replaced by the selected
     * order type's precision when it has one.
     */
    var precision: Int = 0
    /**
     * The lockedAmount argument. While amending it is added to the displayed buying power
     * (truncated to whole rupiah) or to the available units.
     */
    var amendAmountDelta: Double = 0.0
    /**
     * The mode argument. isBuySide compares it with buy ignoring case, so any other value, null
     * included, makes this a sell form.
     */
    var assetName2: String? = null
    /**
     * When set, the confirmation sheet hides its disclaimer, logo and separator, and hideLoading
     * and placeOrder use the sheet's loading animation instead of the activity state.
     */
    var hasPendingError = false
    /**
     * Read from the is_disabled_order_confirmation_pro_mode preference. When set, the submit
     * button reads place or amend order instead of review.
     */
    var isConfirmShowing = false
    /** Whether a sheet of this screen is open; its dismissal clears it. */
    var isDialogShowing = false
    /**
     * Stop loss as a percentage, computed by validateStopLoss and set to 0 when the value is
     * rejected.
     */
    var maxOrderValue = 0.0
    var amountInput: String? = null
    /**
     * Total rupiah of the current estimate as text. updateSummary writes it and sendOrderEvent
     * sends it as total_amount.
     */
    var amountText: String? = null
    /**
     * Holds the transactionBidAskEvent argument when present.
     */
    var errorMessage: String? = null
    private var previousMode: String? = null
    var searchWatcher: UserInputTextWatcher? = null
    /**
     * Estimated units text from the market rupiah-mode estimate, or 0 on empty input.
     */
    var estimatedCryptoAmount: String? = null
    /** The host told where to go when the order types onboarding closes; none is set by default. */
    var fragmentListener: FragmentListener? = null

    /**
     * The onboarding dialog calls showCryptoOrders when onInfoClick opened it, and
     * showCryptoLanding without animation when an order type change opened it.
     */
    interface FragmentListener {
        fun showCryptoOrders()
        fun showCryptoLanding(isAnimation: Boolean)
    }

    // Closes this screen and opens the screen the order flow was started from.
    fun redirectAfterTransaction(toastMessage: String?, isErrorToast: Boolean) {
        // A detached fragment has no activity to finish or start from, so nothing happens.
        if (!isAdded) return

        // finish only schedules the close, so requireActivity below still returns the activity to
        // start the next screen from.
        activity?.finish()

        // Each target starts with NEW_TASK and CLEAR_TOP. An existing instance of that screen in
        // the task is brought forward with the screens above it removed, and the toast text and
        // error flag travel with the intent.
        if (redirectScreenName == CryptoTransactionRedirectScreenName.TRANSACTION_HISTORY_SCREEN) {
            startActivity(
                NewTransactionActivity.createIntent(
                    requireActivity(), "asset", null, null, null, false, null, toastMessage, isErrorToast
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else if (redirectScreenName == CryptoTransactionRedirectScreenName.CRYPTO_TRANSACTION_HISTORY_SCREEN) {
            // Same history screen, filtered to cryptocurrency and this coin's code.
            startActivity(
                NewTransactionActivity.createIntent(
                    requireActivity(), "cryptocurrency", cryptoCurrency, null, null, false, null, toastMessage, isErrorToast
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else if (redirectScreenName == CryptoTransactionRedirectScreenName.SIGNALS_SCREEN) {
            // The signals screen gets the technical signals switch from samplePreference.
            startActivity(
                SignalsActivity.createIntent(
                    requireActivity(), sharedPreferenceHelper.samplePreference.isTechnicalSignalsEnabledStatus()
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else {
            // Any other value, null included, returns to the coin's home screen with its code,
            // name, asset id and toast.
            val intent = Intent(activity, CryptoHomeActivity::class.java)
            intent.putExtra("cryptoCurrency", cryptoCurrency)
            intent.putExtra("cryptoCurrencyName", cryptoCurrencyName)
            intent.putExtra("assetId", assetId)
            intent.putExtra("toastMessage", toastMessage)
            intent.putExtra("isErrorToast", isErrorToast)
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    /**
     * Runs when the coach mark guide closes. The stored flag stops showOrderBookCoachmark from
     * showing the guide in later sessions.
     */
    override fun onDismiss(view: View?) {
        sharedPreferenceHelper.samplePreference.setFlag("is_crypto_pro_coachmark_shown")
    }

    /**
     * Shows a one-button sheet. With isTransactionFinish the host activity is finished once the
     * sheet closes, however it was closed.
     */
    fun showSingleButtonDialog(title: String?, subtitle: String?, buttonText: String?, isTransactionFinish: Boolean) {

        if (!isAdded) return

        // The binding is captured now, so the dismiss callback uses the view that exists at this
        // moment.
        val bind = binding
        val dialog = BaseSingleButtonBottomSheetDialog(
            activity,
            title,
            subtitle,
            buttonText
        )

        dialog.setOnDismissListener {
            // If the root view's context is not an Activity, the safe cast gives null and nothing
            // is finished.
            if (isTransactionFinish) {
                (bind.root.context as? Activity)?.finish()
            }
        }

        dialog.show()
    }

    /**
     * A two-button sheet labelled cancel and edit price.
     */
    fun showTwoButtonDialog(title: String?, subtitle: String?) {
        if (isAdded) {
            val dialog = BaseTwoButtonBottomSheetDialog(
                activity,
                title,
                subtitle,
                getString(R.string.cancel_label),
                getString(R.string.edit_price)
            )
            dialog.show()

            // Both buttons only dismiss the sheet; neither one changes the form.
            dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * The arrow is shown on every call. The coach mark itself appears at most once per fragment
     * instance, and only while the persisted flag is unset.
     */
    fun showOrderBookCoachmark() {

        showView(binding.ivOrderbookArrow)
        if (orderBookCoachMarkShown) return

        val title = resources.getString(R.string.crypto_pro_coackmark_two)
        val description = resources.getString(R.string.crypto_pro_coackmark_two_desc)
        // On the buy side the button reads next, because another step follows; on the sell side it
        // reads done.
        val buttonName = resources.getString(
            if (isBuySide()) R.string.next_coachmark else R.string.done_text
        )

        if (!isAdded) return

        // The flag is only written in onDismiss, so a guide that is shown but never dismissed
        // comes up again in a later session.
        if (!sharedPreferenceHelper.samplePreference.isFlagSet("is_crypto_pro_coachmark_shown")) {
            ShowGuide.showGuide(
                requireContext(),
                binding.clOrderBook,
                this,
                Gravity.auto,
                true,
                null,
                DismissType.targetView,
                8f,
                ShowGuide.createCoachMarkView(
                    context, title, description, buttonName, true,
                    if (isBuySide()) 2 else 0, coachMarkStep
                ),
                null
            )

            // Both values change only when the guide was actually shown.
            orderBookCoachMarkShown = true
            coachMarkStep += 1
        }
    }

    /**
     * Joins the label, a space and the rupiah format filled with the locale-grouped number; for
     * example, a balance of 1500000 is shown grouped after the label.
     */
    fun formatBalance(balance: Long, balanceText: String): String {
        val formattedBalance = String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongForLocale(balance))
        return "$balanceText $formattedBalance"
    }

    /**
     * Chips exist only for a buy in rupiah (amount chips) and for a sell in units (percentage
     * chips). The other two combinations and an unmatched type give null, which makes updateChips
     * hide the chip row.
     */
    fun getOrderTypeChipsData(): List<Long>? {
        if (hasNoOrderTypes()) {
            // The !! is covered by hasNoOrderTypes, which is true only when the list is non-null
            // and non-empty.
            for (orderTypeItem in buySellData?.cryptoOrderTypesResponse?.orderTypes!!) {
                if (orderTypeItem.value != null) {
                    when {
                        isBuySide() && !isInputInQuantity -> {
                            if (orderType == orderTypeItem.value) {
                                return orderTypeItem.buyAmountChips
                            }
                        }
                        !isBuySide() && isInputInQuantity -> {
                            if (orderType == orderTypeItem.value) {
                                return orderTypeItem.sellPercentageChips
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Units of the coin held, or 0 when the data or its balance response is missing.
     */
    fun getAccountBalance(): Double =
        if (buySellData != null && buySellData?.cryptoAccountBalanceResponse != null) {
            buySellData?.cryptoAccountBalanceResponse?.balance!!
        } else {
            0.0
        }

    /**
     * The reference price that take profit and stop loss are measured against. Market uses
     * buyPrice on both sides, limit and stop use etRupiahValue, stop-limit uses priceInput, and an
     * unknown type gives 0.
     */
    fun getActiveAmount() = when {
        isMarketOrder() -> buyPrice
        isLimitOrder() -> parseRupiahInput()
        isStopOrder() -> parseRupiahInput()
        isStopLimitOrder() -> getInputPrice()
        else -> 0.0
    }

    /**
     * Both numbers are shown as absolute values, so negative stop loss bounds read as positive.
     * Stop-limit reuses the limit wording.
     */
    fun getStopLossErrorMessage(minValue: Double, stopPrice: Double): String = when {
        isMarketOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_market_desc), abs(minValue), abs(stopPrice))
        isLimitOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_limit_desc), abs(minValue), abs(stopPrice))
        isStopOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_stop_desc), abs(minValue), abs(stopPrice))
        isStopLimitOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_limit_desc), abs(minValue), abs(stopPrice))
        else -> ""
    }

    /**
     * Unlike the stop loss message, the numbers are shown as given. Stop-limit reuses the limit
     * wording.
     */
    fun getTakeProfitErrorMessage(maxValue: Double, takeProfitPrice: Double): String = when {
        isMarketOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_market_desc), maxValue, takeProfitPrice)
        isLimitOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_limit_desc), maxValue, takeProfitPrice)
        isStopOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_stop_desc), maxValue,takeProfitPrice)
        isStopLimitOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_limit_desc), maxValue,takeProfitPrice)
        else ->""
    }

    /**
     * Reads goldAmountInput. Text that parseLocalizedDouble rejects with NumberFormatException
     * counts as 0, so empty or partial input does not throw here.
     */
    fun getAmountInput(): Double = try {
        NumberFormatHelper.parseLocalizedDouble(binding.goldAmountInput.editText.text.toString())
    } catch (e: NumberFormatException) {
        0.0
    }

    /**
     * Rebuilds the form for the current side and order type. Call it after orderType and the
     * prices are set, because it chooses the visible price fields and refills them from buyPrice,
     * sellPrice and the amended order's values.
     */
    fun updateOrderUi() {
        if (!isAdded) return
        val isMarketOrder = isMarketOrder()

        binding.apply {
            when {
                // Market orders have no price field, so both labels and both fields are hidden.
                isMarketOrder -> {
                    setVisibilityOnViews(
                        View.GONE, tvLimitPrice, tvLimitPriceTwo, etRupiahValue, etRupiahTwoValue
                    )
                }

                // Stop-limit shows two fields: the stop price in etRupiahValue and the limit price
                // in etRupiahTwoValue.
                isStopLimitOrder() -> {
                    setVisibilityOnViews(
                        View.VISIBLE, tvLimitPrice, tvLimitPriceTwo, etRupiahValue, etRupiahTwoValue
                    )
                    tvLimitPrice.text = getString(R.string.stop_price)
                    tvLimitPriceTwo.text = getString(R.string.limit_price)
                    // Only an amend refills the fields from the stored order. A new order keeps
                    // what was typed, apart from the side's default price set further down.
                    if (isAmendOrder) {
                        etRupiahTwoValue.editText.setText(
                            formatDecimalString(NumberFormatHelper.formatWithRounding(
                                limitPrice,
                                pricePrecision,
                                0
                            ))
                        )
                        etRupiahValue.editText.setText(
                            formatDecimalString(NumberFormatHelper.formatWithRounding(
                                stopPrice,
                                pricePrecision,
                                0
                            ))
                        )
                    }
                }

                // Stop shows a single field, labelled stop price.
                isStopOrder() -> {
                    setVisibilityOnViews(View.GONE, tvLimitPriceTwo, etRupiahTwoValue)
                    setVisibilityOnViews(View.VISIBLE, tvLimitPrice, etRupiahValue)
                    tvLimitPrice.text = getString(R.string.stop_price)
                    if (isAmendOrder)
                        etRupiahValue.editText.setText(
                            formatDecimalString(NumberFormatHelper.formatWithRounding(
                                stopPrice,
                                pricePrecision,
                                0
                            ))
                        )
                }

                else -> {
                    // Limit, and any unknown type, show a single field labelled limit price.
                    setVisibilityOnViews(View.GONE, tvLimitPriceTwo, etRupiahTwoValue)
                    setVisibilityOnViews(View.VISIBLE, tvLimitPrice, etRupiahValue)
                    tvLimitPrice.text = getString(R.string.limit_price)
                    if (isAmendOrder)
                        etRupiahValue.editText.setText(
                            formatDecimalString(NumberFormatHelper.formatWithRounding(
                                limitPrice,
                                pricePrecision,
                                0
                            ))
                        )
                }
            }
            viewModel?.transactionHeaderState?.value =
                TransactionHeaderState.SWITCH_AND_HEADER
            submitButton.text = getString(R.string.review_order)

            // A new buy starts in rupiah mode, with 0 decimals and isInputInQuantity false. Its
            // price field starts at sellPrice for limit orders and at buyPrice otherwise.
            if (isBuySide()) {
                quickAmount9.text =
                    if (isLimitOrder() || isStopLimitOrder()) getString(R.string.to_be_paid)
                    else getString(R.string.est_to_be_paid)
                if (!isAmendOrder) {
                    tvSwitchType.text = "IDR"
                    amountWatcher?.decimalDigits = 0
                    isInputInQuantity = false
                    etRupiahValue.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                if (isLimitOrder()) sellPrice else buyPrice, pricePrecision
                            )
                        )
                    )
                }

                // Buying power comes from getBuyingPower. While amending, the locked amount is
                // added back; for example, 500000 plus a locked 200000 shows 700000.
                quickAmount2.text = String.format("%s:", resources.getString(R.string.buying_power))
                quickAmount3.text = String.format(
                    resources.getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatGroupedText(
                        if (isAmendOrder) {
                            getBuyingPower() + amendAmountDelta.toLong()
                        } else {
                            getBuyingPower()
                        }.toString()
                    )
                )

                quickAmount4.text = String.format("%s", resources.getString(R.string.buying_power))
                quickAmount5.text = String.format(
                    resources.getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatGroupedText(
                        if (isAmendOrder) {
                            getBuyingPower() + amendAmountDelta.toLong()
                        } else {
                            getBuyingPower()
                        }.toString()
                    )
                )
                // An amended buy is edited in units. The field gets the previous quantity, and the
                // switch is made unclickable with its icon hidden, so the mode stays fixed.
                if (isAmendOrder) {
                    tvSwitchType.text = cryptoCurrency
                    amountWatcher?.decimalDigits = precision
                    isInputInQuantity = true

                    etQuantityInput.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                buyQuantity, precision
                            )
                        )
                    )
                    tvSwitchType.isClickable = false
                    tvSwitchType.setTextColorRes(R.color.textColor)
                    ivSwitch.hideView()
                } else {
                    tvSwitchType.setTextColorRes(R.color.primaryColor)
                    etQuantityInput.editText.setText("")
                }
            } else {
                // The sell side always works in units with precision decimals, and the take profit
                // and stop loss settings are hidden.
                quickAmount9.text =
                    if (isLimitOrder() || isStopLimitOrder()) getString(R.string.to_be_received)
                    else getString(R.string.est_to_be_received)
                setVisibilityOnViews(View.GONE, clMoreSettings, tvMoreSettings)
                tvSwitchType.text = cryptoCurrency
                amountWatcher?.decimalDigits = precision
                isInputInQuantity = true
                // A new sell's price field starts at buyPrice for limit orders and at sellPrice
                // otherwise, the reverse of the buy side.
                if (!isAmendOrder) {
                    etRupiahValue.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                if (isLimitOrder()) buyPrice else sellPrice, pricePrecision
                            )
                        )
                    )
                }
                quickAmount2.text = String.format("%s:", getString(R.string.available))
                // Available units come from getAccountBalance, plus the locked units while
                // amending.
                quickAmount3.text = String.format(
                    getString(R.string.crypto_units_holder), NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            if (isAmendOrder) getAccountBalance() + amendAmountDelta else getAccountBalance(),
                            precision
                        )
                    ), cryptoCurrency
                )
                quickAmount4.text = String.format("%s", getString(R.string.available))
                quickAmount5.text = String.format(
                    getString(R.string.crypto_units_holder), NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            if (isAmendOrder) getAccountBalance() + amendAmountDelta else getAccountBalance(),
                            precision
                        )
                    ), cryptoCurrency
                )
                // An amended sell shows its previous quantity and locks the switch, as on the buy
                // side.
                if (isAmendOrder) {
                    etQuantityInput.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                buyAmount, precision
                            )
                        )
                    )

                    tvSwitchType.isClickable = false
                    tvSwitchType.setTextColorRes(R.color.textColor)
                    ivSwitch.hideView()

                } else {
                    etQuantityInput.editText.setText("")
                    tvSwitchType.setTextColorRes(R.color.primaryColor)
                }
            }

            quickAmount1.text = String.format(getString(R.string.qty_in))

            tvEstimatedStrikeValue.setStrikeThrough()

            // Users without Pluang Plus get the join prompt
            if (buySellData != null && buySellData?.cryptoOrderTypesResponse?.isUserOblaLix == false) {
                buySellData?.cryptoOrderTypesResponse?.oblaLixIcon?.let {
                    ImageHelper.loadImage(
                        context, it, chartIcon, R.color.graycc
                    )
                }
                binding.oblaLixJoinText.text =
                    buySellData?.cryptoOrderTypesResponse?.oblaLixJoinCTA
            } else {
                // Otherwise, including when buySellData is null, the icon is loaded into helpIcon
                // instead of chartIcon.
                ImageHelper.loadImage(
                    context,
                    buySellData?.cryptoOrderTypesResponse?.oblaLixIcon,
                    helpIcon,
                    R.color.graycc
                )
            }

            // While amending, the order type drop-down and the quantity field are disabled.
            if (isAmendOrder) {
                paymentDropDown.disable()
                etQuantityInput.setEnabledState(null, false)
            }
        }
    }

    /**
     * Reads etRupiahValue, the limit or stop price field; NumberFormatException gives 0.
     */
    fun parseRupiahInput(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding.etRupiahValue.editText.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * Puts the side's reference price (buyPrice for buys, sellPrice for sells) into the view
     * model's tradeQuantity, and the buy back price into quickAmount16, each rounded to
     * pricePrecision.
     */
    fun updateBalanceLabel() {
        if (isBuySide()) {
            viewModel?.tradeQuantity?.value =
                getString(R.string.rupiah_balance_format).format(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            buyPrice, pricePrecision
                        )
                    )
                )
        } else {
            viewModel?.tradeQuantity?.value =
                getString(R.string.rupiah_balance_format).format(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            sellPrice, pricePrecision
                        )
                    )
                )
        }

        binding.quickAmount16.text = getString(R.string.rupiah_balance_format)
            .format(
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(
                        buyBasePrice, pricePrecision
                    )
                )
            )
    }

    /**
     * Resets or restores the take profit and stop loss panel. A new order, or an amend with no
     * previous values, gets it collapsed and empty; an amend with a previous take profit or stop
     * loss gets it opened and refilled.
     */
    fun restoreMoreSettings() {
        if (!isAdded) return
        // noteInput and searchInput, the percentage fields, accept decimal numbers of at most five
        // characters.
        val maxLengthFilter = arrayOf<InputFilter>(
            InputFilter.LengthFilter(5)
        )

        val inputTypeFlags = InputType.TYPE_NUMBER_FLAG_DECIMAL

        binding.apply {
            noteInput.editText.apply {
                inputType = inputTypeFlags
                filters = maxLengthFilter
            }

            searchInput.editText.apply {
                inputType = inputTypeFlags
                filters = maxLengthFilter
            }

            feeInput.hideButtons()
            weightInput.hideButtons()

            if (!isAmendOrder) {
                clMoreSettings.hideView()
                riskCheckBox.isChecked = false
                termsCheckBox.isChecked = false
                feeInput.editText.setText("")
                searchInput.editText.setText("")
                noteInput.editText.setText("")
                weightInput.editText.setText("")
                // The arrow flag goes back to true with the down chevron, to match the collapsed
                // panel.
                if (!isFeeVisible) {
                    isFeeVisible = !isFeeVisible
                    tvMoreSettings.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_blue_chevron_down,
                        0
                    )
                }
            } else if (previousStopLoss == 0.0 && previousTakeProfit == 0.0) {
                clMoreSettings.hideView()
                tvMoreSettings.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_blue_chevron_down,
                    0
                )

                riskCheckBox.isChecked = false
                termsCheckBox.isChecked = false
                feeInput.editText.setText("")
                searchInput.editText.setText("")
                noteInput.editText.setText("")
                weightInput.editText.setText("")
            } else {
                clMoreSettings.showView()
                tvMoreSettings.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_blue_up,
                    0
                )
                // Each previous value checks its box, fills its price field rounded to
                // pricePrecision and is validated with isFromGrowlevel true. An out-of-range value
                // is therefore cleared with a snackbar rather than a dialog.
                if (previousStopLoss != 0.0) {
                    termsCheckBox.isChecked = true
                    weightInput.editText.setText(
                        formatDecimalString(NumberFormatHelper.formatWithRounding(
                            previousStopLoss,
                            pricePrecision,
                            0
                        ))
                    )
                    validateStopLoss(true)
                }
                if (previousTakeProfit != 0.0) {
                    riskCheckBox.isChecked = true
                    feeInput.editText.setText(
                        formatDecimalString(NumberFormatHelper.formatWithRounding(
                            previousTakeProfit,
                            pricePrecision,
                            0
                        ))
                    )
                    validateTakeProfit(true)
                }
            }
        }
    }

    /**
     * Limit price chips of the selected order type, or null when no type matches.
     */
    fun getLimitPriceChips(): List<Long>? {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.forEach {
                if (it.value != null && orderType == it.value) {
                    return it.limitPriceChips
                }
            }
        }
        return null
    }

    /**
     * Reads priceInput, the stop-limit limit price; NumberFormatException gives 0.
     */
    fun getInputPrice(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding.priceInput.editText.text.toString())
        } catch (ignored: NumberFormatException) {
            0.0
        }
    }

    /**
     * Order type picked in the sheet. The list entry at position decides orderType, the drop-down
     * label and the precision.
     */
    override fun onOrderTypeClick(position: Int, orderTypeValue: String, orderTypeDisplayName: String) {
        if (!isAdded) return

        // Only process if order type is actually different
        if (!orderTypeValue.equals(orderType)) {
            binding.keyboard.hideCustomKeyboard()
            updateVisibility()
            clearInputFocus()
            // On the buy side, take profit and stop loss are reset before the type changes.
            if (isBuySide()) {
                restoreMoreSettings()
            }
            buySellData?.cryptoOrderTypesResponse?.orderTypes?.let { orderTypes ->
                orderType = orderTypes[position].value ?: ""
                binding.paymentDropDown.tvDropDown.text = orderTypes[position].displayName

                eventTracker.trackOrderTypeSelectedEvent(
                    isBuySide(),
                    orderType,
                    false,
                    assetName,
                    cryptoCurrency,
                    "Crypto",
                    null,
                    entryPoint
                )
                // The type's precision, when present, replaces precision and is also stored in the
                // view model's selectedTabPosition.
                orderTypes[position].precision?.toInt()?.also {precision ->
                    this.precision = precision
                    viewModel?.selectedTabPosition = precision
                }

                // Only the picked entry stays selected, so the sheet marks a single type when it
                // reopens.
                if (hasNoOrderTypes()) {
                    orderTypes.forEachIndexed { i, item ->
                        item.isSelected = (position == i)
                    }
                }

                orderTypesAdapter?.notifyDataSetChanged()

                bottomSheetDialog?.dismiss()

                // Update UI first, then show onboarding
                updateTransactionLimits()
                // Limits are read first and the form is rebuilt second; both use the new
                // orderType.
                updateOrderUi()

                // Each type's onboarding is shown the first time that type is picked. The flag is
                // written right after showing, so it does not return even if it was closed early.
                // Types other than these four get none.
                orderTypes[position].onboardingPages?.let {
                    if (orderType == "MARKET") {
                        if (!sharedPreferenceHelper.appPreference.getBooleanPreference("is_crypto_market_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, isFromOrders = false)
                            sharedPreferenceHelper.appPreference.setBooleanTrue("is_crypto_market_order_onboarding_shown")
                        }
                    } else if (orderType == "LIMIT") {
                        if (!sharedPreferenceHelper.appPreference.getBooleanPreference("is_crypto_limit_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, isFromOrders = false)
                            sharedPreferenceHelper.appPreference.setBooleanTrue("is_crypto_limit_order_onboarding_shown")
                        }
                    } else if (orderType == "STOP") {
                        if (!sharedPreferenceHelper.appPreference.getBooleanPreference("is_crypto_stop_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, isFromOrders = false)
                            sharedPreferenceHelper.appPreference.setBooleanTrue("is_crypto_stop_order_onboarding_shown")
                        }
                    } else if (orderType == "STOP_LIMIT") {
                        if (!sharedPreferenceHelper.appPreference.getBooleanPreference("is_crypto_stop_limit_order_onboarding_shown")) {
                            showOrderTypesOnboardingDialog(it, isFromOrders = false)
                            sharedPreferenceHelper.appPreference.setBooleanTrue("is_crypto_stop_limit_order_onboarding_shown")
                        }
                    }
                }
            }
        } else {
            // Same order type clicked, just dismiss
            bottomSheetDialog?.dismiss()
        }
    }

    /**
     * Smallest accepted rupiah estimate for a buy in units: minBuyAmount minus tax, then minus the
     * transaction fee on that, rounded up. For example, minimum 10000, tax 0.1% and fee 0.2% give
     * 9990, then 9970.02, so the result is 9971.
     */
    fun getLowerPriceLimit(): Long {
        val lowerLimit = minBuyAmount - getTaxationFeePercentage() / 100 * minBuyAmount
        return ceil(lowerLimit - getTransactionFeePercentage() / 100 * lowerLimit).toLong()
    }

    /**
     * Smallest accepted rupiah estimate for a sell in units: minSellAmount plus tax, then plus the
     * fee on that, rounded up. For example, minimum 10000, tax 0.1% and fee 0.2% give 10010, then
     * 10030.02, so the result is 10031.
     */
    fun getUpperPriceLimit(): Long {
        val UpperLimit = getTaxationFeePercentage() / 100 * minSellAmount + minSellAmount

        return ceil(getTransactionFeePercentage() / 100 * UpperLimit + UpperLimit).toLong()
    }

    /**
     * Reads etQuantityInput as whole rupiah after removeGroupSeparators. Text that toLong rejects
     * gives 0, and that includes empty text and a decimal such as 1.5.
     */
    fun getQuantity(): Long {
        return try {
            NumberFormatHelper
                .removeGroupSeparators(binding.etQuantityInput.editText.text.toString().trim())
                .toLong()
        } catch (ignored: NumberFormatException) {
            0L
        }
    }

    /**
     * Cash, voucher and free balances added together, or 0 when there is no cash account.
     */
    fun getBuyingPower(): Long {
        return buySellData?.accountBalanceResponse?.cashAccount?.let {
            it.cashBalance + it.voucherBalance + it.freeBalance
        } ?: 0L
    }

    /**
     * An empty chip list becomes null, so callers only need to test for null.
     */
    fun getStopLossChipList(): List<Long>? {
        return buySellData?.cryptoOrderTypesResponse?.stopLossChips?.takeIf { it.isNotEmpty() }
            ?.let { buySellData?.cryptoOrderTypesResponse?.stopLossChips }
    }

    /**
     * Reads weightInput, the stop loss price. The text is parsed as it is, with no fallback.
     */
    fun getStopLossInput(): Double {
        val input = binding.weightInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    /**
     * Reads noteInput, the field that the stop loss chips fill with negated percentages.
     */
    fun getTakeProfitInput(): Double {
        val input = binding.noteInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    /**
     * As with the stop loss chips, an empty list becomes null.
     */
    fun getTakeProfitChipList(): List<Long>? {
        return buySellData?.cryptoOrderTypesResponse?.takeProfitChips?.takeIf { it.isNotEmpty() }
            ?.let { buySellData?.cryptoOrderTypesResponse?.takeProfitChips }
    }

    /**
     * Reads feeInput, which placeOrder and sendOrderEvent treat as the take profit price.
     */
    fun getLimitPriceInput(): Double {
        val input = binding.feeInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    /**
     * Reads searchInput, the field that the take profit chips fill.
     */
    fun getMarketPriceInput(): Double {
        val input = binding.searchInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(input)
    }

    /**
     * Builds a new confirmation sheet on each call, stores it in bottomSheetDialog2 and shows it
     * fully expanded. The place button and the disclaimer both use EstimateClickListener with the
     * estimate, told apart by index 0 and 1.
     */
    fun showConfirmationDialog(response: EstimateCryptoBuySellProResponse) {
        if (!isAdded) return
        bottomSheetDialog2 = BaseBottomSheetDialog(
            activity,
            R.layout.dialog_crypto_buy_sell_pro_confirmation
        )
        val bottomSheetDialog = bottomSheetDialog2 ?: return
        val bottomSheetInternal: FrameLayout? =
            bottomSheetDialog2?.findViewById(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            // Expanding the sheet's internal frame shows every row at once instead of a peek
            // height.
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
        // With a pending error the sheet shrinks to the order details: no disclaimer, logo or
        // separator, and a fixed header.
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
                // The disclaimer text is HTML; without text its line is hidden.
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
        // No adapter is set when the activity or the response's details are missing, so the list
        // stays empty.
        val confirmationAdapter = activity?.let {
            response.details?.let {
                CryptoBuySellConfirmationAdapter(
                    it,
                    this
                )
            }
        }
        detailsListView?.adapter = confirmationAdapter
        // Dismissing the sheet, by button or any other way, runs ScreenDismissListener with index
        // 0.
        bottomSheetDialog2?.setOnDismissListener(ScreenDismissListener(this@CryptoBuySellProFragment, 0))

        bottomSheetDialog2?.show()
    }

    /**
     * Enables the button only when every needed input is non-zero. Stop-limit needs priceInput,
     * etRupiahValue and goldAmountInput; limit and stop need priceInput and goldAmountInput.
     * Market orders are left alone.
     */
    fun updateContinueButton() {
        if (isMarketOrder()) return
        if (!(isLimitOrder() || isStopOrder())) {
            if (isStopLimitOrder()) {
                if (getInputPrice() != 0.0 && parseRupiahInput() != 0.0 && getAmountInput() != 0.0) {
                    updateOrderButton()
                } else resetEstTotalView()
            }
            return
        }
        if (getInputPrice() != 0.0 && getAmountInput() != 0.0) {
            updateOrderButton()
        } else resetEstTotalView()
    }

    /**
     * Shows the estimate rows and the continue button, hides the chips and the first buying power
     * row, then chooses between the join prompt and the strike-through price.
     */
    fun updateVisibility() {
        binding.apply {
            setVisibilityOnViews(View.GONE, tvBuyingPowerOne, tvBuyingPowerOneValue, tvDoneOne, svChips, tvDoneTwo)
            setVisibilityOnViews(View.VISIBLE, tvBuyingPowerTwo, tvBuyingPowerTwoValue, tvEstTotalText, tvEstimatedValue, btnContinue)

            // The estimate arrow is only shown here, and only while the continue button is
            // enabled; it is never hidden here.
            if (btnContinue.isEnabled)
                ivEstTotalTextArrow.showView()

            // When isUserOblaLix is false, the join views appear only if a join CTA exists.
            // Otherwise they are hidden, and the strike price follows the selected type's
            // showStrikeThroughPrice.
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
            if ((isBuySide() && !isInputInQuantity) || getTransactionFeePercentage() == getDefaultFeePercentage()) {
                tvEstimatedStrikeValue.hideView()
            } else if (tvEstimatedValue.text.startsWith("Rp")) {
                val text = tvEstimatedValue.text
                if (NumberFormatHelper.parseLocalizedDouble(text.removePrefix("Rp").toString()) == 0.0) {
                    tvEstimatedStrikeValue.hideView()
                }
            }
        }
    }

    /** Asks the host screen for the buy-sell data again, as at its start. */
    fun reloadData() {
        (activity as? CryptoBuySellNewActivity)?.fetchCryptoBuySellData()
    }

    /**
     * Used while an input is being edited. The buying power row moves next to the tabs when
     * tabScroll is visible, and the estimate, continue button and join views are hidden.
     */
    fun updateEstimateViews() {
        // A hidden balance is shown again by clicking closeIcon, whose listener does the toggling.
        if (!isBalanceVisible) {
            binding.closeIcon.performClick()
        }

        if (binding.tabScroll.visibility == View.VISIBLE) {
            setVisibilityOnViews(View.VISIBLE, binding.tvBuyingPowerTwo, binding.tvBuyingPowerTwoValue)
            setVisibilityOnViews(View.GONE, binding.tvBuyingPowerOne, binding.tvBuyingPowerOneValue, binding.tvDoneOne)
        } else {
            setVisibilityOnViews(View.GONE, binding.tvBuyingPowerTwo, binding.tvBuyingPowerTwoValue)
            setVisibilityOnViews(View.VISIBLE, binding.tvBuyingPowerOne, binding.tvBuyingPowerOneValue, binding.tvDoneOne)
        }

        setVisibilityOnViews(
            View.GONE, binding.tvEstTotalText, binding.ivEstTotalTextArrow,
            binding.tvEstimatedValue, binding.tvEstimatedStrikeValue,
            binding.btnContinue,
            binding.ivJoinOblaLix,
            binding.tvJoinOblaLix, binding.ivOblaLixLogo
        )
    }

    /**
     * With confirmation skipped and no pending error, the activity's dialog is dismissed.
     * Otherwise the loading animation in the confirmation sheet is stopped.
     */
    fun hideLoading() {
        if (isConfirmShowing && !hasPendingError) {
            dismissActivityDialog()
        } else {
            bottomSheetDialog2?.findViewById<LottieAnimationView>(R.id.iv_animation)?.cancelAnimation()
        }
    }

    /**
     * Only the mode buy, in any letter case, is the buy side; every other value is a sell.
     */
    fun isBuySide(): Boolean = "buy".equals(assetName2, ignoreCase = true)

    /**
     * A detail row in the confirmation sheet was tapped. The sheet is swapped for an explanation
     * and comes back once that is closed; nothing happens if the sheet is not showing.
     */
    override fun onKeyValueClicked(key: String, value: String) {
        if (!isAdded) {
            return
        }
        val confirmationDialog = bottomSheetDialog2 ?: return
        if (!confirmationDialog.isShowing) {
            return
        }
        // Saved first because dismissing runs the sheet's ScreenDismissListener. The saved value
        // is put back before reshowing, so the sheet reopens in the same state.
        val hasError = hasPendingError
        confirmationDialog.dismiss()
        val dialog = BaseSingleButtonBottomSheetDialog(
            activity, key,
            value, getString(R.string.back_to_confirmation_page)
        )
        dialog.findViewById<AppCompatButton>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
        // Returns to the confirmation sheet once this dialog is closed
        dialog.setOnDismissListener {
            hasPendingError = hasError
            bottomSheetDialog2?.show()
        }
        dialog.show()
    }

    /**
     * The order type checks compare the whole of orderType ignoring case, so limit matches LIMIT
     * and STOP does not match STOP_LIMIT.
     */
    fun isLimitOrder(): Boolean = "LIMIT".equals(orderType, ignoreCase = true)

    fun isMarketOrder(): Boolean = "MARKET".equals(orderType, ignoreCase = true)

    /**
     * True only when buySellData, its order types response and a non-empty order types list are
     * all present. Every !! on orderTypes in this class sits behind this check.
     */
    fun hasNoOrderTypes(): Boolean {
            buySellData?.let { response ->
                response.cryptoOrderTypesResponse?.let {
                    return response.cryptoOrderTypesResponse?.orderTypes.isNullOrEmpty().not()
                }
            }
            return false
        }

    fun isStopLimitOrder(): Boolean = "STOP_LIMIT".equals(orderType, ignoreCase = true)

    /**
     * The info icon of an order type in the sheet. The sheet closes and that type's onboarding
     * opens with isFromOrders true, so closing it calls showCryptoOrders.
     */
    override fun onInfoClick(position: Int) {
        bottomSheetDialog?.dismiss()
        buySellData?.let {
            it.cryptoOrderTypesResponse?.orderTypes?.get(position)?.onboardingPages?.let {
                showOrderTypesOnboardingDialog(it, true)
            }
        }
    }

    fun isStopOrder(): Boolean = "STOP".equals(orderType, ignoreCase = true)

    // Compares the stored order values with the current inputs for the selected order type
    fun hasOrderChanged(): Boolean {
        // Example: an amended limit order stored at 100000, with etRupiahValue still 100000 and
        // stop loss and take profit unchanged, gives false. Market and unknown types always count
        // as changed.
        return when (orderType) {
            "LIMIT" -> {
                limitPrice != parseRupiahInput() || previousStopLoss != getStopLossInput() ||
                        previousTakeProfit != getLimitPriceInput()
            }

            "STOP" -> {
                stopPrice != parseRupiahInput() || previousStopLoss != getStopLossInput() ||
                        previousTakeProfit != getLimitPriceInput()
            }

            "STOP_LIMIT" -> {
                // For STOP_LIMIT the limit price is compared with getInputPrice, and the stop
                // price with the rupiah input.
                limitPrice != getInputPrice() || stopPrice != parseRupiahInput() ||
                        previousStopLoss != getStopLossInput() || previousTakeProfit != getLimitPriceInput()
            }

            else -> true
        }
    }

    /**
     * A label in the confirmation sheet; its value is shown as HTML in a one-button sheet.
     */
    override fun onLabelClick(key: String, value: String) {
        if (!isAdded) {
            return
        }
        val dialog = BaseSingleButtonBottomSheetDialog(
            activity, key,
            value,
            getString(R.string.understood)
        )

        dialog.findViewById<AppCompatTextView>(R.id.desc_tv)?.setHtmlText(value)
        dialog.show()
    }

    /**
     * Whether tax applies for the selected type. It is true when there are no order types or when
     * none matches.
     */
    fun isTaxationFeeEnabled(): Boolean {
            if (hasNoOrderTypes()) {
                val types = buySellData?.cryptoOrderTypesResponse?.orderTypes!!
                for (i in types.indices) {
                    if (orderType == types[i].value) {
                        return types[i].enableTaxationFee
                    }
                }
            }
            return true
        }

    /**
     * Result of a buy, sell or amend. Loading ends, the order event is sent, the sheet closes, and
     * the screen is left with a success or failure message; a null response still sends the event
     * but leaves the screen open.
     */
    fun onOrderResponse(response: CryptoBuySellResponse?) {

        // hideLoading runs first, so the spinner or the activity dialog ends before the redirect.
        hideLoading()

        sendOrderEvent(
            when {
                isAmendOrder -> "amend_confirm"
                isBuySide() -> "buy_placed"
                else -> "sell_placed"
            },
            if (isAmendOrder) orderId else response?.id.toString()
        )

        bottomSheetDialog2?.takeIf { it.isShowing }?.dismiss()
        response?.let {
            // Any status other than FAILED, in any letter case, counts as placed.
            if ("FAILED".equals(it.status, ignoreCase = true)) {
                redirectAfterTransaction(getString(R.string.failed_to_place_your_order), true)
            } else {
                redirectAfterTransaction(getString(R.string.order_has_been_placed), false)
            }
        }
    }

    // Applies the selected percentage chip to whichever input currently has focus
    fun onQuickPercentClick(quickAmount: Int) {
        // What a chip means depends on the focused input. Amount and limit price chips are
        // percentages of the balance or the price, while take profit and stop loss chips go into
        // their percent fields. Nothing happens when none of these inputs has focus.
        if (binding.goldAmountInput.editText.isFocused) {
            val chips = getOrderTypeChipsData()
            if (!chips.isNullOrEmpty()) {
                // Buy: that percent of buying power in whole rupiah, so 25 of 1000000 is 250000.
                // Sell: that percent of the units held, rounded down to precision, so 50 of 0.5 is
                // 0.25.
                val percent = chips[quickAmount]
                binding.goldAmountInput.apply {
                    editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            if (isBuySide()) {
                                (percent / 100.0 * getBuyingPower()).toLong().toString()
                            } else {
                                NumberFormatHelper.formatWithRounding(
                                    getAccountBalance() * (percent / 100.0), precision, BigDecimal.ROUND_DOWN
                                )
                            }
                        )
                    )
                    updateSummary()
                    // On the buy side the cursor is then moved to the end of the new text.
                    if (isBuySide())editText.setSelection(editText.length())
                }
            }
        } else if (binding.quantityInput.editText.isFocused) {
            getLimitPriceChips()?.let {
                if (it.isNotEmpty()) {
                    // The chip moves the side's reference price by that percent; for example,
                    // 100000 with a chip of -5 gives about 95000, then rounded to pricePrecision.
                    val percent = it[quickAmount]
                    binding.quantityInput.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                (if (isBuySide()) buyPrice else sellPrice) + ((percent.toDouble() / 100) * if (isBuySide()) buyPrice else sellPrice),
                                pricePrecision
                            )
                        )
                    )
                    updateSummary()
                }
            }
        } else if (binding.searchInput.editText.isFocused || binding.feeInput.editText.isFocused) {
            // Take profit chips go into searchInput with two decimals; searchInput takes focus
            // first.
            getTakeProfitChipList()?.let {
                if (it.isNotEmpty()) {
                    val percent = it[quickAmount]
                    binding.searchInput.apply {
                        requestFocus()
                        editText.setText(
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    percent.toDouble(),
                                    2
                                )
                            )
                        )
                    }
                }
            }
        } else if (binding.noteInput.editText.isFocused || binding.weightInput.editText.isFocused) {
            // Stop loss chips are negated, so a chip of 10 is written into noteInput as -10 with
            // two decimals.
            getStopLossChipList()?.let {
                if (it.isNotEmpty()) {
                    val percent = it[quickAmount]
                    binding.noteInput.apply {
                        requestFocus()
                        editText.setText(
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    -percent.toDouble(),
                                    2
                                )
                            )
                        )
                    }
                }
            }
        }
    }

//region Validation
    fun validateStopLoss(isFromGrowlevel: Boolean) {
        // Works out the stop loss percentage from weightInput against getActiveAmount and accepts
        // it only strictly between the down and up multipliers, each 0 when missing. With
        // isFromGrowlevel, the restore path, a bad value is cleared with a snackbar; otherwise a
        // dialog explains the range and the input stays.
        val maxLossPercentage =
            buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.up ?: 0.0

        val minLossPercentage =
            buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.down ?: 0.0
        // stopLossWatcher is removed from the percent field while it is written here, and added
        // back at the end.
        binding.etStopLossPer.editText.removeTextChangedListener(stopLossWatcher)
        val stopLossPrice = getStopLossInput()
        val activeTPSL = getActiveAmount()
        val stopLossDiff = stopLossPrice - activeTPSL

        maxOrderValue = safeDivide(activeTPSL, stopLossDiff) * 100

        maxOrderValue.toString()
        // Empty stop loss input only resets the percent field to its 0 hint.
        if (binding.weightInput.editText.text.isNullOrEmpty()) {
            resetPercentageInput(binding.etStopLossPer)
        } else if (maxOrderValue >= maxLossPercentage || maxOrderValue <= minLossPercentage) {
            if (isFromGrowlevel) {
                activity?.getCustomSnackbar(
                    snackbarState = SnackbarState.POSITIVE,
                    IconState = SnackbarIconState.ICON_INFO,
                    message = getString(
                        if (isLimitOrder() || isStopLimitOrder())
                            R.string.take_profit_stop_loss_reset_limit
                        else
                            R.string.take_profit_stop_loss_reset_stop
                    )
                )
                resetPercentageInput(binding.etStopLossPer)
                binding.weightInput.editText.setText("")
            } else {
                showSingleButtonDialog(
                    getString(R.string.stop_loss_doesnt_meet_valid_range),
                    getStopLossErrorMessage(maxLossPercentage, minLossPercentage),
                    getString(R.string.understood),
                    false
                )
            }
            maxOrderValue = 0.0

        } else {
            // Format the max tolerated loss as a positive percentage (absolute value)
            val absVolatility = abs(maxOrderValue)
            val volatilityText: String =
                formatDecimalString(NumberFormatHelper.formatWithRounding(absVolatility, 2, 0))
            // Shown with two decimals; the hint is cleared and the percent sign shown.
            binding.etStopLossPer.editText.setText(volatilityText)
            binding.etStopLossPer.editText.hint = ""
            binding.etStopLossPer.tvPercent.showView()
        }
        binding.etStopLossPer.editText.addTextChangedListener(stopLossWatcher)
    }

//endregion

//region Order Placement
    fun placeOrder(estimationResponse: EstimateCryptoBuySellProResponse) {
        // Builds a buy, sell or amend request from the estimate and the form. With confirmation
        // skipped and no pending error the activity state is reset; otherwise the place button's
        // text is cleared and a loading animation plays until hideLoading.
        if (isConfirmShowing && !hasPendingError) {
            resetActivityState()
        } else {
            bottomSheetDialog2?.findViewById<AppCompatButton>(R.id.btn_place_order)
                ?.setText("")
            val animationView =
                bottomSheetDialog2?.findViewById<LottieAnimationView>(R.id.iv_animation)
            animationView?.setAnimation("loading_circle.json")
            // 500 repeats keep the spinner going until hideLoading cancels it.
            animationView?.repeatCount = 500
            animationView?.playAnimation()
        }
        if (isBuySide()) {
            val cryptoBuyRequest = CryptoBuyRequest()

            // Coin, type and input mode are sent only for new orders; an amend is identified by
            // orderId.
            if (!isAmendOrder) {
                cryptoBuyRequest.cryptocurrency = cryptoCurrency
                cryptoBuyRequest.orderType = orderType
                cryptoBuyRequest.subOrderType =
                    if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT"
            }

            // Take profit (feeInput, riskCheckBox) and stop loss (weightInput, termsCheckBox) are
            // sent only when checked and non-zero. BigDecimal.valueOf with toPlainString keeps
            // exponent form out of the text, so 1.0E7 is sent as 10000000.
            if (binding.riskCheckBox.isChecked && getLimitPriceInput() != 0.0) {
                cryptoBuyRequest.takeProfitUnitPrice =
                    BigDecimal.valueOf(getLimitPriceInput()).toPlainString()
            }
            if (binding.termsCheckBox.isChecked && getStopLossInput() != 0.0) {
                cryptoBuyRequest.stopLossUnitPrice =
                    BigDecimal.valueOf(getStopLossInput()).toPlainString()
            }

            // Signal removal of a previously set value that is now unchecked or empty
            if (isAmendOrder) {
                if (previousStopLoss != 0.0 && (!binding.termsCheckBox.isChecked || getStopLossInput() == 0.0)) {
                    cryptoBuyRequest.removeStopLoss = true
                }
                if (previousTakeProfit != 0.0 && (!binding.riskCheckBox.isChecked || getLimitPriceInput() == 0.0)) {
                    cryptoBuyRequest.removeTakeProfit = true
                }
            }

            // A new limit order sends the estimate's quantity and the etRupiahValue price, good
            // till cancelled. An amend sends only the new limit price.
            if (isLimitOrder()) {
                if (isAmendOrder) {
                    // Amend: use limitPrice for price replacement
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                }
            } else if (isStopOrder()) {
                // A stop buy always sends the stop price. A new one also sends the estimate's
                // amount in whole rupiah, not a quantity.
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                if (!isAmendOrder) {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.amount = estimationResponse.amount.toLong().toString()
                }
            } else if (isStopLimitOrder()) {
                // For stop-limit, the stop price comes from parseRupiahInput and the limit price
                // from getInputPrice.
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                if (isAmendOrder) {
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(getInputPrice()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(getInputPrice()).toPlainString()
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
            } else { // Market Order
                // A market buy always sends the estimate's whole-rupiah amount with buyPrice as
                // the unit price; in units mode the typed units go along.
                if (isInputInQuantity) {
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(getAmountInput(), precision)
                    cryptoBuyRequest.amount = estimationResponse.amount.toLong().toString()
                } else {
                    cryptoBuyRequest.amount = estimationResponse.amount.toLong().toString()
                }
                cryptoBuyRequest.unitPrice = BigDecimal.valueOf(buyPrice).toPlainString()
            }

            // Amends go through amendOrder with orderId for either side. New orders go through
            // buyCrypto or sellCrypto with false.
            if (isAmendOrder) {
                viewModel?.amendOrder(cryptoBuyRequest, orderId)
            } else {
                viewModel?.buyCrypto(cryptoBuyRequest, false)
            }
        } else {
            // Sell requests never carry take profit, stop loss or the flags that remove them.
            val cryptoBuyRequest = CryptoBuyRequest()

            if (!isAmendOrder) {
                cryptoBuyRequest.orderType = orderType
                cryptoBuyRequest.cryptocurrency = cryptoCurrency
                cryptoBuyRequest.subOrderType =
                    if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT"
            }

            if (isLimitOrder()) {
                if (isAmendOrder) {
                    // Amend: use limitPrice for price replacement
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                }
            } else if (isStopOrder()) {
                // Unlike a stop buy, a new stop sell sends a quantity taken from the estimate.
                if (!isAmendOrder) {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
            } else if (isStopLimitOrder()) {
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                if (isAmendOrder) {
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(getInputPrice()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(getInputPrice()).toPlainString()
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
            } else {
                // A market sell in rupiah sends both the typed rupiah amount and the estimate's
                // quantity; in units it sends only the typed quantity.
                if (isInputInQuantity) {
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(getAmountInput(), precision)
                } else {
                    cryptoBuyRequest.amount = getQuantity().toString()
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
                cryptoBuyRequest.unitPrice = BigDecimal.valueOf(sellPrice).toPlainString()
            }

            if (isAmendOrder) {
                viewModel?.amendOrder(cryptoBuyRequest, orderId)
            } else {
                viewModel?.sellCrypto(cryptoBuyRequest, false)
            }
        }
    }

//endregion


//region Helpers
    // ====================================================================
    //  CURRENCY / MODE TOGGLE
    // ====================================================================

    /**
     * Swap the input currency label and decimal digits, flip the input mode,
     * refresh the chips, clear the amount input and refocus the keyboard.
     */
    fun toggleCurrencyInput() {
        // The mode is read before it is flipped: units switch to IDR with 0 decimals, and IDR
        // switches to the coin with precision decimals.
        val isToIdr = isInputInQuantity
        val targetCurrency = if (isToIdr) "IDR" else cryptoCurrency
        binding.currencyLabel.text = targetCurrency
        amountWatcher?.decimalDigits = if (isToIdr) 0 else precision
        // Flipped before updateChips, because getOrderTypeChipsData picks the chip list from this
        // flag.
        isInputInQuantity = !isInputInQuantity
        updateChips(getOrderTypeChipsData())
        binding.goldAmountInput.editText.setText("")
        updateEstimateViews()
        binding.goldAmountInput.editText.requestFocus()
    }

    /** Sends the current buy inputs, with take profit and stop loss, to the view model. */
    fun submitBuyOrder() {
        // Arguments in order: side; rupiah amount (0 in units mode); coin; type; limit price
        // (priceInput for stop-limit, etRupiahValue for limit, else 0); units text ("0.0" in
        // rupiah mode); input mode; stop price (etRupiahValue for stop and stop-limit, else 0);
        // take profit; stop loss.
        viewModel?.placeProOrder(
            "BUY",
            if (isInputInQuantity) 0L else getQuantity(),
            cryptoCurrency,
            orderType,
            if (isStopLimitOrder()) getInputPrice() else if (isLimitOrder()) parseRupiahInput() else 0.0,
            if (isInputInQuantity) NumberFormatHelper.formatWithPrecision(getAmountInput(), precision) else "0.0",
            if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT",
            if (!isLimitOrder() && !isMarketOrder()) parseRupiahInput() else 0.0,
            if (binding.riskCheckBox.isChecked && getLimitPriceInput() != 0.0) BigDecimal.valueOf(getLimitPriceInput()).toPlainString() else null,
            if (binding.termsCheckBox.isChecked && getStopLossInput() != 0.0) BigDecimal.valueOf(getStopLossInput()).toPlainString() else null
        )
    }

//endregion

    //region Validation
    fun validateTakeProfit(isFromGrowlevel: Boolean) {
        // Works like validateStopLoss but for feeInput. The percentage goes into takeProfitPrice
        // and is accepted only strictly between the down and up take profit multipliers, each 0
        // when missing.
        val minProfitPercentage =
            buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.down ?: 0.0

        val maxProfitPercentage =
            buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.up ?: 0.0
        // takeProfitWatcher is removed and added back around the writes to the percent field.
        binding.etTakeProfitPer.editText.removeTextChangedListener(takeProfitWatcher)
        val takeProfitInput = getLimitPriceInput()
        val activeTPSL = getActiveAmount()
        val takeProfitDiff = takeProfitInput - activeTPSL

        takeProfitPrice =
            safeDivide(activeTPSL, takeProfitDiff) * 100


        if (binding.feeInput.editText.text.isNullOrEmpty()) {
            resetPercentageInput(binding.etTakeProfitPer)
        } else if (takeProfitPrice <= minProfitPercentage || takeProfitPrice >= maxProfitPercentage
        ) {
            if (isFromGrowlevel) {
                activity?.getCustomSnackbar(
                    snackbarState = SnackbarState.POSITIVE,
                    IconState = SnackbarIconState.ICON_INFO,
                    message = getString(
                        if (isLimitOrder() || isStopLimitOrder())
                            R.string.take_profit_stop_loss_reset_limit
                        else
                            R.string.take_profit_stop_loss_reset_stop
                    )
                )
                resetPercentageInput(binding.etTakeProfitPer)
                binding.feeInput.editText.setText("")
            } else {
                showSingleButtonDialog(
                    getString(R.string.take_profit_doesnt_meet_valid_range),
                    getTakeProfitErrorMessage(minProfitPercentage, maxProfitPercentage),
                    getString(R.string.understood),
                    false
                )
            }
            takeProfitPrice = 0.0

        } else {
            // Shown with two decimals as computed, not as an absolute value the way stop loss is.
            val takeProfitPercentage = formatDecimalString(NumberFormatHelper.formatWithRounding(takeProfitPrice, 2, 0))
            binding.etTakeProfitPer.editText.setText(takeProfitPercentage)
            binding.etTakeProfitPer.editText.hint = ""
            binding.etTakeProfitPer.tvPercent.showView()
        }
        binding.etTakeProfitPer.editText.addTextChangedListener(takeProfitWatcher)
    }

//endregion

//region Order Placement
    fun submitSellOrder() {
        // The activity state is reset first. The last two arguments are always null for sells, so
        // no take profit or stop loss is sent.
        resetActivityState()
        viewModel?.placeProOrder(
            "SELL",
            if (isInputInQuantity) 0L else getQuantity(),
            cryptoCurrency,
            orderType,
            if (isStopLimitOrder()) getInputPrice() else if (isLimitOrder()) parseRupiahInput() else 0.0,
            if (isInputInQuantity) NumberFormatHelper.formatWithPrecision(getAmountInput(), precision) else "0.0",
            if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT",
            if (!isLimitOrder() && !isMarketOrder()) parseRupiahInput() else 0.0,
            null,
            null
        )
    }

    /**
     * Puts each property into both a Bundle and a map and passes both to AnalyticsHelper. Amends
     * add entry_source: adp when redirectScreenName is CRYPTO_ADP, trx_history otherwise.
     */
    fun sendOrderEvent(eventName: String, orderId: String?) {
        val bundle = Bundle()
        val map = hashMapOf<String, Any>()
        if (isAmendOrder) {
            bundle.putString("entry_source", if (redirectScreenName == CryptoTransactionRedirectScreenName.CRYPTO_ADP) "adp" else "trx_history")
            map["entry_source"] = bundle.getString("entry_source") ?: ""
        }
        orderId?.let {
            bundle.putString("order_id", it)
            map["order_id"] = it
        }
        bundle.putString("transaction_type", if (isBuySide()) "buy" else "sell")
        map["transaction_type"] = bundle.getString("transaction_type") ?: ""
        bundle.putString("mode", "pro")
        map["mode"] = "pro"
        bundle.putString("order_type", orderType)
        map["order_type"] = orderType.toString()
        bundle.putString("suborder_type", if (isInputInQuantity) "buy in qty" else "buy in amount")
        map["suborder_type"] = bundle.getString("suborder_type") ?: ""

        // limit_price comes from etRupiahValue for limit orders and from priceInput for
        // stop-limit; stop_price comes from etRupiahValue for stop and stop-limit.
        if (isLimitOrder() || isStopLimitOrder()) {
            val limitPriceValue = if (isLimitOrder()) BigDecimal.valueOf(parseRupiahInput()).toPlainString() else BigDecimal.valueOf(getInputPrice()).toPlainString()
            bundle.putString("limit_price", limitPriceValue)
            map["limit_price"] = bundle.getString("limit_price") ?: ""
        }

        if (isStopOrder() || isStopLimitOrder()) {
            val stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
            bundle.putString("stop_price", stopPrice)
            map["stop_price"] = bundle.getString("stop_price") ?: ""
        }

        // In units mode quantity is the typed units; in rupiah mode it is amountInput as it
        // stands. total_amount is amountText from the last updateSummary.
        bundle.putString("quantity", if (isInputInQuantity) BigDecimal.valueOf(getAmountInput()).toPlainString() else amountInput)
        map["quantity"] = if (isInputInQuantity) BigDecimal.valueOf(getAmountInput()).toPlainString() else amountInput.toString()
        bundle.putString("total_amount", amountText)
        map["total_amount"] = amountText.toString()
        bundle.putString(EventTracker.CT_SOURCE, "app")
        map[EventTracker.CT_SOURCE] = "app"

        // Stop loss and take profit are reported only when their box is checked and the value is
        // non-zero.
        if (binding.termsCheckBox.isChecked) {
            val stopLoss = getStopLossInput()
            if (stopLoss != 0.0) {
                bundle.putString("stop_loss_price", BigDecimal.valueOf(stopLoss).toPlainString())
                map["stop_loss_price"] = bundle.getString("stop_loss_price") ?: ""
            }
        }
        if (binding.riskCheckBox.isChecked) {
            val takeProfit = getLimitPriceInput()
            if (takeProfit != 0.0) {
                bundle.putString("take_profit_price", BigDecimal.valueOf(takeProfit).toPlainString())
                map["take_profit_price"] = bundle.getString("take_profit_price") ?: ""
            }
        }
        entryPoint?.let {
            map["influencer_code"] = it
            bundle.putString("influencer_code", it)
        }
        AnalyticsHelper(eventTracker).trackEvent(eventName, cryptoCurrencyName, cryptoCurrency, "Crypto", null, map, bundle)
    }

    /**
     * Reads every argument that newInstance writes. Keys missing from the bundle keep the field
     * defaults or the defaults given here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            assetName2 = it.getString("mode")

            // The buy-sell data travels as JSON and is parsed with the shared Gson. Without it
            // buySellData stays null, and the order type block falls back to MARKET.
            val buySellDataStr = it.getString("BuySellResponse")
            if (buySellDataStr != null) {
                buySellData = gson.fromJson(buySellDataStr, CryptoBuySellDataResponse::class.java)
            }
            buySellData?.cryptoCurrentPrice
            // getString with a default also falls back when the stored value is null. A null
            // orderType from newInstance therefore keeps LIMIT, and a null coin keeps BTC.
            orderType = it.getString("orderType", orderType)
            cryptoCurrency = it.getString("cryptoCurrency", cryptoCurrency)
            cryptoCurrencyName = it.getString("cryptoCurrencyName", cryptoCurrencyName)
            // precision defaults to 8, pricePrecision to 0.
            precision = it.getInt("precision", 8)
            pricePrecision = it.getInt("pricePrecision", 0)
            assetId = it.getString("assetId")
            entryPoint = it.getString("influencerCode")
            minBuyAmount = it.getLong("minBuyAmount", 0)
            maxBuyAmount = it.getLong("maxBuyAmount", 0)
            minSellAmount = it.getLong("minimumSellAmountIdr", 0)
            maxSellAmount = it.getLong("maximumSellAmountIdr", 0).toDouble()
            it.getString("icon")

            // cryptoCurrency is read above, so the fallback event name uses the argument's coin,
            // as in asset_price:crypto:ETH.
            currencyCode = if (it.getString("transactionSocketEvent") != null) {
                it.getString("transactionSocketEvent")
            } else {
                "asset_price:crypto:${cryptoCurrency}"
            }

            it.getString("transactionBidAskEvent")?.let { bidAskEvent ->
                errorMessage = bidAskEvent
            }

            it.getString("orderbookEvent")?.let { orderEvent ->
                orderSource = orderEvent
            }

            it.getString("orderbookGranularity")?.let { granularity ->
                orderbookGranularity = granularity
            }

            // Amend values default to 0 or false, which restoreMoreSettings and hasOrderChanged
            // treat as none.
            isAmendOrder = it.getBoolean("isLimitAmend", false)
            buyAmount = it.getDouble("previousQuantity", 0.0)
            buyQuantity = it.getDouble("previousQuantityInBuy", 0.0)
            amendAmountDelta = it.getDouble("lockedAmount", 0.0)
            limitPrice = it.getDouble("previousLimitPrice", 0.0)
            stopPrice = it.getDouble("previousStopPrice", 0.0)
            previousTakeProfit = it.getDouble("previousTakeProfit", 0.0)
            previousStopLoss = it.getDouble("previousStopLoss", 0.0)
            orderId = it.getString("orderId")
            // A missing value casts to null, which redirects to the coin's home screen.
            redirectScreenName = it.getSerializable("redirectToScreenName") as CryptoTransactionRedirectScreenName?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created here, before onViewCreated and every view method use it.
        binding = FragmentCryptoBuySellProBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the form in a fixed order: view model, limits, input watchers, listeners, the order
     * type label, then prices before updateOrderUi (which fills the price field from them), the
     * order book child fragment, and last the view model observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded && activity == null) return
        viewModel = ViewModelProvider(requireActivity())[CryptoBuySellViewModel::class.java]
        // Read once per view. While set, the submit button skips review, and placeOrder resets the
        // activity state instead of animating the sheet.
        isConfirmShowing = sharedPreferenceHelper.samplePreference.getBooleanValue(
            "is_disabled_order_confirmation_pro_mode"
        )
        viewModel?.selectedOrderTypePosition = pricePrecision

        // orderType still holds the argument's value here, so the limits are read for that type.
        updateTransactionLimits()

        /**
         * *************************** INPUT WATCHER BLOCK ******************************
         */

        binding.goldAmountInput.editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Length limit of the amount field: 20 characters for an even, non-zero precision,
        // otherwise 19. Precision 8 gives 20; precision 0 or 5 gives 19.
        var filterMaxLen = 19
        if (precision % 2 == 0 && precision != 0) {
            filterMaxLen = 20
        }
        val filterArray2 = arrayOf<InputFilter>(InputFilter.LengthFilter(filterMaxLen))
        binding.goldAmountInput.editText.filters = filterArray2
        amountWatcher = UserInputTextWatcher(
            binding.goldAmountInput.editText, precision, null, null, true
        )
        binding.goldAmountInput.editText.addTextChangedListener(amountWatcher)
        // Typed text reaches CryptoBuySellProInputObserver with index 0 through the watcher's
        // LiveData, bound to the view lifecycle so it stops with the view.
        amountWatcher?.textLiveData?.observe(
            viewLifecycleOwner, CryptoBuySellProInputObserver(binding, this, 0)
        )
        // keyboardLayout is bound to each input so that the custom keyboard types into it.
        binding.keyboardLayout.bindEditText(binding.goldAmountInput.editText)

        binding.quantityInput.editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        var filterMaxLen2 = 19
        // quantityInput and priceInput share one filter array, sized from pricePrecision by the
        // same even rule.
        if (pricePrecision % 2 == 0 && pricePrecision != 0) {
            filterMaxLen2 = 20
        }
        val filterArray3 = arrayOf<InputFilter>(InputFilter.LengthFilter(filterMaxLen2))
        binding.quantityInput.editText.filters = filterArray3

        binding.priceInput.editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.priceInput.editText.filters = filterArray3

        // searchInput and noteInput, the percentage fields, allow two decimals.
        searchWatcher = UserInputTextWatcher(
            binding.searchInput.editText, 2, null, null, true
        )
        binding.searchInput.editText.addTextChangedListener(searchWatcher)
        binding.keyboardLayout.bindEditText(binding.searchInput.editText)

        stopLossWatcher = UserInputTextWatcher(
            binding.noteInput.editText, 2, null, null, true
        )
        binding.noteInput.editText.addTextChangedListener(stopLossWatcher)
        binding.keyboardLayout.bindEditText(binding.noteInput.editText)

        priceWatcher = UserInputTextWatcher(
            binding.quantityInput.editText, pricePrecision, null, null, true
        )
        binding.quantityInput.editText.addTextChangedListener(priceWatcher)

        // Once the activity is gone the remaining inputs are left unwired, but the listeners below still get set
        run inputObservers@{
            // Like the amount observer, these observers use viewLifecycleOwner, so they are
            // removed when the fragment's view is destroyed.
            activity ?: return@inputObservers
            priceWatcher?.textLiveData?.observe(
                viewLifecycleOwner, CryptoBuySellProInputObserver(binding, this, 1)
            )
            binding.keyboardLayout.bindEditText(binding.quantityInput.editText)

            limitPriceWatcher = UserInputTextWatcher(
                binding.priceInput.editText, pricePrecision, null, null, true
            )
            binding.priceInput.editText.addTextChangedListener(limitPriceWatcher)
            limitPriceWatcher?.textLiveData?.observe(
                viewLifecycleOwner, CryptoBuySellProInputObserver(binding, this, 2)
            )
            binding.keyboardLayout.bindEditText(binding.priceInput.editText)

            stopPriceWatcher = UserInputTextWatcher(
                binding.feeInput.editText, pricePrecision, null, null, true
            )
            binding.feeInput.editText.addTextChangedListener(stopPriceWatcher)
            binding.keyboardLayout.bindEditText(binding.feeInput.editText)

            totalWatcher = UserInputTextWatcher(
                binding.weightInput.editText, pricePrecision, null, null, true
            )
            binding.weightInput.editText.addTextChangedListener(totalWatcher)
            binding.keyboardLayout.bindEditText(binding.weightInput.editText)

            searchWatcher?.textLiveData?.observe(
                viewLifecycleOwner, CryptoBuySellProInputObserver(this, binding, 3)
            )

            stopPriceWatcher?.textLiveData?.observe(
                viewLifecycleOwner, CryptoBuySellProInputObserver(this, binding, 4)
            )

            stopLossWatcher?.textLiveData?.observe(
                viewLifecycleOwner, CryptoBuySellProInputObserver(this, binding, 5)
            )

            totalWatcher?.textLiveData?.observe(
                viewLifecycleOwner, CryptoBuySellProInputObserver(this, binding, 6)
            )
        }

        /**
         * *************************** ON CLICK LISTENER BLOCK ******************************
         */

        binding.quickAmount12.setOnClickListener(CryptoProClickListener(this, 0))
        // Each click, check and focus listener is a helper class given this fragment, and for some
        // the binding too; the number picks the action.
        binding.paymentDropDown.setOnClickListener(CryptoProClickListener(this, 1))
        binding.submitButton.setOnClickListener(CryptoProClickListener(this, 8))
        binding.swapIcon.setOnClickListener(CryptoProClickListener(this, 9))
        binding.quickAmount9.setOnClickListener(ProBuySellClickListener(this, binding, 9))
        binding.infoIcon.setOnClickListener(ProBuySellClickListener(this, binding, 10))
        binding.termsCheckBox.setOnCheckedChangeListener(CryptoBuySellCheckedListener(binding, this, 0))
        binding.riskCheckBox.setOnCheckedChangeListener(CryptoBuySellCheckedListener(binding, this, 1))
        // Focus listeners for the seven inputs, each with its own index.
        binding.goldAmountInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 6)
        binding.goldAmountInput.ivMinus.setOnClickListener(ProBuySellClickListener(this, binding, 11))
        binding.goldAmountInput.ivPlus.setOnClickListener(ProBuySellClickListener(this, binding, 0))
        binding.quantityInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 0)
        binding.quantityInput.ivMinus.setOnClickListener(ProBuySellClickListener(this, binding, 1))
        binding.quantityInput.ivPlus.setOnClickListener(ProBuySellClickListener(this, binding, 2))
        binding.priceInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 1)
        binding.priceInput.ivMinus.setOnClickListener(ProBuySellClickListener(this, binding, 3))
        binding.priceInput.ivPlus.setOnClickListener(ProBuySellClickListener(this, binding, 4))
        binding.searchInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 2)
        binding.feeInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 3)
        binding.noteInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 4)
        binding.weightInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 5)

        binding.quickAmount4.setOnClickListener(CryptoProClickListener(this, 2))
        binding.quickAmount6.setOnClickListener(CryptoProClickListener(this, 3))
        binding.quickAmount7.setOnClickListener(CryptoProClickListener(this, 4))
        binding.quickAmount8.setOnClickListener(CryptoProClickListener(this, 5))

        binding.titleText.setOnClickListener(CryptoProClickListener(this, 6))
        binding.maxButton.setOnClickListener(CryptoProClickListener(this, 7))
        binding.quickAmount14.setOnClickListener(ProBuySellClickListener(binding, this, 5))
        binding.quickAmount15.setOnClickListener(ProBuySellClickListener(binding, this, 6))
        binding.quickAmount16.setOnClickListener(ProBuySellClickListener(this, binding, 7))

        binding.closeIcon.setOnClickListener(ProBuySellClickListener(this, binding, 8))

        /**
         * *************************** ORDER TYPE LABEL BLOCK ******************************
         */

        binding.paymentDropDown.apply {

            // A new order takes its type from the list. With more than one type it takes the entry
            // marked isSelected (the last one if several are) and shows the arrow; with one type
            // it takes that type with no arrow; with no types it uses MARKET.
            if (!isAmendOrder) {
                if (hasNoOrderTypes()){
                    buySellData?.cryptoOrderTypesResponse?.orderTypes?.let { orderTypes ->
                        if (orderTypes.size > 1) {
                            orderTypes.indices.forEach {
                                if (orderTypes[it].isSelected) {
                                    orderType = orderTypes[it].value ?: ""
                                    binding.paymentDropDown.tvDropDown.text  = orderTypes[it].displayName
                                    orderTypes[it].precision?.let { orderPrecision ->
                                        precision = orderPrecision.toInt()
                                        viewModel?.selectedTabPosition = precision
                                    }
                                }
                            }
                            binding.paymentDropDown.showArrow()
                        } else {
                            binding.paymentDropDown.hideArrow()
                            orderType = orderTypes[0].value ?: ""
                            binding.paymentDropDown.tvDropDown.text = orderTypes[0].displayName
                            orderTypes[0].precision?.let { orderPrecision ->
                                precision = orderPrecision.toInt()
                                viewModel?.selectedTabPosition = precision
                            }
                        }
                    }
                }else {
                    binding.paymentDropDown.hideArrow()
                    binding.paymentDropDown.tvDropDown.text = getString(R.string.market)
                    orderType = "MARKET"
                }

            } else {
                // An amend keeps orderType from the arguments and only shows its display name,
                // which is empty if not found.
                binding.paymentDropDown.tvDropDown.text =
                        if (hasNoOrderTypes()){
                            buySellData?.cryptoOrderTypesResponse?.orderTypes
                                ?.firstOrNull { it.value.equals(orderType) }?.displayName.orEmpty()
                        }else {""}
            }
        }

        // A buy starts with the same action as a tap on maxButton.
        if (isBuySide()) {
            binding.maxButton.performClick()
        }

        clearInputFocus()
        binding.keyboardLayout.hideCustomKeyboard()
        updateVisibility()

        resetEstTotalView()

        // buyPrice is the order book sell price, sellPrice the mid price and buyBasePrice the buy
        // back price; each is 0 when the current price is missing.
        buyBasePrice = buySellData?.cryptoCurrentPrice?.buyBackPriceByOrderBook ?: 0.0
        buyPrice = buySellData?.cryptoCurrentPrice?.sellPriceByOrderBook ?: 0.0
        sellPrice = buySellData?.cryptoCurrentPrice?.midPrice ?: 0.0

        // Runs after the prices are set, because the rebuild fills the price field from them.
        updateOrderUi()

        if (isBuySide()){
            restoreMoreSettings()
        }

        updateSummary()

        /**
         * *************************** CRYPTO ORDER BOOK FRAGMENT BLOCK ******************************
         */

        activity?.takeIf { isAdded }?.let {
            // The order book child fragment is replaced for each new view. commitAllowingStateLoss
            // lets the commit go through even after the state has been saved.
            val fragment = CryptoOrderBookFragment.newInstance(
                cryptoCurrency, assetId, orderSource, orderbookGranularity, false
            )
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        }

        updateBalanceLabel()

        // Bid and ask picks from the order book arrive as results under bidAskTage and go to
        // CryptoProOrderBookResultListener.
        childFragmentManager.setFragmentResultListener("bidAskTage", this, CryptoProOrderBookResultListener(this, 0))

        /**
         * *************************** CRYPTO BUY SELL VIEW MODEL BLOCK ******************************
         */

        viewModel?.socketData?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 0))
        // Observers indexed 0 to 5 cover socket data, pro order state, buy result, sell result,
        // sell order result and buy error; all of them stop with the view.
        viewModel?.proOrderState?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 1))
        viewModel?.buyResult?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 2))
        viewModel?.sellResult?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 3))
        viewModel?.sellOrderResult?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 4))
        viewModel?.buyError?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 5))
    }

    /**
     * The submit button: a buy is validated first (its rupiah amount, from the quantity at the
     * active price in quantity mode), a sell by quantity needs the units held.
     */
    fun submitOrder() {
        if (isBuySide()) {
            validateOrderAmount(
                if (isInputInQuantity) CryptoHelper.calculateGrossAmount(getAmountInput(), getActiveAmount()) else getQuantity()
            )
        } else if (isInputInQuantity && getAmountInput() > getAccountBalance()) {
            showInsufficientUnitsDialog()
        } else {
            submitSellOrder()
        }
    }

    /**
     * Validates the entered order amount against the min/max allowed amount,
     * the entered quantity and the take-profit / stop-loss limits.
     * Shows a snackbar or dialog when validation fails, otherwise submits the order
     * or shows the insufficient buying power dialog.
     */
    private fun validateOrderAmount(amount: Long) {
        if (!isAdded) return

        // Take Profit thresholds
        val takeProfitLowerLimit = buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.down ?: 0.0
        val takeProfitUpperLimit = buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.up ?: 0.0

        // Stop Loss thresholds
        val stopLossUpperLimit = buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.up ?: 0.0
        val stopLossLowerLimit = buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.down ?: 0.0

        // Total required amount including tax and fees
        val totalAmount = if (isInputInQuantity) {

            // Only units mode needs the full cost with tax and fees. In rupiah mode the typed
            // amount is the cost, and totalAmount stays 0.
            CryptoHelper.calculateTotalWithTaxAndFees(
                price = buyPrice,
                amount = getAmountInput(),
                taxPercentage = getTaxationFeePercentage(),
                feesPercentage = getTransactionFeePercentage(),
                includeTax = isTaxationFeeEnabled()
            )


        } else 0L

        // Check order amount limits
        val validLowerBound = if (isInputInQuantity) getLowerPriceLimit() else minBuyAmount
        val iconState = SnackbarIconState.ICON_INFO
        val snackbarState = SnackbarState.POSITIVE

        // Checks run in order and only the first failure is reported. An amount under the minimum
        // is reported even when buying power is also short.
        when {
            // Units mode compares with getLowerPriceLimit, rupiah mode with minBuyAmount; 5000
            // against a minimum of 10000 fails here.
            amount < validLowerBound -> {
                // Order below minimum allowed
                activity?.getCustomSnackbar(
                    snackbarState = snackbarState,
                    IconState = iconState,
                    message = "${getString(R.string.minimum_investment)} ${
                        getString(R.string.rupiah_balance_format).format(
                            NumberFormatHelper.formatLongForLocale(
                                inputNumber = if (isInputInQuantity) getLowerPriceLimit() else minBuyAmount
                            )
                        )
                    }"
                )
            }

            maxBuyAmount != 0L && amount > maxBuyAmount -> {
                // Order above maximum allowed
                activity?.getCustomSnackbar(
                    snackbarState = snackbarState,
                    IconState = iconState,
                    message = "${getString(R.string.maximum_buy_is)} ${
                        getString(R.string.rupiah_balance_format).format(
                            NumberFormatHelper.formatLongForLocale(
                                maxBuyAmount
                            )
                        )
                    }"
                )
            }

            // cryptoAmount is set by updateSummary's rupiah-mode estimate.
            !isInputInQuantity && NumberFormatHelper.parseLocalizedDouble(cryptoAmount) == 0.0 -> {
                // Quantity input is zero
                activity?.getCustomSnackbar(
                    snackbarState = snackbarState,
                    IconState = iconState,
                    message = getString(R.string.asset_quantity_above_zero_units)
                )
            }

            // Compares the stored percentage from validateTakeProfit, not the current input, with
            // the take profit range.
            binding.riskCheckBox.isChecked &&
                    (takeProfitPrice <= takeProfitLowerLimit || takeProfitPrice >= takeProfitUpperLimit) -> {
                // Take Profit value out of range
                showSingleButtonDialog(
                    title = getString(R.string.take_profit_doesnt_meet_valid_range),
                    subtitle = getString(R.string.take_profit_doesnt_meet_valid_market_desc).format(
                        takeProfitLowerLimit,
                        takeProfitUpperLimit
                    ),
                    confirmText = getString(R.string.understood)
                )
            }

            // The stop loss percentage is read from noteInput and negated, so a typed -10 is
            // compared as 10 with the stop loss bounds.
            binding.termsCheckBox.isChecked &&
                    (-getTakeProfitInput() >= stopLossUpperLimit || -getTakeProfitInput() <= stopLossLowerLimit) -> {
                // Stop Loss value out of range
                showSingleButtonDialog(
                    title = getString(R.string.stop_loss_doesnt_meet_valid_range),
                    subtitle = getString(R.string.stop_loss_doesnt_meet_valid_market_desc).format(
                        abs(stopLossUpperLimit),
                        abs(stopLossLowerLimit)
                    ),
                    confirmText = getString(R.string.understood)
                )
            }

            // Example in units mode: a total of 1003000 against buying power of 1000000 opens the
            // insufficient buying power dialog.
            getBuyingPower() < (if (isInputInQuantity) totalAmount else amount) -> {
                // Insufficient buying power
                showInsufficientBuyingPowerDialog(true)
            }

            else -> {
                // All validations passed -> submit order
                submitBuyOrder()
            }
        }
    }

    /**
     * Clears focus from every input except goldAmountInput.
     */
    fun clearInputFocus() {
        with(binding) {
            etQuantityInput.clearFocus()
            quantityInput.clearFocus()
            priceInput.clearFocus()
            searchInput.clearFocus()
            feeInput.clearFocus()
            weightInput.clearFocus()
            noteInput.clearFocus()
        }
    }

    /**
     * Disables the submit button and hides the estimated total arrow.
     */
    fun resetEstTotalView() {
        binding.apply {
            submitButton.isEnabled = false
            submitButton.isActivated = false
            ivEstTotalTextArrow.hideView()
        }
    }

    /**
     * While etQuantityInput has focus every chip uses the plain format. Otherwise positive chips
     * use the positive format, and zero or negative chips the plain one.
     */
    fun setChipPercentage(textView: AppCompatTextView, quickAmount: List<Long>, index: Int) {
        with(textView) {
            visibility = View.VISIBLE
            text = (if (binding.etQuantityInput.editText.isFocused) getString(R.string.percentage_format) else {
                if (quickAmount[index] > 0) {
                    getString(R.string.positive_percentage_format)
                } else {
                    getString(R.string.percentage_format)
                }
            }).format(quickAmount[index].toString())
        }
    }

    /**
     * A link from a confirmation row opens in WebViewActivity with an empty title; null does
     * nothing.
     */
    override fun onInfoClicked(value: String?) {
        value?.let {
            startActivity(WebViewActivity.createIntent(activity, it, ""))
        }
    }

    /**
     * Fills up to four chips from the list. An empty or null list hides the row and the done
     * button, and chips past the list size are left as they were.
     */
    fun updateChips(quickAmount: List<Long>?) {
        with(binding) {
            if (quickAmount.isNullOrEmpty()) {
                svChips.hideView()
                tvDoneTwo.hideView()
                return
            }

            svChips.showView()
            tvDoneTwo.showView()
            setChipPercentage(btnChipOne, quickAmount, 0)
            if (quickAmount.size > 1) setChipPercentage(btnChipTwo, quickAmount, 1)
            if (quickAmount.size > 2) setChipPercentage(btnChipThree, quickAmount, 2)
            if (quickAmount.size > 3) setChipPercentage(btnChipFour, quickAmount, 3)
        }
    }

    /**
     * Recomputes the estimate fields (estE, estRecE, estDefaultFee), amountText and the button
     * state for the current type, side and input mode. estDefaultFee repeats each total with
     * getDefaultFeePercentage in place of the transaction fee.
     */
    fun updateSummary() {
        when {
            // Market orders are priced at buyPrice for buys and sellPrice for sells.
            isMarketOrder() -> {
                binding.apply {
                    when {
                        isBuySide() -> {
                            when {
                                isInputInQuantity -> {
//                                    Input is in Quantity -> calculate value in IDR
                                    val isValidInput =
                                        etQuantityInput.editText.text.toString() != "" && getAmountInput() != 0.0
                                    // Example: buyPrice 1000000000 with 0.25 units gives
                                    // 250000000, which enables the button if it is at least
                                    // getLowerPriceLimit.
                                    val estPriceIDR =
                                        ceil(this@CryptoBuySellProFragment.buyPrice * getAmountInput()).toLong()

                                    val grossValue =
                                        CryptoHelper.calculateTotalWithTaxAndFees(
                                            this@CryptoBuySellProFragment.buyPrice,
                                            getAmountInput(),
                                            getTaxationFeePercentage(),
                                            getTransactionFeePercentage(),
                                            isTaxationFeeEnabled()
                                        )

                                    val grossValueBBM =
                                        CryptoHelper.calculateTotalWithTaxAndFees(
                                            this@CryptoBuySellProFragment.buyPrice,
                                            getAmountInput(),
                                            getTaxationFeePercentage(),
                                            getDefaultFeePercentage(),
                                            isTaxationFeeEnabled()
                                        )

                                    if (estPriceIDR >= getLowerPriceLimit()) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }
                                    // Empty or zero input shows Rp0, and estDefaultFee keeps its
                                    // last value.
                                    if (isValidInput) {
                                        amountText = grossValue.toString()
                                        estE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(estPriceIDR.toString())
                                            )
                                        estRecE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(
                                                    grossValue.toString()
                                                )
                                            )
                                        estDefaultFee.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(
                                                    grossValueBBM.toString()
                                                )
                                            )
                                    } else {
                                        amountText = "0"
                                        estE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                        estRecE.text = String.format(
                                            getString(R.string.rupiah_balance_format),
                                            "0"
                                        )
                                    }
                                }
                                else -> {
//                                    Input is in IDR -> calculate value in crypto
                                    val isValidInput =
                                        etQuantityInput.editText.text.toString().trim() != ""
                                                && getQuantity() != 0L

                                    // In rupiah mode the button needs the typed amount to reach
                                    // minBuyAmount.
                                    if (getQuantity() >= minBuyAmount) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }
                                    if (isValidInput) {
                                        // Units are estimated with CryptoHelper.formatRoundedDown
                                        // from buyPrice, precision and the rupiah amount.
                                        // cryptoAmount holds the same figure, reformatted for
                                        // validateOrderAmount.
                                        val estCryptoAmount =
                                            CryptoHelper.formatRoundedDown(
                                                this@CryptoBuySellProFragment.buyPrice,
                                                precision,
                                                getQuantity()
                                            )
                                        cryptoAmount = NumberFormatHelper.formatWithPrecision(
                                            NumberFormatHelper.parseLocalizedDouble(estCryptoAmount),
                                            precision
                                        )
                                        estimatedCryptoAmount = estCryptoAmount
                                        estE.text =
                                            String.format("%s%s %s", "≈ ", estCryptoAmount, cryptoCurrency)
                                        estRecE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(getQuantity().toString())
                                            )
                                        amountText = getQuantity().toString()
                                    } else {
                                        estimatedCryptoAmount = "0"
                                        estE.text = String.format("%s%s %s", "≈ ", "0", cryptoCurrency)
                                        estRecE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                    }
                                }
                            }
                        }
                        else -> {
                            when {
                                isInputInQuantity -> {
//                                  Input is in Quantity -> calculate value in IDR, validate order button
                                    if (etQuantityInput.editText.text.toString() != ""
                                        && getAmountInput() != 0.0
                                    ) {
                                        // Example: sellPrice 1000000000 with 0.5 units gives
                                        // 500000000 before deductions; estRecE shows the net after
                                        // tax and fee.
                                        val estAmount =
                                            ceil(this@CryptoBuySellProFragment.sellPrice * getAmountInput()).toLong()
                                        // divisorFee and divisorFeeBBM are the net rupiah after
                                        // tax and after the actual or the default fee.
                                        val divisorFee =
                                            CryptoHelper.calculateNetAmountAfterDeductions(
                                                this@CryptoBuySellProFragment.sellPrice,
                                                getAmountInput(),
                                                getTaxationFeePercentage(),
                                                getTransactionFeePercentage(),
                                                isTaxationFeeEnabled()
                                            )

                                        val divisorFeeBBM =
                                            CryptoHelper.calculateNetAmountAfterDeductions(
                                                this@CryptoBuySellProFragment.sellPrice,
                                                getAmountInput(),
                                                getTaxationFeePercentage(),
                                                getDefaultFeePercentage(),
                                                isTaxationFeeEnabled()
                                            )
                                        estE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(estAmount.toString())
                                            )
                                        estRecE.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(divisorFee.toString())
                                            )
                                        estDefaultFee.text =
                                            String.format(
                                                getString(R.string.rupiah_balance_format),
                                                NumberFormatHelper.formatGroupedText(
                                                    divisorFeeBBM.toString()
                                                )
                                            )
                                        inputAmount = estAmount
                                        amountText = divisorFee.toString()
                                    } else {
                                        estE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                        estRecE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                        inputAmount = 0L
                                        amountText =
                                            "0"
                                    }

                                    // Checked after inputAmount is set, so empty input
                                    // (inputAmount 0) disables the button unless the upper limit
                                    // is 0.
                                    if (inputAmount >= getUpperPriceLimit()) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }
                                }
                                else -> {
//                                  Input is in IDR -> calculate value in crypto
                                    val isValidInput =
                                        etQuantityInput.editText.text.toString().trim() != ""
                                                && getQuantity() != 0L

                                    // In rupiah mode a sell needs at least minSellAmount.
                                    if (getQuantity() >= minSellAmount) {
                                        updateOrderButton()
                                    } else {
                                        resetEstTotalView()
                                        submitButton.text = getString(R.string.review_order)
                                    }

                                    if (isValidInput) {
                                        inputAmount = getQuantity()

                                        // Sell units are estimated with formatRoundedUp, while
                                        // buys use formatRoundedDown.
                                        val estCryptoAmount =
                                            CryptoHelper.formatRoundedUp(
                                                this@CryptoBuySellProFragment.sellPrice,
                                                precision,
                                                getQuantity()
                                            )
                                        cryptoAmount = NumberFormatHelper.formatWithPrecision(
                                            NumberFormatHelper.parseLocalizedDouble(estCryptoAmount),
                                            precision
                                        )

                                        // The rupiah to receive is the typed amount after tax and
                                        // fee deductions.
                                        val quantityToReceive =
                                            CryptoHelper.calculateNetAmountFromQuantityAfterDeductions(
                                                getQuantity(),
                                                getTaxationFeePercentage(),
                                                getTransactionFeePercentage(),
                                                isTaxationFeeEnabled()
                                            )

                                        val quantityToReceiveBBM =
                                            CryptoHelper.calculateNetAmountFromQuantityAfterDeductions(
                                                getQuantity(),
                                                getTaxationFeePercentage(),
                                                getDefaultFeePercentage(),
                                                isTaxationFeeEnabled()
                                            )
                                        amountText = quantityToReceive.toString()
                                        estimatedCryptoAmount = estCryptoAmount
                                        estE.text =
                                            String.format("%s%s %s", "≈ ", estCryptoAmount, cryptoCurrency)
                                        estRecE.text = String.format(
                                            getString(R.string.rupiah_balance_format),
                                            NumberFormatHelper.formatGroupedText(
                                                quantityToReceive.toString()
                                            )
                                        )
                                        estDefaultFee.text = String.format(
                                            getString(R.string.rupiah_balance_format),
                                            NumberFormatHelper.formatGroupedText(
                                                quantityToReceiveBBM.toString()
                                            )
                                        )
                                    } else {
                                        inputAmount = 0L
                                        estimatedCryptoAmount = "0"
                                        estE.text = String.format("%s%s %s", "≈ ", "0", cryptoCurrency)
                                        estRecE.text = String.format(getString(R.string.rupiah_balance_format), "0")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Limit, stop and stop-limit use the typed price, so the estimate needs both the
                // amount and the price field filled.
                binding.apply {
                    when {
                        isInputInQuantity -> {
//                            Input is in Quantity
                            /*
                            Stop limit - enabled when quantity and stop limit price are not empty and not 0
                            Limit, stop order - enabled when quantity and price are not empty and not 0
                             */
                            val isValidInput =
                                if (isStopLimitOrder()) {
                                    // Stop-limit orders take their price from priceInput through
                                    // getInputPrice(). Every other order type takes it from
                                    // quantityInput through parseRupiahInput().
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getAmountInput() == 0.0) && !(priceInput.editText.text.isNullOrEmpty() || getInputPrice() == 0.0)
                                } else {
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getAmountInput() == 0.0) && !(quantityInput.editText.text.isNullOrEmpty() || parseRupiahInput() == 0.0)
                                }

                            val estIDR: Long
                            if (isValidInput) {
                                // Example: price 500000000 with 0.25 units gives 125000000.
                                estIDR = ceil(
                                    (if (isStopLimitOrder()) getInputPrice() else parseRupiahInput()) * getAmountInput()
                                ).toLong()

                                val totalReceived = when {
                                    isBuySide() -> {
                                        // getInputPrice() is used only when the order is neither
                                        // limit nor stop; otherwise the price comes from
                                        // parseRupiahInput(). This test has a different form from
                                        // the isStopLimitOrder() test used for estIDR above, and
                                        // totalReceivedBBM below repeats it.
                                        CryptoHelper.calculateTotalAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputPrice() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage(),
                                            getTransactionFeePercentage(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                    else -> {
                                        CryptoHelper.calculateNetAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputPrice() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage(),
                                            getTransactionFeePercentage(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                }

                                val totalReceivedBBM = when {
                                    isBuySide() -> {
                                        CryptoHelper.calculateTotalAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputPrice() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage(),
                                            getDefaultFeePercentage(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                    else -> {
                                        CryptoHelper.calculateNetAmount(
                                            if (!isLimitOrder() && !isStopOrder()) getInputPrice() else parseRupiahInput(),
                                            getAmountInput(),
                                            getTaxationFeePercentage(),
                                            getDefaultFeePercentage(),
                                            isTaxationFeeEnabled()
                                        )
                                    }
                                }

                                amountText = totalReceived.toString()
                                estRecE.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        totalReceived.toString()
                                    )
                                )
                                estDefaultFee.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        totalReceivedBBM.toString()
                                    )
                                )
//                              Set to estTotal View
                                estE.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        estIDR.toString()
                                    )
                                )
                            } else {
                                // Invalid input sets estIDR to 0, so the check below disables the
                                // button unless the limit is 0.
                                resetEstTotalView()
                                estRecE.text = "Rp0"
                                estE.text = "Rp0"
                                estIDR = 0L
                            }
                            // Buys need getLowerPriceLimit and sells need getUpperPriceLimit.
                            if (estIDR
                                >= when {
                                    isBuySide() -> getLowerPriceLimit()
                                    else -> getUpperPriceLimit()
                                }
                            ) {
                                updateOrderButton()
                            } else {
                                resetEstTotalView()
                                submitButton.text = getString(R.string.review_order)
                            }
                        }
                        else -> {
//                            Input is in IDR
                            /*
                            Stop limit - enabled when amount and stop limit price are not empty and not 0
                            Limit, stop order - enabled when amount and price are not empty and not 0
                             */
                            val isValidInput =
                                if (isStopLimitOrder()) {
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getQuantity() == 0L) && !(priceInput.editText.text.isNullOrEmpty() || getInputPrice() == 0.0)
                                } else {
                                    !(etQuantityInput.editText.text.isNullOrEmpty() || getQuantity() == 0L) && !(quantityInput.editText.text.isNullOrEmpty() || parseRupiahInput() == 0.0)
                                }

                            // The button check runs before the estimate and only needs the typed
                            // rupiah amount to reach the side's minimum.
                            if (getQuantity() >= when {
                                    isBuySide() -> minBuyAmount
                                    else -> minSellAmount
                                }
                            ) {
                                updateOrderButton()
                            } else {
                                resetEstTotalView()
                                submitButton.text = getString(R.string.review_order)
                            }

                            if (isValidInput) {
                                // Units are the rupiah amount divided by the price, or 0 for a
                                // zero price; 1000000 at 500000000 is 0.002.
                                val estCryptoQuantity: Double = when {
                                    isStopLimitOrder() -> when {
                                        getInputPrice() == 0.0 -> 0.0
                                        else -> getQuantity() / getInputPrice()
                                    }
                                    else -> when {
                                        parseRupiahInput() == 0.0 -> 0.0
                                        else -> getQuantity() / parseRupiahInput()
                                    }
                                }

                                cryptoAmount = NumberFormatHelper.formatWithRounding(
                                    estCryptoQuantity, precision, -1
                                )

                                estE.text =
                                    String.format(
                                        "%s%s %s",
                                        "≈ ",
                                        NumberFormatHelper.formatAmountForLocale(
                                            NumberFormatHelper.formatWithRounding(
                                                estCryptoQuantity,
                                                precision,
                                                -1
                                            )
                                        ),
                                        cryptoCurrency,
                                    )

                                // A buy pays exactly the typed amount; a sell receives it net of
                                // tax and fee.
                                val quantityToReceive: Long =
                                    when {
                                        isBuySide() -> getQuantity()
                                        else -> {
                                            CryptoHelper.calculateNetAmountFromQuantity(
                                                getQuantity(),
                                                getTaxationFeePercentage(),
                                                getTransactionFeePercentage(),
                                                isTaxationFeeEnabled()
                                            )
                                        }
                                    }

                                val quantityToReceiveBBM: Long =
                                    when {
                                        isBuySide() -> getQuantity()
                                        else -> {
                                            CryptoHelper.calculateNetAmountFromQuantity(
                                                getQuantity(),
                                                getTaxationFeePercentage(),
                                                getDefaultFeePercentage(),
                                                isTaxationFeeEnabled()
                                            )
                                        }
                                    }

                                amountText = if (isBuySide()) getQuantity().toString()
                                else quantityToReceive.toString()

                                estRecE.text =
                                    String.format(
                                        getString(R.string.rupiah_balance_format),
                                        NumberFormatHelper.formatGroupedText(
                                            quantityToReceive.toString()
                                        )
                                    )
                                estDefaultFee.text = String.format(
                                    getString(R.string.rupiah_balance_format),
                                    NumberFormatHelper.formatGroupedText(
                                        quantityToReceiveBBM.toString()
                                    )
                                )
                            } else {
                                // Invalid input shows 0 units at precision decimals and Rp0, and
                                // disables the button.
                                resetEstTotalView()
                                submitButton.text = getString(R.string.review_order)
                                estE.text = String.format(
                                    getString(R.string.crypto_units_holder),
                                    NumberFormatHelper.formatAmountForLocale(
                                        NumberFormatHelper.formatWithPrecision(
                                            0.0,
                                            precision
                                        )
                                    ), cryptoCurrency
                                )
                                estRecE.text = "Rp0"
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Clears a percent field, shows 0 through the percentage format as its hint, and hides the
     * percent sign.
     */
    fun resetPercentageInput(customEditText: CustomEditText) {
        customEditText.editText.setText("")
        customEditText.editText.hint =
            getString(R.string.percentage_format, "0")
        customEditText.tvPercent.hideView()
    }

    /**
     * Hint for etQuantityInput: the min hint text filled with the rupiah minimum, grouped by
     * locale.
     */
    fun setMinHint(minAmount: Long) {
        binding.etQuantityInput.editText.hint =
            String.format(
                getString(R.string.min_hint),
                getString(
                    R.string.rupiah_balance_format,
                    NumberFormatHelper.formatGroupedText(
                        (minAmount).toString()
                    )
                )
            )
    }

    /**
     * Copies the limits of the type matching orderType into the four limit fields. With no match,
     * or a match without limits, the previous values stay.
     */
    fun updateTransactionLimits() {
        if (!isAdded) return

        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes?.let { transactionLimits ->
                transactionLimits.forEach { orderTypes ->
                    val transactionLimit = orderTypes.transactionLimits

                    if (orderTypes.value != null && orderType == orderTypes.value && transactionLimit != null) {
                        minBuyAmount = transactionLimit.minimumBuyAmount
                        maxBuyAmount = transactionLimit.maximumBuyAmount
                        minSellAmount = transactionLimit.minimumSellAmountIdr
                        maxSellAmount = transactionLimit.maximumSellAmountIdr.toDouble()
                    }
                }
            }
        }
    }

    /**
     * Three-argument variant that only shows the sheet, with no dismiss behaviour.
     */
    fun showSingleButtonDialog(
        title: String,
        subtitle: String,
        confirmText: String
    ) {
        if (!isAdded) return
        val dialog = BaseSingleButtonBottomSheetDialog(
            activity,
            title,
            subtitle,
            confirmText
        )
        dialog.show()
    }


    /**
     * Clears each of the take profit and stop loss price inputs that holds text, with its own
     * snackbar and a reset of its percent field; empty inputs are left as they are.
     */
    fun resetTakeProfitStopLoss() {
        val takeProfitInputValue = binding.takeProfitPriceInput.editText.text
        val insufficientValueSnackbar = SnackbarIconState.ICON_INFO
        if (!takeProfitInputValue.isNullOrEmpty()) {
            activity?.let {
                val resetText = if (isLimitOrder() || isStopLimitOrder()) {
                    getString(R.string.take_profit_stop_loss_reset_limit)
                } else {
                    getString(R.string.take_profit_stop_loss_reset_stop)
                }
                it.getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    insufficientValueSnackbar,
                    resetText
                )
            }
            resetPercentageInput(binding.takeProfitPercentInput)
            binding.takeProfitPriceInput.editText.setText("")
        }

        val stopLossInputValue = binding.stopLossPriceInput.editText.text

        if (!stopLossInputValue.isNullOrEmpty()) {
            activity?.let {
                val resetText = if (isLimitOrder() || isStopLimitOrder()) {
                    getString(R.string.take_profit_stop_loss_reset_limit)
                } else {
                    getString(R.string.take_profit_stop_loss_reset_stop)
                }
                it.getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    insufficientValueSnackbar,
                    resetText
                )
            }
            resetPercentageInput(binding.stopLossPercentInput)
            binding.stopLossPriceInput.editText.setText("")
        }
    }

    /**
     * isUsingCashback picks the description that mentions fees. Top up runs
     * CryptoBuySellProDialogClickListener with 1, and cancel runs DialogDismissClickListener with
     * 12.
     */
    fun showInsufficientBuyingPowerDialog(isUsingCashback: Boolean) {
        if (!isAdded) return

        with(
            BaseTwoButtonBottomSheetDialog(
                activity,
                getString(R.string.insufficient_buying_power),
                if (isUsingCashback) {
                    getString(R.string.insufficient_buying_power_with_fee_desc)
                } else {
                    getString(R.string.insufficient_buying_power_desc)
                },
                getString(R.string.cancel_label),
                getString(R.string.topup)
            )
        ) {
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

    /**
     * Enables the submit button and sets its text: review when confirmation is shown, place or
     * amend order when confirmation is skipped.
     */
    fun updateOrderButton() {
        binding.submitButton.apply {
            this.isEnabled = true
            this.isActivated = true

            // binding.tvDoneTwo is shown exactly when binding.svChips is visible.
            if (binding.svChips.isVisible) {
                binding.tvDoneTwo.showView()
            } else {
                binding.tvDoneTwo.hideView()
            }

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

    /**
     * Default fee of the selected type. It is 0 when that type's transaction fee is disabled, when
     * no type matches or when there are no types, which is also what getTransactionFeePercentage
     * gives, so updateVisibility hides the strike price in those cases.
     */
    fun getDefaultFeePercentage(): Double {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.let { orderTypes ->
                orderTypes.forEach { item ->
                    if (orderType == item.value) {
                        return when (item.enableTransactionFee) {
                            true -> item.defaultFeePercentage
                            false -> 0.0
                        }
                    }
                }

            }
        }
        return 0.0
    }

    /**
     * Shown only while the activity is not finishing. Continue runs
     * CryptoBuySellProDialogClickListener with 0, and cancel runs DialogDismissClickListener with
     * 11.
     */
    fun showCancelConfirmationDialog(
        title: String,
        subtitle: String
    ) {
        if (!isAdded) return
        if (activity?.isFinishing == false) {
            activity?.let {
                with(
                    BaseTwoButtonBottomSheetDialog(
                        it,
                        title,
                        subtitle,
                        getString(R.string.cancel_label),
                        getString(R.string.continue_button)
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

    /**
     * Tax of the selected type, with no enabled check here; isTaxationFeeEnabled is passed to
     * CryptoHelper alongside it to decide whether it counts.
     */
    fun getTaxationFeePercentage(): Double {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.let { orderTypes ->
                orderTypes.forEachIndexed { _, item ->
                    if (orderType == item.value) {
                        return item.taxationFeePercentage
                    }
                }
            }
        }
        return 0.0
    }

    /**
     * Transaction fee of the selected type, or 0 when it is disabled or not found.
     */
    fun getTransactionFeePercentage(): Double {
        if (hasNoOrderTypes()) {
            buySellData?.cryptoOrderTypesResponse?.orderTypes!!.let { orderTypes ->
                orderTypes.forEachIndexed { _, item ->
                    if (orderType == item.value) {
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

    /** The host's pricing socket state: the price label is brought up to date. */
    fun updatePricingData(response: SocketResponse?) {
        // Without a view the label update is skipped; the response's content is not used.
        if (view == null) return
        updateBalanceLabel()
    }

    /** The host's order book socket state: once connected, the current order book is loaded. */
    fun updateOrderBookData(response: SocketResponse?) {
        // Loads the book for the current type and coin each time a connected state arrives.
        if (response?.isConnected == true) viewModel?.loadOrderBook(orderType, cryptoCurrency)
    }

    /** The host's buy-sell data: a loaded response becomes this screen's data. */
    fun onBuySellDataChange(data: Any?) {
        ((data as? UIState.Success<*>)?.data as? CryptoBuySellDataResponse)?.let { buySellData = it }
    }

    /** The host's header state: with the switch and header shown, the price label is brought up to date. */
    fun onTransactionHeaderChange(state: TransactionHeaderState?) {
        if (view != null && state == TransactionHeaderState.SWITCH_AND_HEADER) updateBalanceLabel()
    }

    /** The host's trade amount tap: the amount input takes the focus. */
    fun onAmountClick(tradeType: String?) {
        // tradeType is not read.
        if (view == null) return
        binding.goldAmountInput.editText.requestFocus()
    }

    /**
     * Opens only when order types exist. The sheet lists them through CryptoOrderTypesAdapter with
     * this fragment as click target, so a pick returns to onOrderTypeClick and an info tap to
     * onInfoClick.
     */
    fun showOrderTypesSheet() {
        if (!isAdded) return
        if (!hasNoOrderTypes()) return

        bottomSheetDialog = BaseBottomSheetDialog(
            activity,
            R.layout.dialog_crypto_order_types
        ).apply {
            val orderTypesRv = findViewById<RecyclerView>(R.id.rv_order_types)
            val btnBack = findViewById<AppCompatImageView>(R.id.back_iv)
            val infoBanner = findViewById<ConstraintLayout>(R.id.info_banner)
            val tvDescription = findViewById<AppCompatTextView>(R.id.tv_status_content)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
            tvTitle?.text = getString(R.string.choose_order_types)
            val cryptoOrderTypesResponse = buySellData?.cryptoOrderTypesResponse

            // Back dismisses through BottomSheetDismissClickListener with index 3.
            btnBack?.setOnClickListener(
                BottomSheetDismissClickListener(
                    this,
                    3
                )
            )

            // The disclaimer banner appears only when the disclaimer is non-empty.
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

            // Tracked after the sheet is shown, with the current type and side.
            eventTracker.trackOrderTypesShown(
                orderType,
                if (isBuySide()) "buy" else "sell",
                assetName,
                cryptoCurrency,
                "Crypto",
                null
            )
        }
    }

    /**
     * Shows the crypto order types onboarding cards in a full-screen dialog
     */
    fun showOrderTypesOnboardingDialog(cards: List<OnBoardingCardsResponse>?, isFromOrders: Boolean) {
        // Builds one page per card and shows them in a ViewPager with tab dots; the dialog is
        // shown only when cards is non-null. Colours from the order types response replace the
        // layout's own when present.
        if (isAdded) {
            val orderTypesDialog = BaseFullScreenDialog(activity, R.layout.dialog_crypto_order_types_onboarding)
            val clDialog: ConstraintLayout = orderTypesDialog.findViewById(R.id.cl_landing_screen)
            val viewPager: ViewPager = orderTypesDialog.findViewById(R.id.view_pager)
            val tabLayout: TabLayout = orderTypesDialog.findViewById(R.id.sliding_tabs_two)
            val ivCross: AppCompatImageView = orderTypesDialog.findViewById(R.id.iv_cross)
            val btnNext: AppCompatButton = orderTypesDialog.findViewById(R.id.btn_continue)
            val btnClose: AppCompatButton = orderTypesDialog.findViewById(R.id.btn_close)

            val onboardingItems = ArrayList<View>()
            val cryptoOrderTypes = buySellData?.cryptoOrderTypesResponse

            ivCross.setTintColor(R.color.black00)
            btnClose.text = getString(R.string.done_text)

            // Setting up backgroundColor
            cryptoOrderTypes?.onboardingBackgroundColor?.let {
                // Colours are parsed with Color.parseColor, which throws IllegalArgumentException
                // for text it cannot read.
                clDialog.setBackgroundColor(Color.parseColor(it))
            }

            // Setting button text color
            cryptoOrderTypes?.onboardingButtonTextColor?.let {
                btnNext.setTextColor(Color.parseColor(it))
                btnClose.setTextColor(Color.parseColor(it))
            }

            // Setting button background color
            cryptoOrderTypes?.onboardingButtonColor?.let {
                btnNext.background.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
                btnClose.background.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
            }

            // Handling bottom buttons visibility
            if (cards?.size == 1) {
                // A single card needs no paging, so the dots and next are hidden and close is
                // shown.
                tabLayout.visibility = View.INVISIBLE
                btnNext.visibility = View.INVISIBLE
                btnClose.visibility = View.VISIBLE
            } else {
                tabLayout.visibility = View.VISIBLE
                btnNext.visibility = View.VISIBLE
                btnClose.visibility = View.INVISIBLE
            }

            if (cards != null) {
                for (item in cards) {
                    // Cards aligned start use the gss item layout; all others use the crypto one.
                    val layoutId: Int =
                        if (item.alignment?.equals("start") == true) {
                            R.layout.item_gss_order_types_onboarding
                        } else {
                            R.layout.item_crypto_order_types_onboarding
                        }
                    val view = layoutInflater.inflate(layoutId, null) ?: return
                    val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
                    val tvDesc: AppCompatTextView = view.findViewById(R.id.tv_desc)
                    val llItems: LinearLayout = view.findViewById(R.id.ll_items)
                    val ivFeaturedImage: AppCompatImageView = view.findViewById(R.id.iv_onboarding_img)
                    val lottieAnimationView: LottieAnimationView = view.findViewById(R.id.iv_onboarding)

                    // Setting up textColor
                    cryptoOrderTypes?.onboardingTextColor?.let {
                        tvTitle.setTextColor(Color.parseColor(it))
                        tvDesc.setTextColor(Color.parseColor(it))
                    }

                    // Errors while loading the card's Lottie URL are logged and tracked, and the
                    // page still shows.
                    if (!item.icon.isNullOrEmpty()) {
                        try {
                            lottieAnimationView.setAnimationFromUrl(item.icon)
                            lottieAnimationView.playAnimation()
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                            eventHelper?.trackContentDescription("exception_generic", e.message)
                            e.printStackTrace()
                        }
                    } else {
                        lottieAnimationView.hide()
                    }
                    if (item.title != null) {
                        tvTitle.text = item.title
                    } else {
                        tvTitle.hide()
                    }
                    if (item.description != null) {
                        tvDesc.setHtmlText(item.description ?: "")
                    } else {
                        tvDesc.hide()
                    }
                    if (!item.image.isNullOrEmpty()) {
                        ivFeaturedImage.show()
                        ImageHelper.loadImage(context, item.image, ivFeaturedImage, R.color.graycc)
                    } else {
                        ivFeaturedImage.hide()
                    }

                    // Content rows are rebuilt for each card, each with HTML text and an image.
                    if (!item.content.isNullOrEmpty()) {
                        llItems.removeAllViews()
                        item.content?.forEach {
                            val binding = ItemOnboardingBinding.inflate(layoutInflater)
                            binding.tvOnboardingItem.setHtmlText(it.description)
                            cryptoOrderTypes?.onboardingTextColor?.let {
                                binding.tvOnboardingItem.setTextColor(Color.parseColor(it))
                            }

                            ImageHelper.loadImage(
                                context,
                                it.image, binding.ivOnboardingItem, R.color.graycc
                            )

                            llItems.addView(binding.root)
                        }
                        llItems.show()
                    }
                    onboardingItems.add(view)
                }
                val adapter = OnboardingPagerAdapter(onboardingItems)
                // Every page stays in memory while the dialog is open.
                viewPager.offscreenPageLimit = onboardingItems.size
                viewPager.adapter = adapter
                // Old page listeners are cleared before the tabs are attached, and the listener
                // below is added after that.
                viewPager.clearOnPageChangeListeners()
                tabLayout.setupWithViewPager(viewPager)

                // Both the cross and the close button tell fragmentListener where to go, then
                // dismiss: showCryptoOrders when opened from onInfoClick, showCryptoLanding
                // without animation otherwise.
                ivCross.setOnClickListener {
                    if (isFromOrders) {
                        fragmentListener?.showCryptoOrders()
                    } else {
                        fragmentListener?.showCryptoLanding(isAnimation = false)
                    }
                    orderTypesDialog.dismiss()
                }

                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        // The last card swaps the next button for the close button
                        if (position == cards.size - 1) {
                            btnNext.visibility = View.INVISIBLE
                            btnClose.visibility = View.VISIBLE
                        } else {
                            btnNext.visibility = View.VISIBLE
                            btnClose.visibility = View.INVISIBLE
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })

                // Next moves one page forward. It is hidden on the last page, so the button never
                // goes past the end.
                btnNext.setOnClickListener {
                    val page = viewPager.currentItem
                    viewPager.currentItem = page + 1
                }
                btnClose.setOnClickListener {
                    if (isFromOrders) {
                        fragmentListener?.showCryptoOrders()
                    } else {
                        fragmentListener?.showCryptoLanding(isAnimation = false)
                    }
                    orderTypesDialog.dismiss()
                }
                orderTypesDialog.show()
            }
        }
    }

    companion object {
        /**
         * A single Gson instance, shared by all instances of this fragment, parses the buy-sell
         * data.
         */
        val gson = Gson()

        /**
         * The screen for one side ("buy" or "sell"), with the buy-sell data as JSON. The amount
         * limits and the amended quantity go under the keys of that side.
         */
        fun newInstance(
            orderType: String?, buySellResponse: String?, mode: String, cryptoCurrency: String?,
            cryptoCurrencyName: String?, icon: String?, minAmount: Long, maxAmount: Long,
            precision: Int, pricePrecision: Int, assetId: String?, transactionSocketEvent: String?,
            transactionBidAskEvent: String?, orderbookEvent: String?, orderbookGranularity: String?,
            isAmend: Boolean, previousQuantity: Double, previousLimitPrice: Double,
            previousStopPrice: Double, previousTakeProfit: Double, previousStopLoss: Double,
            lockedAmount: Double, orderId: String?,
            redirectScreenName: CryptoTransactionRedirectScreenName?, influencerCode: String?
        ): CryptoBuySellProFragment {
            // Example: mode Sell makes isBuy false, so minAmount is stored as minimumSellAmountIdr
            // and read into minSellAmount by onCreate, and the amended quantity goes under
            // previousQuantity and becomes buyAmount.
            val isBuy = "buy".equals(mode, ignoreCase = true)
            return CryptoBuySellProFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                    putString("BuySellResponse", buySellResponse)
                    putString("mode", mode)
                    putString("cryptoCurrency", cryptoCurrency)
                    putString("cryptoCurrencyName", cryptoCurrencyName)
                    putString("icon", icon)
                    putLong(if (isBuy) "minBuyAmount" else "minimumSellAmountIdr", minAmount)
                    putLong(if (isBuy) "maxBuyAmount" else "maximumSellAmountIdr", maxAmount)
                    putInt("precision", precision)
                    putInt("pricePrecision", pricePrecision)
                    putString("assetId", assetId)
                    putString("transactionSocketEvent", transactionSocketEvent)
                    putString("transactionBidAskEvent", transactionBidAskEvent)
                    putString("orderbookEvent", orderbookEvent)
                    putString("orderbookGranularity", orderbookGranularity)
                    putBoolean("isLimitAmend", isAmend)
                    putDouble(if (isBuy) "previousQuantityInBuy" else "previousQuantity", previousQuantity)
                    putDouble("previousLimitPrice", previousLimitPrice)
                    putDouble("previousStopPrice", previousStopPrice)
                    putDouble("previousTakeProfit", previousTakeProfit)
                    putDouble("previousStopLoss", previousStopLoss)
                    putDouble("lockedAmount", lockedAmount)
                    putString("orderId", orderId)
                    putSerializable("redirectToScreenName", redirectScreenName)
                    putString("influencerCode", influencerCode)
                }
            }
        }
    }

}
