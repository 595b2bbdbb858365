/*
 * Drives GlobalStockStopOrderFragment's stop-price form from three LiveData sources, with one
 * observer per source chosen by branch. A stock-data success seeds the fragment's buyBackPrice and
 * sellPrice, fills the labels, descriptions and live price row, pre-fills the stop price from
 * signalsData and binds up to four percentage chips. Socket quotes later overwrite the price for
 * the current side and refresh the live row. Text edits only toggle the next button and text
 * colours based on the fragment's USD value.
 */
package app.stock.buysell

import android.text.Editable
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockStopOrderFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.SpecificGlobalStockWrapper
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.model.socket.SocketDataResponse
import app.crypto.overview.MultiActionClickListener
import kotlin.math.abs

/**
 * Observer shared by the stop order screen; [branch] selects the source:
 * 0 = stock data state, 1 = socket price updates, otherwise = edited input text.
 */
class StopOrderObserver(
    @JvmField val fragment: GlobalStockStopOrderFragment,
    @JvmField val branch: Int,
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (branch) {
            0 -> {
                val it = o as UIState<SpecificGlobalStockWrapper>
                // Only Success is handled; Loading and Error emissions change nothing here.
                if (it is UIState.Success) {
                    val data = it.data
                    val buySellData = data?.buySellDataResponse
                    val currentPriceData = buySellData?.globalStockCurrentPrice
                    // Any null link in the chain from data to the current price leaves the price
                    // at 0.0, which the live price row then shows.
                    fragment.buyBackPrice = currentPriceData?.quoteBuyBackPrice ?: 0.0
                    fragment.sellPrice = currentPriceData?.quoteSellPrice ?: 0.0
                    val binding = fragment.binding!!
                    binding.stopPriceTitle.setText(fragment.getString(R.string.set_stop_price))
                    val orderType = fragment.viewModel?.orderTypes?.value
                    // STOP and STOP_LIMIT, in any case, set the same label; any other order type,
                    // or null, leaves the label as it was.
                    if (orderType.equals("STOP", ignoreCase = true)) {
                        binding.stopPriceLabel.setText(fragment.getString(R.string.stop_price))
                    } else if (fragment.viewModel?.orderTypes?.value.equals(
                            "STOP_LIMIT",
                            ignoreCase = true
                        )
                    ) {
                        binding.stopPriceLabel.setText(fragment.getString(R.string.stop_price))
                    }
                    binding.unitInfo.text =
                        fragment.getString(R.string.one_unit_format, fragment.stockSymbol)
                    // Only an exact STOP, ignoring case, uses the stop text, so STOP_LIMIT, other
                    // values and null all get the stop-limit description for the current side.
                    if (fragment.isBuyMode()) {
                        val type = fragment.viewModel?.orderTypes?.value
                        if (type.equals("STOP", ignoreCase = true)) {
                            binding.stopPriceDesc.text =
                                fragment.getString(R.string.buy_stop_price_desc, fragment.stockSymbol)
                        } else {
                            binding.stopPriceDesc.text =
                                fragment.getString(R.string.buy_stop_limit_price_desc, fragment.stockSymbol)
                        }
                    } else {
                        val type = fragment.viewModel?.orderTypes?.value
                        if (type.equals("STOP", ignoreCase = true)) {
                            binding.stopPriceDesc.text =
                                fragment.getString(R.string.sell_stop_price_desc, fragment.stockSymbol)
                        } else {
                            binding.stopPriceDesc.text =
                                fragment.getString(R.string.sell_stop_limit_price_desc, fragment.stockSymbol)
                        }
                    }
                    // The stop price is pre-filled only when signalsData exists; it is rounded to
                    // filterOffset places before locale formatting and replaces whatever the input
                    // held on every success emission.
                    if (fragment.viewModel?.signalsData != null) {
                        val stopPrice = fragment.viewModel?.signalsData?.stopPrice
                        binding.stopPriceInput.setText(NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                stopPrice.toDoubleOrZero(),
                                fragment.filterOffset
                            )
                        ))
                    }
                    // The header is forced to ONLY_DROPDOWN each time stock data succeeds.
                    fragment.viewModel?.transactionHeaderState?.value =
                        TransactionHeaderState.ONLY_DROPDOWN
                    // Buy mode shows sellPrice and sell mode shows buyBackPrice, both at
                    // sharePrecision places, and branch 1 keeps the same pairing.
                    if (fragment.isBuyMode()) {
                        fragment.binding!!.tvLivePrice.text = String.format(
                            fragment.getString(R.string.usd_balance_format),
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    fragment.sellPrice,
                                    fragment.sharePrecision
                                )
                            )
                        )
                    } else {
                        fragment.binding!!.tvLivePrice.text = String.format(
                            fragment.getString(R.string.usd_balance_format),
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    fragment.buyBackPrice,
                                    fragment.sharePrecision
                                )
                            )
                        )
                    }

                    val chipBinding = fragment.binding!!
                    // Chips are read from the view model's current specificStockState value, not
                    // from this emission. No value yields null data and so no
                    // chips.
                    val specificData =
                        fragment.viewModel?.specificStockState?.value?.data
                    val orderTypesResponse = specificData?.buySellDataResponse?.orderTypesResponse
                    val orderTypes = orderTypesResponse?.orderTypes
                    // The chip list is chosen by the fragment's orderType field, matched exactly
                    // and case-sensitively, unlike the view model's order type used above; any
                    // other value gives no chips.
                    val chips = when (fragment.orderType) {
                        "STOP" -> orderTypes?.find { it.value == "STOP" }?.chips ?: emptyList()
                        "STOP_LIMIT" -> orderTypes?.find { it.value == "STOP_LIMIT" }?.chips
                            ?: emptyList()

                        else -> emptyList()
                    }
                    // Chips are bound only when at least four exist, and only the first four are
                    // used; with three or fewer, the chip views keep whatever they showed before.
                    if (chips.size >= 4) {
                        val chipViews = listOf(
                            chipBinding.chipFirst,
                            chipBinding.chipSecond,
                            chipBinding.chipThird,
                            chipBinding.chipFourth
                        )
                        chipViews.forEachIndexed { index, view ->
                            val value = GlobalStockHelper.formatUnits(chips.getOrNull(index)).toInt()
                            // The sign is written explicitly, so -5 becomes "-5" and 3 becomes
                            // "+3"; zero counts as non-negative and shows "+0".
                            view.text =
                                fragment.getString(
                                    R.string.percentage_format,
                                    if (value < 0) "-${abs(value)}" else "+${abs(value)}"
                                )
                            // Each chip gets its own listener carrying the full chip list, its
                            // index and the constant 6.
                            view.setOnClickListener(
                                MultiActionClickListener(fragment, chips, index, 6)
                            )
                        }
                    }
                }
            }

            1 -> {
                val it = o as SocketDataResponse
                val data = it.data
                // An emission without data ends onChanged with no tracking and no update.
                if (data == null) return
                if (data is Exception) {
                    // Socket exceptions are only tracked, and the price fields are not touched.
                    fragment.eventHelper.trackContentDescription("exception_socket_connection", data.localizedMessage)
                } else if (fragment.viewModel?.stockId != null) {
                    // Updates are skipped entirely while stockId is null; otherwise only events
                    // whose name equals the view model's quote key pass, and a null event name
                    // never matches.
                    val key = it.eventName != null && it.eventName == fragment.viewModel?.getQuoteKey()
                    if (key) {
                        (data as? GlobalStockCurrentPriceResponse)?.let { quoteUpdate ->
                            if (quoteUpdate.success) {
                                // Payloads that are not GlobalStockCurrentPriceResponse,
                                // unsuccessful quotes and quotes for which isRefreshDue on their
                                // timestamp is not true are all dropped.
                                if (fragment.viewModel?.isRefreshDue(quoteUpdate.timestamp) == true) {
                                    // Only the field for the current side is replaced. For
                                    // example, in buy mode a quote with sellPrice 12.5 updates
                                    // sellPrice and the live row, while buyBackPrice keeps its
                                    // last value.
                                    if (fragment.isBuyMode()) {
                                        fragment.sellPrice = quoteUpdate.sellPrice
                                        fragment.binding!!.tvLivePrice.text =
                                            fragment.getString(R.string.usd_balance_format).format(
                                                NumberFormatHelper.formatAmountForLocale(
                                                    NumberFormatHelper.formatWithPrecision(
                                                        fragment.sellPrice,
                                                        fragment.sharePrecision
                                                    )
                                                )
                                            )
                                    } else {
                                        fragment.buyBackPrice = quoteUpdate.buyBackPrice
                                        fragment.binding!!.tvLivePrice.text =
                                            fragment.getString(R.string.usd_balance_format).format(
                                                NumberFormatHelper.formatAmountForLocale(
                                                    NumberFormatHelper.formatWithPrecision(
                                                        fragment.buyBackPrice,
                                                        fragment.sharePrecision
                                                    )
                                                )
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val it = o as Editable
                // Validity depends only on getUsdValue(), not on the edited text itself. A value
                // of exactly 0.0 disables the button and marks the text invalid, while any other
                // value, even 0.01, enables it.
                if (fragment.getUsdValue() == 0.0) {
                    fragment.updateTextColors(isValid = false)
                    // isEnabled and isActivated are always set to the same value in both branches.
                    fragment.binding!!.nextButton.apply {
                        this.isEnabled = false
                        isActivated = false
                    }
                } else {
                    fragment.updateTextColors(isValid = true)
                    fragment.binding!!.nextButton.apply {
                        this.isEnabled = true
                        isActivated = true
                    }
                }
            }
        }
    }
}
