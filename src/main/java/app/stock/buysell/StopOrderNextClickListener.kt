/*
 * Checks the stop price entered on a GlobalStockStopOrderFragment against the market bound and,
 * when it passes, opens the next order screen. A buy compares with minPrice and a sell with
 * maxPrice, each widened by minHigherStopPrice. A failing price shows a one-button sheet and
 * tracks the failure. A passing one is stored in the view model and leads to the limit price
 * screen for STOP_LIMIT or to openFragmentWithPrices for STOP.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockStopOrderFragment
import com.pellator.Pluang.utils.replaceFragmentWithAnimation

/**
 * The next button of the stop price input: case 2 of the merged ViewClickDispatcher, lines unchanged
 * but the fragment's isBuyMode() and getUsdValue(), the screen's isBuyMode() and openFragmentWithPrices called as they are written.
 */
class StopOrderNextClickListener(val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
                val t = target as GlobalStockStopOrderFragment
                // Nothing happens once the fragment is detached.
                if (t.isAdded) {
                    var adjustedPrice = if (t.isBuyMode()) t.minPrice else t.maxPrice

                    // A buy stop must exceed minPrice plus minHigherStopPrice: with minPrice 100
                    // and a margin of 0.5, 100.4 is refused and 100.6 passes.
                    if (t.isBuyMode() && t.getUsdValue() <= adjustedPrice + t.minHigherStopPrice) {
                        // If the activity is null this check passes, but the let below then skips,
                        // so no sheet appears.
                        if (t.isAdded &&
                            (t.activity == null || !t.requireActivity().isFinishing)) {
                            var toastMessage = t.getString(R.string.stop_price_below_market_price_desc)
                            t.activity?.let {
                                var headerMessage = t.getString(R.string.stop_price_below_market_price)
                                BaseSingleButtonBottomSheetDialog(it, headerMessage, toastMessage, t.getString(R.string.edit_price))
                                    .show()
                                t.trackOrderEvent(t.getString(R.string.stop_price_below_market_price), false)
                            }
                        }
                    } else if (!t.isBuyMode() && t.getUsdValue() >= adjustedPrice - t.minHigherStopPrice) {
                        // A sell stop must stay below maxPrice minus the margin: with maxPrice 100
                        // and 0.5, 99.5 is refused and 99.4 passes.
                        var message = t.getString(R.string.stop_price_above_market_price_desc)
                        if (t.isAdded &&
                            (t.activity == null || !t.requireActivity().isFinishing)) {
                            t.activity?.let {
                                var title = t.getString(R.string.stop_price_above_market_price)
                                BaseSingleButtonBottomSheetDialog(it, title, message, t.getString(R.string.understood_text))
                                    .show()
                                t.trackOrderEvent(t.getString(R.string.stop_price_above_market_price), false)
                            }
                        }
                    } else {
                        // Stored before the order-type check, so it is set even when the type is
                        // neither STOP_LIMIT nor STOP and nothing else follows.
                        t.viewModel?.amountDouble = t.getUsdValue()

                        // equals on a null order type gives false, so a missing value falls to the
                        // STOP check and then to nothing.
                        if (t.viewModel?.orderTypes?.value.equals("STOP_LIMIT")) {
                            t.trackOrderEvent(null, true)
                            var activity = t.getActivity() as? GlobalStockBuySellActivity
                            activity?.let {
                                var stopPrice = t.getUsdValue()
                                var orderType = it.viewModel.orderTypes?.value
                                var globalStockMode = it.mode
                                var assetName = it.stockSymbol ?: ""
                                var marketPrice = it.previousLimitPrice
                                var assetType = it.viewModel.stockType.name
                                var fullName = it.stockName
                                // The next screen gets the buy or sell balance according to the
                                // host's own mode. It also gets the host's symbol, name, type and
                                // previous limit price.
                                var bVar = if (it.isBuyMode()) it.buyBalance else it.sellBalance
                                replaceFragmentWithAnimation(it, R.id.fragment_container,
                                GlobalStockNewLimitOrderFragment.newInstance(orderType, globalStockMode, stopPrice, assetName, false, marketPrice, assetType, fullName, bVar),
                                "GlobalStockNewLimitOrderFragment", true, true
                                )
                            }
                        } else if (t.viewModel?.orderTypes?.value.equals("STOP")) {
                            t.trackOrderEvent(null, true)
                            var activity = t.getActivity() as? GlobalStockBuySellActivity
                            // Opens with 0.0 as the first price and the stop price as the second;
                            // a host of another type opens nothing.
                            activity?.let { it.openFragmentWithPrices(0.0, t.getUsdValue()) }
                        }
                    }
                }
    }
}
