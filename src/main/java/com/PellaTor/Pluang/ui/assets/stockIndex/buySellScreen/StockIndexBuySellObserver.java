/*
 * Reacts to LiveData updates for the stock index buy/sell screen by changing the activity's fields
 * and views directly. When the pricing socket reports a connection, the observer sends the old
 * subscription list through sendSocketList if it has entries. It then replaces that list with one
 * holding only transactionSocketEvent and opens a price flowable, and StockIndexBuySellViewModel$6
 * posts each item of that flowable into the view model's socketDataLiveData. When a price update
 * arrives, the observer stores sellPrice and buyBackPrice on the activity, shows the price that
 * fits the current mode, and recomputes the estimate.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import androidx.lifecycle.Observer;

import com.PellaTor.R;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.base.SocketConnection;
import com.pellator.domain.model.assets.stockIndex.StockIndexCurrentPriceResponse;
import com.pellator.domain.model.socket.SocketDataResponse;
import com.pellator.domain.model.socket.SocketResponse;
import com.pellator.domain.usecases.SocketUseCase;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One Observer class serves three LiveData streams. kind picks the handler: 0
 * recomputes the estimate, 1 handles socket connection results, and any other value handles socket
 * price data.
 */
public final class StockIndexBuySellObserver implements Observer {
    /**
     * kind is fixed at construction and picks the switch branch in onChanged; the casts of obj in
     * the branches only hold if kind matches the stream this instance observes.
     */
    public final int kind;
    public final StockIndexBuySellActivity activity;

    public StockIndexBuySellObserver(StockIndexBuySellActivity stockIndexBuySellActivity, int kind) {
        this.kind = kind;
        this.activity = stockIndexBuySellActivity;
    }

    @Override
    public final void onChanged(final Object obj) {
        StockIndexBuySellActivity stockIndexBuySellActivity = this.activity;
        switch (this.kind) {
            case 0:
                // obj is ignored here; the estimate is rebuilt from the activity's current mode
                // and currency.
                stockIndexBuySellActivity.updateEstimatedValue(stockIndexBuySellActivity.isBuyMode(), stockIndexBuySellActivity.isIdrCurrency());
                return;
            case 1:
                SocketResponse socketResponse = (SocketResponse) obj;
                if (socketResponse.isConnected()) {
                    // A null or empty previous list is skipped; otherwise it is sent on the
                    // CURRENT_PRICING connection before the list is replaced.
                    ArrayList<String> arrayList = stockIndexBuySellActivity.subscribedEvents;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        stockIndexBuySellActivity.viewModel.socketUseCase.sendSocketList(stockIndexBuySellActivity.subscribedEvents, SocketConnection.CURRENT_PRICING);
                    }
                    // The list is rebuilt on every connected result with only
                    // transactionSocketEvent, so repeated connections do not make it grow.
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    stockIndexBuySellActivity.subscribedEvents = arrayList2;
                    arrayList2.add(stockIndexBuySellActivity.transactionSocketEvent);
                    StockIndexBuySellViewModel stockIndexBuySellViewModel = stockIndexBuySellActivity.viewModel;
                    SocketUseCase socketUseCase = stockIndexBuySellViewModel.socketUseCase;
                    socketUseCase.executeFlowable(socketUseCase.getSocketFlowable(stockIndexBuySellActivity.subscribedEvents, SocketConnection.CURRENT_PRICING), new StockIndexBuySellViewModel$6(stockIndexBuySellViewModel));
                    return;
                }
                // A failed result with no error attached is ignored; one with an error is tracked
                // as exception_socket_connection with its localized message.
                Throwable error = socketResponse.getError();
                if (error != null) {
                    stockIndexBuySellActivity.eventTracker.trackContentDescription("exception_socket_connection", error.getLocalizedMessage());
                    return;
                }
                return;
            default:
                SocketDataResponse socketDataResponse = (SocketDataResponse) obj;
                Object payload = socketDataResponse.data;
                // A null payload is dropped, and an Exception payload is tracked without touching
                // the prices or views.
                if (payload != null) {
                    if (payload instanceof Exception) {
                        stockIndexBuySellActivity.eventTracker.trackContentDescription("exception_socket_connection", ((Throwable) payload).getLocalizedMessage());
                        return;
                    }
                    if (socketDataResponse.getEventName() != null) {
                        // Only items whose event name equals transactionSocketEvent are read, and
                        // a null name ends here; the cast below assumes that event always carries
                        // a StockIndexCurrentPriceResponse.
                        if (socketDataResponse.getEventName().equals(stockIndexBuySellActivity.transactionSocketEvent)) {
                            StockIndexCurrentPriceResponse stockIndexCurrentPriceResponse = (StockIndexCurrentPriceResponse) socketDataResponse.data;
                            // A response with getSuccess() false leaves the stored prices and the
                            // price text as they were.
                            if (stockIndexCurrentPriceResponse.getSuccess()) {
                                stockIndexCurrentPriceResponse.getTimestamp();
                                stockIndexBuySellActivity.sellPrice = stockIndexCurrentPriceResponse.getSellPrice();
                                stockIndexBuySellActivity.buyBackPrice = stockIndexCurrentPriceResponse.getBuyBackPrice();
                                // Both prices are stored whatever the mode; buy mode shows
                                // sellPrice and sell mode shows buyBackPrice, each formatted with
                                // usd_balance_format.
                                if (stockIndexBuySellActivity.isBuyMode()) {
                                    stockIndexBuySellActivity.binding.currentPriceText.setText(String.format(stockIndexBuySellActivity.getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(stockIndexCurrentPriceResponse.getSellPrice()))));
                                } else {
                                    stockIndexBuySellActivity.binding.currentPriceText.setText(String.format(stockIndexBuySellActivity.getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(stockIndexCurrentPriceResponse.getBuyBackPrice()))));
                                }
                                // This runs after both prices are stored on the activity.
                                stockIndexBuySellActivity.updateEstimatedValue(stockIndexBuySellActivity.isBuyMode(), stockIndexBuySellActivity.isIdrCurrency());
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
