package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Intent
import android.view.View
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

@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(), GuideListener,
    CryptoOrderTypesAdapter.OnItemClick, CryptoBuySellConfirmationAdapter.OnItemClick {

    lateinit var binding: FragmentCryptoBuySellProBinding
    lateinit var viewModel: CryptoBuySellViewModel
    var buyPrice = 0.0
    var sellPrice = 0.0

    var inputAmount = 0L
    var amountWatcher: UserInputTextWatcher? = null
    var priceWatcher: UserInputTextWatcher? = null
    var limitPriceWatcher: UserInputTextWatcher? = null
    var takeProfitWatcher: UserInputTextWatcher? = null
    var stopLossWatcher: UserInputTextWatcher? = null
    var stopPriceWatcher: UserInputTextWatcher? = null
    var totalWatcher: UserInputTextWatcher? = null
    var lastRefreshTime: Long = 0L

    var cryptoCurrency = "BTC"
    var cryptoCurrencyName = ""
    var currencyCode: String? = null
    var amountToInvest = 0.0
    var assetQuantity = 0.0

    var amountToBeReturned = 0.0
    var useFullBalanceFlow = false
    var orderBookCoachMarkShown = false
    var coachMarkStep = 0

    //market / limit / stop / stop limit
    var orderType = "LIMIT"
    var takeProfitPrice = 0.0
    var stopLossPrice = 0.0
    var stopPrice = 0.0
    var limitPrice = 0.0

    var buyPriceTimestamp: String? = null

    var minBuyAmount: Long = 0
    var maxBuyAmount: Long = 0
    var minSellAmount: Long = 0
    var maxSellAmount = 0.0

    var feePercentage = 0.0
    var isAmendOrder = false
    var isRequestInProgress = false
    var orderId: String? = null
    var redirectScreenName: CryptoTransactionRedirectScreenName? = null

    var defaultCurrency: String? = null

    var entryPoint: String? = null
    var cryptoAmount: String? = null
    var assetName: String? = null
    var assetId: String? = null
    var navGraph: String? = null
    var orderSource: String? = null

    var isInputInQuantity = true

    var orderTypesAdapter: CryptoOrderTypesAdapter? = null

    var bottomSheetDialog: BaseBottomSheetDialog? = null
    var bottomSheetDialog2: BaseBottomSheetDialog? = null

    var isFeeVisible: Boolean = true

    var buySellData: CryptoBuySellDataResponse? = null
    var estimateResponse: EstimateCryptoBuySellProResponse? = null

    var pricePrecision: Int = 0
    var quantityPrecision: Int = 0

    var buyBasePrice = 0.0

    var orderbookGranularity: String? = null

    var isBalanceVisible: Boolean = true

    // Closes this screen and opens the screen the order flow was started from.
    fun redirectAfterTransaction(toastMessage: String?, isErrorToast: Boolean) {
        // Fragment.startActivity throws when the fragment is not attached to a host, so a detached
        // fragment skips the whole redirect.
        if (!isAdded) return

        // finish() only schedules the activity's destruction, so the fragment stays attached and
        // the startActivity calls below still work.
        activity?.finish()

        if (redirectScreenName == CryptoTransactionRedirectScreenName.TRANSACTION_HISTORY_SCREEN) {
            startActivity(
                NewTransactionActivity.newIntent(
                    activity, "asset", null, null, null, false, null, toastMessage, isErrorToast
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else if (redirectScreenName == CryptoTransactionRedirectScreenName.CRYPTO_TRANSACTION_HISTORY_SCREEN) {
            // Unlike the branch above, this one filters the history by "cryptocurrency" and passes
            // the current coin, so it opens on this asset's transactions.
            startActivity(
                NewTransactionActivity.newIntent(
                    activity, "cryptocurrency", cryptoCurrency, null, null, false, null, toastMessage, isErrorToast
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else if (redirectScreenName == CryptoTransactionRedirectScreenName.SIGNALS_SCREEN) {
            startActivity(
                SignalsActivity.createIntent(
                    activity, sharedPreferenceHelper.settings.isTechnicalSignalEnabled
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else {
            // This branch also handles a null redirectScreenName. The crypto home screen gets the
            // coin, its name, the asset id and the toast to show.
            val intent = Intent(activity, CryptoHomeActivity::class.java)
            intent.putExtra("cryptoCurrency", cryptoCurrency)
            intent.putExtra("cryptoCurrencyName", cryptoCurrencyName)
            intent.putExtra("assetId", assetId)
            intent.putExtra("toastMessage", toastMessage)
            intent.putExtra("isErrorToast", isErrorToast)
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance to the front and removes the
            // activities above it, instead of stacking another copy.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    override fun onCoachmarkDismissed() {
        // This flag is persisted and checked before the coach mark is shown, so once dismissed it
        // is not shown again in later sessions.
        sharedPreferenceHelper.samplePreference.setFlag("is_crypto_pro_coachmark_shown")
    }

    fun showSingleButtonDialog(title: String?, subtitle: String?, buttonText: String?, isTransactionFinish: Boolean) {

        if (!isAdded) return

        // The dismiss listener uses this captured binding rather than reading the field later.
        val bind = binding
        val dialog = BaseSingleButtonBottomSheetDialog(
            activity,
            title,
            subtitle,
            buttonText
        )

        // This runs on every dismissal, whether by button, back or an outside touch. The screen
        // closes only when isTransactionFinish is true, and only if the root view's context is an
        // Activity.
        dialog.setOnDismissListener {
            if (isTransactionFinish) {
                (bind.root.context as? Activity)?.finish()
            }
        }

        dialog.show()
    }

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

            // Both buttons only dismiss, so "edit price" just returns the user to the form. If an
            // id is not found, the ?. leaves that button without a listener.
            dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener { dialog.dismiss() }
        }
    }

    fun showOrderBookCoachmark() {

        // The arrow is shown on every call. The coach mark itself is limited to once per fragment
        // instance by the flag below and once overall by the stored preference.
        showView(binding.ivOrderbookArrow)
        if (orderBookCoachMarkShown) return

        val title = resources.getString(R.string.crypto_pro_coackmark_two)
        val description = resources.getString(R.string.crypto_pro_coackmark_two_desc)
        // On the buy side the label reads "next" because another coach-mark step follows there. On
        // the sell side this is the last step.
        val buttonName = resources.getString(
            if (isBuySide()) R.string.next_coachmark else R.string.done_text
        )

        if (!isAdded) return

        if (!sharedPreferenceHelper.samplePreference.isFlagSet("is_crypto_pro_coachmark_shown")) {
            ShowGuide.showGuideWithDefaults(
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

            orderBookCoachMarkShown = true
            // This counter is passed to the next createCoachMarkView call as the current step.
            coachMarkStep += 1
        }
    }

    fun formatBalance(balance: Long, balanceText: String): String {
        val formattedBalance = String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongForLocale(balance))
        return "$balanceText $formattedBalance"
    }

    fun getOrderTypeChipsData(): List<Long>? {
        if (hasNoOrderTypes()) {
            // Amount chips apply only to buys entered as an amount, and percentage chips only to
            // sells entered as a quantity. Every other combination, or no order type matching
            // orderType, returns null.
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
     * Returns 0.0 when the buy/sell data or its balance response has not been loaded.
     */
    fun getAccountBalance(): Double =
        if (buySellData != null && buySellData?.cryptoAccountBalanceResponse != null) {
            buySellData?.cryptoAccountBalanceResponse?.balance!!
        } else {
            0.0
        }

    /**
     * Market orders use the live buyPrice, limit and stop orders use the typed rupiah value, and
     * stop-limit orders use the input amount. An unrecognised orderType yields 0.0.
     */
    fun getActiveAmount() = when {
        isMarketOrder() -> buyPrice
        isLimitOrder() -> parseRupiahInput()
        isStopOrder() -> parseRupiahInput()
        isStopLimitOrder() -> getInputAmount()
        else -> 0.0
    }

    /**
     * Both numbers pass through abs() here, unlike in the take-profit messages. Stop-limit orders
     * reuse the limit-order text.
     */
    fun getStopLossErrorMessage(minValue: Double, stopPrice: Double): String = when {
        isMarketOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_market_desc), abs(minValue), abs(stopPrice))
        isLimitOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_limit_desc), abs(minValue), abs(stopPrice))
        isStopOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_stop_desc), abs(minValue), abs(stopPrice))
        isStopLimitOrder() -> String.format(getString(R.string.stop_loss_doesnt_meet_valid_limit_desc), abs(minValue), abs(stopPrice))
        else -> ""
    }

    fun getTakeProfitErrorMessage(maxValue: Double, takeProfitPrice: Double): String = when {
        isMarketOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_market_desc), maxValue, takeProfitPrice)
        isLimitOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_limit_desc), maxValue, takeProfitPrice)
        isStopOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_stop_desc), maxValue,takeProfitPrice)
        isStopLimitOrder() -> String.format(getString(R.string.take_profit_doesnt_meet_valid_limit_desc), maxValue,takeProfitPrice)
        else ->""
    }

    /**
     * Text that does not parse as a localized number, such as an empty field, is treated as 0.0.
     * Only NumberFormatException is caught.
     */
    fun getAmountInput(): Double = try {
        NumberFormatHelper.parseLocalizedDouble(binding.goldAmountInput.editText.text.toString())
    } catch (e: NumberFormatException) {
        0.0
    }

    companion object {
        val gson = Gson()
    }

}
