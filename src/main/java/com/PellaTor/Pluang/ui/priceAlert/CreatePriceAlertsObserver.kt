/*
 * Feeds results from the create-price-alert screen's data sources into CreatePriceAlertsActivity,
 * with one observer instance per kind number that decides how the untyped value is cast and
 * handled. Kinds 0 and 1 handle the alert-creation result and the learn-more content. Kinds 2 to 7
 * handle current prices and price histories for funds, gold, global stocks, stock indices and
 * crypto. Each of these price branches shows the change from a reference price, writes the current
 * price into tvBalanceValue and stores targetValue, swaps the decimal watcher, and then calls
 * updatePercentageInput and setTargetValueText. State is shared only through the activity:
 * priceEntries is appended by kinds 3, 6 and 7, and globalStockCurrentPrice is written by kind 5
 * before it requests the history that kind 4 reads.
 */
package com.pellator.Pluang.ui.priceAlert

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistory
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.pellator.domain.model.priceAlert.PriceAlertsItemResponse
import com.pellator.domain.utils.DateHelper
import com.pellator.domain.utils.GSSGraphType
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.EntryXComparator
import java.math.BigDecimal
import java.util.Collections

/**
 * The kind number fixes both the expected payload type and the branch taken, so the activity must
 * register each instance on the source whose value type matches that kind.
 */
class CreatePriceAlertsObserver(
    private val activity: CreatePriceAlertsActivity,
    private val kind: Int,
) : Observer<Any> {
    /**
     * Every cast below is unchecked because generics are erased, so a mismatched payload fails
     * only when its data is first used. Loading and other non-Success, non-Error states fall
     * through to empty branches.
     */
    override fun onChanged(it: Any) {
        when (kind) {
            0 -> {
                val state = it as UIState<PriceAlertsItemResponse>
                when (state) {
                    is UIState.Success -> {
                        // A missing message skips the toast, but the follow-up work still runs.
                        state.data?.message?.let { msg ->
                            showDefaultToast(activity, msg)
                        }
                        // On success loading is not hidden here. afterCreatePriceAlert runs in the
                        // activity's lifecycleScope, which cancels it if the activity is destroyed
                        // first.
                        activity.lifecycleScope.launch { afterCreatePriceAlert(activity) }
                    }

                    is UIState.Error -> {
                        activity.hideLoading()
                        // Every Error branch requires a non-null error, because the !! throws
                        // otherwise.
                        activity.showError(state.error!!)
                    }

                    else -> {}
                }
            }

            1 -> {
                val state = it as UIState<PriceAlertLearnMoreResponse>
                when (state) {
                    is UIState.Success -> {
                        // A Success with null data stores null here, replacing any earlier
                        // response.
                        activity.learnMoreResponse = state.data
                    }

                    is UIState.Error -> {
                        // Unlike the other Error branches, this one leaves the loading indicator
                        // untouched.
                        activity.showError(state.error!!)
                    }

                    else -> {}
                }
            }

            2 -> {
                val state =
                    it as UIState<FundPriceHistoryResponse>
                when (state) {
                    is UIState.Success -> {
                        // The history list is required, so a Success without priceHistory throws
                        // here.
                        val priceHistories = state.data?.priceHistory!!
                        val createdAt = state.data?.currentPrice?.createdAt
                        var latestHistory: FundPriceHistory? =
                            null

                        // The search starts at index 1 and takes the first entry dated on a
                        // different day than createdAt. For example, with histories dated [today,
                        // today, yesterday] and createdAt today, it picks index 2. A one-element
                        // list skips the loop.
                        if (priceHistories.size >= 1) {
                            for (i in 1 until priceHistories.size) {
                                if (DateHelper.isSameDay(priceHistories[i].priceStatDate, createdAt).not()
                                ) {
                                    latestHistory = priceHistories[i]
                                    break
                                }
                            }
                        }

                        // If every entry after index 0 shares createdAt's day, index 0 is the
                        // reference instead. After this step, latestHistory is null only for an
                        // empty list.
                        if (latestHistory == null && priceHistories.isNotEmpty()) {
                            latestHistory = priceHistories[0]
                        }

                        // The change runs from the reference closeNav to the current net asset
                        // value, with a missing value counted as 0.0.
                        if (latestHistory != null) {
                            activity.showDifference(
                                DifferenceModel.of(
                                    latestHistory.closeNav,
                                    state.data?.currentPrice?.netAssetValue ?: 0.0
                                )
                            )
                        } else {
                            activity.showDifference(null)
                        }
                        // The NAV is rounded to two places with banker's rounding, so 1234.565
                        // becomes 1234.56 and 1234.575 becomes 1234.58. This rounded value is used
                        // only for display, while targetValue below keeps the unrounded NAV.
                        val current =
                            state.data?.currentPrice?.netAssetValue?.toBigDecimal()
                                ?.setScale(2, BigDecimal.ROUND_HALF_EVEN)
                        val formattedData: String =
                            NumberFormatHelper.formatBigDecimalAmount(
                                current
                            )

                        // A comma in the formatted amount is taken to mean it has a fraction part.
                        // That choice sets the watcher's 2 or 0 decimal places.
                        var hasDecimalParts = formattedData.contains(",")
                        // The previous watcher is detached from the field before a new one
                        // replaces it in decimalTextWatcher. This keeps the field from carrying
                        // more than one stale watcher across repeated updates.
                        activity.decimalTextWatcher?.let {
                            activity.binding.etAmountValue.removeTextChangedListener(
                                it
                            )
                        }
                        activity.binding.etAmountValue.apply {
                            activity.decimalTextWatcher = AssetDecimalTextWatcher(
                                this,
                                if (hasDecimalParts) 2 else 0,
                            )
                        }

                        // With a null currencyType, the balance text is left unchanged.
                        activity.currencyType?.let {
                            if (it.equals("USD", ignoreCase = true)) {
                                activity.binding.apply {
                                    tvBalanceValue.text =
                                        String.format(
                                            activity.getString(R.string.usd_balance_format),
                                            formattedData
                                        )
                                }
                                // The watcher was already built from the comma check above, so
                                // only setTargetValueText sees this false for USD.
                                hasDecimalParts = false
                            } else {
                                activity.binding.apply {
                                    tvBalanceValue.text =
                                        String.format(
                                            activity.getString(R.string.rupiah_balance_format),
                                            formattedData
                                        )
                                }
                            }
                        }

                        // updatePercentageInput and setTargetValueText run after targetValue is
                        // stored, so they can work from the new price. The same order is kept in
                        // every price branch.
                        activity.targetValue = state.data?.currentPrice?.netAssetValue

                        activity.updatePercentageInput()
                        activity.setTargetValueText(hasDecimalParts)
                        activity.hideLoading()
                    }

                    is UIState.Error -> {
                        activity.hideLoading()
                        activity.showError(state.error!!)
                    }

                    else -> {}
                }
            }

            3 -> {
                val state =
                    it as UIState<GoldPriceResponse>

                when (state) {
                    is UIState.Success -> {

                        // The mid price drives the displayed change, the balance text and
                        // targetValue. The appended chart entries supply only the reference price.
                        val azCurrentPrice =
                            state.data?.current?.midPrice

                        // Entries are appended rather than replaced, so anything already in
                        // activity.priceEntries stays and is sorted together with the new points.
                        activity.priceEntries.addAll(
                            Helper.toGoldChartEntries(
                                365,
                                state.data?.history
                            ) as ArrayList<Entry>
                        )

                        val data: List<Entry> = activity.priceEntries
                        if (data.isNotEmpty()) {
                            // After sorting by x, the first entry is the earliest point and
                            // becomes the reference price. If sorting throws, the exception is
                            // logged and the unsorted list is used as is.
                            try {
                                Collections.sort(data, EntryXComparator())
                            } catch (e: Exception) {
                                ErrorLogger.log(e)
                            }
                            // The change is shown only when both the mid price and current are
                            // present, so otherwise showDifference receives null. For example,
                            // with an earliest y of 1000 and a mid price of 1100,
                            // DifferenceModel.of gets (1000.0, 1100.0).
                            activity.showDifference(
                                azCurrentPrice?.let { price ->
                                    state.data?.current?.let {
                                        DifferenceModel.of(
                                            data.first().y.toDouble(),
                                            price.toDouble()
                                        )
                                    }
                                }
                            )
                        } else {
                            activity.showDifference(null)
                        }
                        val formattedData =
                            NumberFormatHelper.formatAmountForLocale(
                                azCurrentPrice.toString()
                            )

                        activity.binding.apply {
                            tvBalanceValue.text =
                                String.format(
                                    activity.getString(R.string.rupiah_balance_format),
                                    formattedData.toString()
                                )
                        }
                        // Gold always uses whole-number input: the watcher gets 0 decimals and
                        // setTargetValueText gets false.
                        activity.targetValue =
                            azCurrentPrice?.toDouble()
                        activity.decimalTextWatcher?.let {
                            activity.binding.etAmountValue.removeTextChangedListener(
                                it
                            )
                        }

                        activity.binding.etAmountValue.apply {
                            activity.decimalTextWatcher = AssetDecimalTextWatcher(
                                this,
                                0,
                            )
                        }
                        activity.updatePercentageInput()
                        activity.setTargetValueText(false)
                        activity.hideLoading()
                    }

                    is UIState.Error -> {
                        activity.hideLoading()
                        activity.showError(state.error!!)
                    }

                    else -> {}
                }
            }

            4 -> {
                val state =
                    it as UIState<Pair<GlobalStockCurrentPriceResponse, GlobalStockPriceHistoryResponse>>

                when (state) {
                    is UIState.Success -> {
                        // Kotlin's nullable String.equals returns false for a null receiver
                        // compared with a non-null string. A null chart state therefore matches
                        // none of the named values and falls into the REGULAR case.
                        val day = state.data?.second?.priceChartState
                        val globalStockGraphType =
                            when {
                                day.equals(
                                    "PRE_MARKET",
                                    ignoreCase = true
                                ) -> GSSGraphType.PRE_MARKET

                                day.equals(
                                    "PRE_AND_REGULAR",
                                    ignoreCase = true
                                ) -> GSSGraphType.PRE_AND_REGULAR

                                // Any value other than PRE_MARKET, PRE_AND_REGULAR and
                                // REGULAR_AND_POST maps to REGULAR. For example, "POST" or an
                                // empty string gives REGULAR, and only "regular_and_post" in any
                                // letter case reaches the else branch.
                                day.equals(
                                    "REGULAR",
                                    ignoreCase = true
                                ) || !day.equals(
                                    "REGULAR_AND_POST",
                                    ignoreCase = true
                                ) -> {
                                    GSSGraphType.REGULAR
                                }

                                else -> {
                                    GSSGraphType.REGULAR_AND_POST
                                }
                            }

                        // Each graph type picks its own previous-day closing price, and
                        // PRE_AND_REGULAR shares the regular-market close with REGULAR.
                        val closePrice =
                            when (globalStockGraphType) {
                                GSSGraphType.PRE_MARKET ->
                                    state.data?.second?.lastDayClosingPriceForPreMarket.toDoubleOrZero()

                                GSSGraphType.PRE_AND_REGULAR, GSSGraphType.REGULAR ->
                                    state.data?.second?.lastDayClosingPriceForRegMarket.toDoubleOrZero()

                                GSSGraphType.REGULAR_AND_POST ->
                                    state.data?.second?.lastDayClosingPriceForPostMarket.toDoubleOrZero()
                            }

                        // The current price comes from the value kind 5 stored, not from the first
                        // half of this pair. If kind 5 has not stored it yet, no change is shown.
                        val currentPrice = activity.globalStockCurrentPrice
                        if (currentPrice != null) {
                            activity.showDifference(
                                DifferenceModel.of(
                                    closePrice,
                                    currentPrice.midPrice
                                )
                            )
                        } else {
                            activity.showDifference(null)
                        }

                        // This branch changes no balance text, targetValue or watcher; kind 5
                        // already set those up.
                        activity.hideLoading()
                    }

                    is UIState.Error -> {
                        activity.showError(state.error!!)
                        activity.hideLoading()
                    }

                    else -> {}
                }
            }

            5 -> {
                val state =
                    it as UIState<GlobalStockCurrentPriceResponse>

                when (state) {
                    is UIState.Success -> {
                        // The price is stored before the history request below, so kind 4 finds it
                        // when the history result arrives.
                        activity.globalStockCurrentPrice = state.data
                        val model = activity.alertData
                        // Without a stock id, no history is requested, and loading is hidden here
                        // because kind 4 will not run to hide it.
                        if (model?.stockId != null) {
                            val id = (model.stockId).toInt()
                            activity.viewModel.getGlobalStockPriceHistory(id, "ONE_DAY")
                        } else {
                            activity.hideLoading()
                        }
                        // The mid price is fixed to 2 decimals before locale formatting. A null
                        // mid price passes null to formatAmountForLocale.
                        val midPrice = state.data?.midPrice
                        val convertedValue =
                            NumberFormatHelper.formatAmountForLocale(
                                midPrice?.let { NumberFormatHelper.formatWithPrecision(it, 2) }
                            )

                        activity.binding.apply {
                            tvBalanceValue.text =
                                String.format(
                                    activity.getString(R.string.usd_balance_format),
                                    convertedValue
                                )
                        }
                        activity.targetValue = state.data?.midPrice
                        activity.decimalTextWatcher?.let {
                            activity.binding.etAmountValue.removeTextChangedListener(
                                it
                            )
                        }

                        activity.binding.etAmountValue.apply {
                            activity.decimalTextWatcher = AssetDecimalTextWatcher(
                                this,
                                2,
                            )
                        }

                        // With a stock id, loading is not hidden here; kind 4 hides it once the
                        // history for this price has been handled.
                        activity.updatePercentageInput()
                        activity.setTargetValueText(true)
                    }

                    is UIState.Error -> {
                        activity.hideLoading()
                        activity.showError(state.error!!)
                    }

                    else -> {}
                }
            }

            6 -> {
                val state =
                    it as UIState<StockIndexPriceResponse>

                when (state) {
                    is UIState.Success -> {

                        // New index chart points are appended to whatever is already in
                        // priceEntries and are then sorted together with it.
                        state.data?.let {
                            it.priceHistory?.let { priceList ->
                                PriceAlertHelper.getChartPricePointEntries(
                                    priceList
                                )
                                    .let {
                                        activity.priceEntries.addAll(it)
                                    }
                            }
                        }

                        // If sorting fails, the stack trace is printed and the list keeps its
                        // current order.
                        try {
                            Collections.sort(activity.priceEntries, EntryXComparator())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val lastPrice =
                            state.data?.currentPrice?.midPrice

                        // With entries present but no last price, showDifference is not called at
                        // all, so the earlier shown change stays. Only an empty list clears it
                        // with null.
                        if (activity.priceEntries.isNotEmpty()) {
                            lastPrice?.let { price ->
                                activity.showDifference(
                                    DifferenceModel.of(
                                        activity.priceEntries[0].y.toDouble(),
                                        price
                                    )
                                )
                            }
                        } else {
                            activity.showDifference(null)
                        }
                        val data =
                            NumberFormatHelper.formatAmountForLocale(
                                lastPrice.toString()
                            )
                        activity.binding.apply {
                            tvBalanceValue.text =
                                String.format(
                                    activity.getString(R.string.usd_balance_format),
                                    data
                                )
                        }
                        activity.targetValue = lastPrice
                        activity.decimalTextWatcher?.let {
                            activity.binding.etAmountValue.removeTextChangedListener(
                                it
                            )
                        }

                        activity.binding.etAmountValue.apply {
                            activity.decimalTextWatcher = AssetDecimalTextWatcher(
                                this,
                                2,
                            )
                        }

                        activity.updatePercentageInput()
                        activity.setTargetValueText(true)

                        activity.hideLoading()
                    }

                    is UIState.Error -> {
                        activity.hideLoading()
                        activity.showError(state.error!!)
                    }

                    else -> {}
                }
            }

            7 -> {
                val state = it as UIState<CryptoPriceHistoryResponse>

                when (state) {
                    is UIState.Success -> {
                        // getCryptoPricePointEntries yields at most one entry here, and a null
                        // result adds nothing.
                        state.data?.let {
                            // Only one entry is added here and the list is not sorted, so index 0
                            // is whichever entry was first in activity.priceEntries.
                            it.priceHistory?.let { priceList ->
                                PriceAlertHelper.getCryptoPricePointEntries(
                                    priceList
                                )
                                    .let { entry ->
                                        if (entry != null) {
                                            activity.priceEntries.add(entry)
                                        }
                                    }
                            }
                        }

                        // pricePrecision controls both the number of digits shown for the price
                        // and whether the input allows decimals.
                        val stampLength = state.data?.pricePrecision
                        val lastPrice =
                            state.data?.currentPrice?.midPrice

                        if (activity.priceEntries.isNotEmpty()) {
                            lastPrice?.let { price ->
                                activity.showDifference(
                                    DifferenceModel.of(
                                        activity.priceEntries[0].y.toDouble(),
                                        price
                                    )
                                )
                            }
                        } else {
                            activity.showDifference(null)
                        }
                        // Digit formatting happens only when both the price and the precision are
                        // present; otherwise formatAmountForLocale receives null.
                        val data =
                            NumberFormatHelper.formatAmountForLocale(
                                lastPrice?.let {
                                    stampLength?.let { length ->
                                        NumberFormatHelper.formatWithPrecision(
                                            it,
                                            length
                                        )
                                    }
                                }
                            )
                        activity.binding.apply {
                            tvBalanceValue.text =
                                String.format(
                                    activity.getString(R.string.rupiah_balance_format),
                                    data
                                )
                        }
                        activity.targetValue = lastPrice
                        // This stays false when pricePrecision is null. In that case the old
                        // watcher is neither removed nor replaced.
                        var dotDigit = false
                        stampLength?.let { x ->
                            activity.decimalTextWatcher?.let {
                                activity.binding.etAmountValue.removeTextChangedListener(
                                    it
                                )
                            }
                            // Any positive precision gives the watcher exactly 2 decimals rather
                            // than the precision itself. For example, a precision of 4 gives a
                            // 2-decimal watcher with dotDigit true, and a precision of 0 gives 0
                            // decimals with dotDigit false.
                            x.toInt().let {
                                if (it > 0) {
                                    activity.binding.etAmountValue.apply {
                                        activity.decimalTextWatcher = AssetDecimalTextWatcher(
                                            this,
                                            2,
                                        )
                                    }
                                } else {
                                    activity.binding.etAmountValue.apply {
                                        activity.decimalTextWatcher = AssetDecimalTextWatcher(
                                            this,
                                            0,
                                        )
                                    }
                                }

                                dotDigit = it > 0
                            }
                        }

                        activity.updatePercentageInput()
                        activity.setTargetValueText(dotDigit)

                        activity.hideLoading()
                    }

                    is UIState.Error -> {
                        activity.hideLoading()
                        activity.showError(state.error!!)
                    }

                    else -> {}
                }
            }

            else -> {
                // Any kind without its own branch ignores the value and only asks the activity to
                // check the current target value.
                activity.validateTargetValue()
            }
        }
    }
}
