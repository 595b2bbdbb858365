/*
 * Holds the use cases and LiveData streams for the stock index buy/sell screen. Each request runs
 * through a use case with a new observer that is built for that call. The $4 observer forwards
 * price quotes to the navigator, $5 writes the socket connection state into
 * socketResponseLiveData, and $6 posts socket price items into socketDataLiveData.
 * StockIndexBuySellObserver attaches $6 when the connection succeeds.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import androidx.lifecycle.MutableLiveData;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.base.SocketConnection;
import com.pellator.domain.model.socket.SocketDataResponse;
import com.pellator.domain.model.socket.SocketResponse;
import com.pellator.domain.usecases.SocketUseCase;
import com.pellator.domain.usecases.assets.stockIndex.CalculateStockIndexPriceUseCase;
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexBuySellDataUseCase;
import com.pellator.domain.usecases.assets.stockIndex.StockIndexBuyUseCase;
import com.pellator.domain.usecases.assets.stockIndex.StockIndexSellUseCase;

public class StockIndexBuySellViewModel extends BaseViewModel<StockIndexBuySellNavigator> {
    public final GetStockIndexBuySellDataUseCase getBuySellDataUseCase;
    public final StockIndexBuyUseCase buyUseCase;
    public final StockIndexSellUseCase sellUseCase;
    public final CalculateStockIndexPriceUseCase calculatePriceUseCase;
    /**
     * StockIndexBuySellObserver also uses socketUseCase directly, both to resend the subscription
     * list and to open the price flowable.
     */
    public final SocketUseCase socketUseCase;

    /**
     * errorLiveData collects failures from the connect single ($5) and from the price flowable
     * ($6).
     */
    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    /**
     * socketDataLiveData is filled with postValue, while socketResponseLiveData is filled with
     * setValue.
     */
    public final MutableLiveData<SocketDataResponse> socketDataLiveData = new MutableLiveData<>();
    public final MutableLiveData<SocketResponse> socketResponseLiveData = new MutableLiveData<>();

    public StockIndexBuySellViewModel(GetStockIndexBuySellDataUseCase getBuySellDataUseCase,
                               StockIndexBuyUseCase buyUseCase,
                               StockIndexSellUseCase sellUseCase,
                               CalculateStockIndexPriceUseCase calculatePriceUseCase,
                               SocketUseCase socketUseCase) {
        this.getBuySellDataUseCase = getBuySellDataUseCase;
        this.buyUseCase = buyUseCase;
        this.sellUseCase = sellUseCase;
        this.calculatePriceUseCase = calculatePriceUseCase;
        this.socketUseCase = socketUseCase;
    }

    /** Asks for a quote of amount units (type BUY or SELL, paid in currency); the result goes to onPriceCalculated. */
    public void calculatePrice(String symbol, String type, double amount, String currency) {
        // Each call builds its own $4, so quotes that overlap each report to the navigator
        // separately.
        calculatePriceUseCase.execute(new StockIndexBuySellViewModel$4(this),
                new CalculateStockIndexPriceUseCase.Params(symbol, type, amount, currency));
    }

    /** Connects the pricing socket; the connection state goes to socketResponseLiveData. */
    public void startSocket() {
        // Only the connection is made here; the subscription to the price event is made by
        // StockIndexBuySellObserver when it receives a connected SocketResponse.
        socketUseCase.executeSingle(socketUseCase.getSocketSingle(SocketConnection.CURRENT_PRICING), new StockIndexBuySellViewModel$5(this));
    }
}
