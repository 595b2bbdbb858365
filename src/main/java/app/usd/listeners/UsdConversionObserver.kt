/*
 * Drives the USD and IDR conversion screen from LiveData emissions, all routed through one
 * onChanged that branches on the id fixed at construction. The page-load branch shows or hides the
 * loading, content and bottom areas. On success it builds a decimal-limited text watcher for each
 * amount field, registers two more instances of this class on their editableValue streams, and
 * stores the price response, balances and chosen rate on the activity. The two edit branches read
 * those activity fields to write the other amount, and they write nothing while
 * currentPriceResponse or lastSelectedAmount is null. The forex-price branch toggles the
 * activity's loading state and opens the confirmation screen on success.
 */
package app.usd.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.usd.UsdBuySellConfirmationActivity
import com.pellator.Pluang.ui.wallet.usd.UsdConversionClickListener
import com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse
import com.pellator.domain.model.wallet.usd.UsdBuySellActivityDataResponse
import com.pellator.domain.model.wallet.usd.WalletConversionEventType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.math.BigDecimal

/**
 * Each instance serves one LiveData, chosen by handlerId: 0 loads the page data, 1 handles the
 * forex price result, 2 reacts to edits in etFirstValue, and any other id reacts to edits in etSecondValue. The casts
 * inside are unchecked, so an id paired with the wrong LiveData type fails with
 * ClassCastException.
 */
class UsdConversionObserver(private val activity: UsdIdrConversionActivity, private val handlerId: Int) :
    Observer<Any?> {
    /**
     * The emitted value is cast only by handlers 0 and 1. The two edit branches ignore it and read
     * the current text of the amount fields directly.
     */
    override fun onChanged(value: Any?) {
        when (handlerId) {
            0 -> {
                val value = value as UIState<UsdBuySellActivityDataResponse>
                when (value) {
                    is UIState.Error -> {
                        // On error all three areas are hidden, so the page shows nothing apart
                        // from the optional toast below.
                        val binding = activity.binding
                        binding.loadingView.hideView()
                        binding.contentLayout.hideView()
                        binding.bottomLayout.hideView()
                        val errorModel = ErrorHelper.fromThrowable(value.error)
                        // The toast appears only when the parsed error has a non-zero statusCode.
                        // With statusCode 0 the page is left blank with no message.
                        if (errorModel.statusCode != 0) {
                            showCustomToast(
                                100,
                                activity, errorModel.errorMessage
                            )
                        }
                    }

                    is UIState.Loading -> {
                        val binding = activity.binding
                        // While loading, only the spinner is visible. Content and the bottom bar
                        // stay hidden until a Success arrives.
                        binding.loadingView.showView()
                        binding.contentLayout.hideView()
                        binding.bottomLayout.hideView()
                    }

                    is UIState.Success -> {
                        val binding = activity.binding
                        binding.loadingView.hideView()
                        binding.contentLayout.showView()
                        binding.bottomLayout.showView()
                        // A Success with a null payload has already shown contentLayout and bottomLayout, but sets up no
                        // watchers, balances or rate.
                        value.value?.let { responseData ->
                            val firstDecimalLength: Int
                            val secondDecimalLength: Int
                            // In IDR_TO_USD the first field etFirstValue holds whole rupiah and etSecondValue holds USD
                            // with two decimals. In the other direction the places are swapped.
                            if (activity.type.orEmpty().contains(
                                    "IDR_TO_USD",
                                    false
                                )
                            ) {
                                firstDecimalLength = 0
                                secondDecimalLength = 2
                            } else {
                                firstDecimalLength = 2
                                secondDecimalLength = 0
                            }
                            // Focus and the soft keyboard go to etFirstValue, the field whose
                            // edits drive handler 2.
                            binding.etFirstValue.requestFocus()
                            showSoftKeyboard(activity, binding.etFirstValue)
                            // The watcher is kept on the activity because handlers 2 and 3 remove
                            // and re-add it by this same reference. removeTextChangedListener only
                            // detaches the exact instance that was added.
                            val idrFormatter = AssetDecimalTextWatcher(binding.etFirstValue, firstDecimalLength)
                            activity.firstValueWatcher = idrFormatter
                            binding.etFirstValue.addTextChangedListener(idrFormatter)
                            // Edits in etFirstValue go to handler 2, which rewrites etSecondValue. Edits in it go to
                            // handler 3, which rewrites etFirstValue.
                            activity.firstValueWatcher?.editableValue?.observe(
                                activity,
                                UsdConversionObserver(
                                    activity,
                                    2
                                )
                            )
                            val usdFormatter = AssetDecimalTextWatcher(binding.etSecondValue, secondDecimalLength)
                            activity.secondValueWatcher = usdFormatter
                            binding.etSecondValue.addTextChangedListener(usdFormatter)
                            activity.secondValueWatcher?.editableValue?.observe(
                                activity,
                                UsdConversionObserver(
                                    activity,
                                    3
                                )
                            )
                            // Handlers 2 and 3 were registered just above but stay idle until
                            // currentPriceResponse is set here and lastSelectedAmount is set in
                            // the rate block below. An emission arriving before then leaves the
                            // other field unchanged.
                            activity.currentPriceResponse = responseData.usdCurrentPriceResponse
                            activity.setMinimumConversionText()
                            // Both accounts stay null when accountBalanceResponse is null. The USD
                            // balance text below then falls back to 0.0.
                            activity.usdAccount = responseData.accountBalanceResponse?.usdAccount
                            activity.cashAccount = responseData.accountBalanceResponse?.cashAccount
                            // A missing forexFeeDetails or percentage gives 0.0, which fails the >
                            // 0 test and hides both the label and the info icon. The same 0.0
                            // default is used in the conversions of handlers 2 and 3.
                            val feePercentage: Double = activity.forexFeeDetails?.feePercentage ?: 0.0
                            // The fee label needs both a positive percentage and non-empty label
                            // text. The ivFeeInfo icon also needs info to be present.
                            if (feePercentage > 0 &&
                                activity.forexFeeDetails?.conversionLabelText.isNullOrEmpty().not()
                            ) {
                                // Without info, the label text is still set below, but the icon is
                                // hidden and gets no click listener.
                                if (activity.forexFeeDetails?.info != null) {
                                    binding.ivFeeInfo.showView()
                                    binding.ivFeeInfo.setOnClickListener(
                                        UsdConversionClickListener(
                                            activity,
                                            2
                                        )
                                    )
                                } else {
                                    binding.ivFeeInfo.hideView()
                                }
                                binding.tvFeeLabel.text = activity.forexFeeDetails?.conversionLabelText ?: ""
                            } else {
                                binding.tvFeeLabel.hideView()
                                binding.ivFeeInfo.hideView()
                            }
                            // The two directions swap which side each label, flag, balance (tvFirstBalance, tvSecondBalance)
                            // and currency sign (tvFirstCurrency, tvSecondCurrency) shows.
                            if (activity.type.orEmpty().contains(
                                    "IDR_TO_USD",
                                    false
                                )
                            ) {
                                binding.tvFirstWallet.text =
                                    activity.getString(R.string.idr_cash)
                                binding.tvSecondWallet.text =
                                    activity.getString(R.string.usd_cash)
                                binding.ivFirstFlag.setImageResource(R.drawable.ic_flag_active_indonesia)
                                binding.ivSecondFlag.setImageResource(R.drawable.ic_us_flag)
                                // The rupiah balance comes from the activity's
                                // getTotalCashBalance, turned into a string before locale
                                // formatting.
                                binding.tvFirstBalance.text = String.format(
                                    activity.getString(R.string.balance_rupiah_format),
                                    NumberFormatHelper.formatAmountForLocale(
                                        activity.getTotalCashBalance().toString()
                                    )
                                )
                                // A null usdAccount or balance shows as a zero USD balance.
                                binding.tvSecondBalance.text =
                                    String.format(
                                        activity.getString(R.string.balance_usd_format),
                                        NumberFormatHelper.formatBigDecimalAmount(
                                            BigDecimal.valueOf(
                                                NumberFormatHelper.roundToTwoDecimals(
                                                    activity.usdAccount?.balance ?: 0.0,
                                                    0
                                                )
                                            )
                                        )
                                    )
                                binding.tvRate.text = StringBuilder().append(
                                    activity.getString(R.string.dollar_to_rp)
                                ).append(
                                    responseData.usdCurrentPriceResponse?.let {
                                        // In IDR_TO_USD the sell price becomes lastSelectedAmount,
                                        // the rate that handlers 2 and 3 use and that handler 1
                                        // sends as unitPrice. If usdCurrentPriceResponse is null,
                                        // lastSelectedAmount keeps its previous value.
                                        activity.lastSelectedAmount = it.sellPrice
                                        NumberFormatHelper.formatLongForLocale(
                                            it.sellPrice
                                        )
                                    }
                                ).toString()
                                binding.tvFirstCurrency.text = activity.getString(R.string.rupiah_sign)
                                binding.tvSecondCurrency.text = activity.getString(R.string.dollar_sign)
                            } else {
                                binding.tvFirstWallet.text =
                                    activity.getString(R.string.usd_cash)
                                binding.tvSecondWallet.text =
                                    activity.getString(R.string.idr_cash)
                                binding.ivFirstFlag.setImageResource(R.drawable.ic_us_flag)
                                binding.ivSecondFlag.setImageResource(R.drawable.ic_flag_active_indonesia)
                                binding.tvSecondBalance.text = String.format(
                                    activity.getString(R.string.balance_rupiah_format),
                                    NumberFormatHelper.formatAmountForLocale(
                                        activity.getTotalCashBalance().toString()
                                    )
                                )
                                binding.tvFirstBalance.text =
                                    String.format(
                                        activity.getString(R.string.balance_usd_format),
                                        NumberFormatHelper.formatBigDecimalAmount(
                                            BigDecimal.valueOf(
                                                NumberFormatHelper.roundToTwoDecimals(
                                                    activity.usdAccount?.balance ?: 0.0,
                                                    0
                                                )
                                            )
                                        )
                                    )
                                binding.tvRate.text = StringBuilder().append(
                                    activity.getString(R.string.dollar_to_rp)
                                ).append(
                                    responseData.usdCurrentPriceResponse?.let {
                                        // In the other direction the buy-back price becomes the
                                        // rate instead.
                                        activity.lastSelectedAmount =
                                            it.buyBackPrice
                                        NumberFormatHelper.formatLongForLocale(
                                            it.buyBackPrice
                                        )
                                    }
                                ).toString()
                                binding.tvSecondCurrency.text = activity.getString(R.string.rupiah_sign)
                                binding.tvFirstCurrency.text = activity.getString(R.string.dollar_sign)
                            }
                        }
                    }

                }

            }

            1 -> {
                val value = value as UIState<CalculateForexPriceResponse>
                when (value) {
                    is UIState.Error -> {
                        // Loading is toggled through the activity here, not through the page views
                        // that handler 0 uses.
                        activity.hideLoading()
                        val errorModel = ErrorHelper.fromThrowable(value.error)
                        // Same toast rule as handler 0, but no views are hidden, so the entered
                        // amounts stay on screen.
                        if (errorModel.statusCode != 0) {
                            showCustomToast(
                                100,
                                activity, errorModel.errorMessage
                            )
                        }
                    }

                    is UIState.Loading -> {
                        activity.showLoading()
                    }

                    is UIState.Success -> {
                        activity.hideLoading()
                        // A Success with a null payload only hides the loading state and does not
                        // navigate.
                        value.value?.let { responseData ->
                            val intent = Intent(activity, UsdBuySellConfirmationActivity::class.java)
                            // The confirmation screen receives the price result, title, direction,
                            // chosen rate, serialized event type, both raw prices and the second
                            // wallet label.
                            intent.putExtra("data", responseData)
                            intent.putExtra("title", activity.pageTitle)
                            intent.putExtra("type", activity.type)
                            // unitPrice is whichever price handler 0 stored, sellPrice or
                            // buyBackPrice, so it follows the direction.
                            intent.putExtra("unitPrice", activity.lastSelectedAmount)
                            // The event type travels as a JSON string produced by Gson through the
                            // instrumentation wrapper, not as an object extra.
                            intent.putExtra(
                                "wallet_event_response",
                                GsonInstrumentation.toJson(
                                    Gson(),
                                    activity.conversionEventType,
                                    WalletConversionEventType::class.java
                                )
                            )
                            intent.putExtra("buyBackPrice", activity.currentPriceResponse?.buyBackPrice)
                            intent.putExtra("sellPrice", activity.currentPriceResponse?.sellPrice)
                            // walletSecond is read from the label text that handler 0 set, so it
                            // names the wallet on the second side for the current direction.
                            intent.putExtra("walletSecond", activity.binding.tvSecondWallet.text.toString())
                            activity.startActivity(intent)
                        }
                    }

                }
            }

            2 -> {
                // The direction is re-read from activity.type on every emission rather than
                // cached.
                val conversionTypeCondition: Boolean =
                    activity.type.orEmpty().contains("IDR_TO_USD", false)
                with(activity.binding) {
                    // The etSecondValue watcher is detached while it is filled from code. Otherwise the setText
                    // would trigger handler 3, which writes back into etFirstValue, and the two fields would
                    // keep rewriting each other. It is re-attached at the end.
                    this.etSecondValue.removeTextChangedListener(activity.secondValueWatcher)
                    if (conversionTypeCondition) {
                        // When either guard value is null nothing is written, but the watcher
                        // removed above is still re-attached at the end.
                        if ((activity.currentPriceResponse != null) && (activity.lastSelectedAmount != null)) {
                            // In this direction the typed value in etFirstValue is rupiah, parsed
                            // after normalizeDecimalInput.
                            val idrValue =
                                NumberFormatHelper.normalizeDecimalInput(this.etFirstValue.text.toString()).toDouble()
                            val percentage = activity.forexFeeDetails?.feePercentage ?: 0.0
                            // The result is floored to whole cents with floor(x * 100) / 100. For
                            // example, 3.4567 becomes 345.67, then 345, then 3.45, so the USD
                            // shown never rounds up.
                            val unitPrice =
                                Math.floor(
                                    safeDivide(
                                        activity.lastSelectedAmount!!.toDouble(),
                                        safeDivide((percentage + 100) * 0.01, idrValue)
                                    ) * 100
                                ) / 100
                            this.etSecondValue.setText(
                                NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(unitPrice)
                                )
                            )

                            // The minimum is checked against the computed USD amount. A null
                            // forexMinimumBuyThreshold falls back to 5.0.
                            if (unitPrice >= (activity.currentPriceResponse?.forexMinimumBuyThreshold ?: 5.0)) {
                                activity.enableContinueButton()
                            } else {
                                activity.setMinimumConversionText()
                            }
                        }
                    } else {
                        if ((activity.currentPriceResponse != null) && (activity.lastSelectedAmount != null)) {
                            // The typed USD value times the rate, minus the fee share, is floored
                            // to whole rupiah. For example, with 1.5 USD, a rate of 15555 and a
                            // 0.5 fee: 23332.5 - 116.6625 = 23215.8375, which becomes 23215.
                            val usdValue =
                                NumberFormatHelper.normalizeDecimalInput(this.etFirstValue.text.toString()).toDouble()
                            this.etSecondValue.setText(
                                NumberFormatHelper.formatLongForLocale(
                                    Math.floor(
                                        (usdValue.times(
                                            activity.lastSelectedAmount!!
                                        ))
                                            .minus(
                                                (usdValue.times(
                                                    activity.lastSelectedAmount!!
                                                )).times(
                                                    activity.forexFeeDetails?.feePercentage ?: 0.0
                                                ).div(100)
                                            )
                                    ).toLong()
                                )
                            )
                            // Here the minimum is checked against the typed USD value, re-parsed
                            // from etFirstValue. A null forexMinimumSellThreshold falls back to
                            // 0.01.
                            if (NumberFormatHelper.normalizeDecimalInput(
                                    this.etFirstValue.text.toString()
                                ).toDouble() >= (activity.currentPriceResponse?.forexMinimumSellThreshold ?: 0.01)
                            ) {
                                activity.enableContinueButton()
                            } else {
                                activity.setMinimumConversionText()
                            }
                        }
                    }
                    // The watcher is re-attached after all writes, so later user edits in
                    // etSecondValue reach handler 3 again.
                    this.etSecondValue.addTextChangedListener(activity.secondValueWatcher)
                }

            }

            else -> {
                val conversionTypeCondition: Boolean =
                    activity.type.orEmpty().contains("IDR_TO_USD", false)
                with(activity.binding) {
                    // The etFirstValue watcher is detached here for the same reason, so that writing it does
                    // not start handler 2 again.
                    this.etFirstValue.removeTextChangedListener(activity.firstValueWatcher)
                    if (conversionTypeCondition) {
                        if (activity.currentPriceResponse != null && activity.lastSelectedAmount != null) {
                            // In IDR_TO_USD the second field holds USD. The rupiah total is that
                            // value times the rate, plus the fee share, rounded up.
                            val usdValue =
                                NumberFormatHelper.normalizeDecimalInput(this.etSecondValue.text.toString()).toDouble()
                            val totalInUsd: Double = usdValue.times(activity.lastSelectedAmount!!)
                            val percentage = activity.forexFeeDetails?.feePercentage ?: 0.0

                            // For example, with 2.33 USD, a rate of 15123 and a 1 fee: 35236.59 +
                            // 352.3659 = 35588.9559, which becomes 35589. This rounds up, while
                            // handler 2 rounds its result down.
                            this.etFirstValue.setText(
                                NumberFormatHelper.formatLongForLocale(
                                    Math.ceil(totalInUsd.plus((percentage).div(100).times(totalInUsd)))
                                        .toLong()
                                )
                            )

                            // The minimum is checked against the typed USD value, with the same
                            // 5.0 default as handler 2.
                            if (NumberFormatHelper.normalizeDecimalInput(
                                    this.etSecondValue.text.toString()
                                ).toDouble() >= (activity.currentPriceResponse?.forexMinimumBuyThreshold ?: 5.0)
                            ) {
                                activity.enableContinueButton()
                            } else {
                                activity.setMinimumConversionText()
                            }
                        }
                    } else {
                        if (activity.currentPriceResponse != null && activity.lastSelectedAmount != null) {
                            // In the other direction the second field holds rupiah, and the USD
                            // for the first field is computed from it.
                            val idrValue =
                                NumberFormatHelper.normalizeDecimalInput(this.etSecondValue.text.toString()).toDouble()
                            val percentage = activity.forexFeeDetails?.feePercentage ?: 0.0
                            // The fee enters as (100 - percentage) * 0.01, and the result is
                            // rounded up to cents. For example, 3.4512 becomes 345.12, then 346,
                            // then 3.46. The null fallback inside is not reached, because the
                            // guard above already requires lastSelectedAmount.
                            val unitPrice =
                                Math.ceil(
                                    safeDivide(
                                        activity.lastSelectedAmount?.toDouble().toDoubleOrZero(),
                                        safeDivide((100 - percentage) * 0.01, idrValue)
                                    ) * 100
                                ) / 100

                            this.etFirstValue.setText(
                                NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(unitPrice)
                                )
                            )
                            // The minimum is checked against the computed USD, with the same 0.01
                            // default as the sell check in handler 2.
                            if (unitPrice >= (activity.currentPriceResponse?.forexMinimumSellThreshold ?: 0.01)) {
                                activity.enableContinueButton()
                            } else {
                                activity.setMinimumConversionText()
                            }
                        }
                    }
                    // Re-attaching etFirstValue's watcher lets later user edits there reach
                    // handler 2 again.
                    this.etFirstValue.addTextChangedListener(activity.firstValueWatcher)
                }
            }
        }
    }


}
