/*
 * Backs the crypto buy/sell screen with request methods and LiveData outputs that the screen
 * observes. Each method builds its request, often a HashMap of string fields, and starts it
 * through a use case with an RxJava observer. That observer writes the single outcome into the
 * matching MutableLiveData field, or into a shared error field. Order placement, amendment and the
 * order book go through buyUseCase.cryptoRepository wrapped by applySchedulers, while estimates
 * and screen data use their own use case's execute. Sockets are opened with connectSocket and then
 * subscribed with connectToSocket, and their updates land on socketData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell;

import androidx.lifecycle.MutableLiveData;

import app.mapper.ViewUtils;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.base.SocketConnection;
import com.pellator.domain.base.uiStates.UIState;
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest;
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse;
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData;
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse;
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState;
import com.pellator.domain.model.socket.SocketDataResponse;
import com.pellator.domain.model.socket.SocketResponse;
import com.pellator.domain.usecases.SocketUseCase;
import com.pellator.domain.usecases.assets.crypto.BuyCryptoUseCase;
import com.pellator.domain.usecases.assets.crypto.CalculateBuyCryptoUseCase;
import com.pellator.domain.usecases.assets.crypto.CalculateSellCryptoUseCase;
import com.pellator.domain.usecases.assets.crypto.GetCryptoBuySellDataUseCase;

import io.reactivex.observers.DisposableSingleObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class CryptoBuySellViewModel extends BaseViewModel<Object> {
    /**
     * Carries the screen data as a UIState, so one observer sees loading, success and failure; it
     * is written by fetchBuySellData through CryptoBuySellViewModel$1.
     */
    public final MutableLiveData<UIState<CryptoBuySellDataResponse>> buySellDataState = new MutableLiveData<>();
    public final MutableLiveData<EstimateCryptoBuySellResponse> estimateBuyResult = new MutableLiveData<>();
    public final MutableLiveData<EstimateCryptoBuySellResponse> estimateSellResult = new MutableLiveData<>();
    public final MutableLiveData<CryptoBuySellResponse> buyResult = new MutableLiveData<>();
    public final MutableLiveData<EstimateCryptoBuySellResponse> stopLimitResult = new MutableLiveData<>();
    /**
     * Unlike the other order outputs, this is a UIState, because placeProOrder posts Loading
     * before its request and then Success or an error.
     */
    public final MutableLiveData<UIState<EstimateCryptoBuySellProResponse>> proOrderState = new MutableLiveData<>();
    public final MutableLiveData<CryptoBuySellResponse> sellResult = new MutableLiveData<>();
    /**
     * Set by amendOrder through CryptoBuySellViewModel$9 and kept apart from sellResult, so an
     * observer of one never receives the other's response.
     */
    public final MutableLiveData<CryptoBuySellResponse> sellOrderResult = new MutableLiveData<>();
    /**
     * Shared error channel for buyCrypto, sellCrypto and amendOrder; the value alone does not say
     * which of the three failed.
     */
    public final MutableLiveData<ErrorModel> buyError = new MutableLiveData<>();
    /**
     * Shared error channel for calculateBuy, calculateSell and placeStopLimitOrder; placeProOrder
     * reports its failures inside proOrderState instead.
     */
    public final MutableLiveData<ErrorModel> estimateError = new MutableLiveData<>();
    /**
     * Receives failures both from opening a socket and from the topic stream, for any connection.
     */
    public final MutableLiveData<Throwable> socketError = new MutableLiveData<>();
    public final MutableLiveData<SocketDataResponse> socketData = new MutableLiveData<>();
    public final MutableLiveData<SocketResponse> socketResponse = new MutableLiveData<>();
    public final MutableLiveData<TransactionHeaderState> transactionHeaderState = new MutableLiveData<>();
    /**
     * Holds the plain-string value written by setTradeTotal.
     */
    public final MutableLiveData<String> tradeQuantity = new MutableLiveData<>();
    public final MutableLiveData<String> tradeAmount = new MutableLiveData<>();
    /**
     * Receives the connect result for ORDER_BOOK_PRICING only; every other connection's result
     * lands on socketResponse.
     */
    public final MutableLiveData<SocketResponse> orderBookSocketResponse = new MutableLiveData<>();
    /**
     * Written by loadOrderBook: a loading state first, then Success or an error.
     */
    public final MutableLiveData<UIState<CryptoOrderBookData>> orderBookState = new MutableLiveData<>();

    public final GetCryptoBuySellDataUseCase getBuySellDataUseCase;
    public final CalculateBuyCryptoUseCase calculateBuyUseCase;
    public final CalculateSellCryptoUseCase calculateSellUseCase;
    /**
     * Its cryptoRepository serves six of the methods below: buy, sell, stop-limit, pro order,
     * order book and amendment.
     */
    public final BuyCryptoUseCase buyUseCase;
    public final SocketUseCase socketUseCase;
    /**
     * Plain fields starting at 0; this class neither reads nor writes them, so they hold whatever
     * the screen stores.
     */
    public int selectedTabPosition = 0;
    public int selectedOrderTypePosition = 0;

    public CryptoBuySellViewModel(
            GetCryptoBuySellDataUseCase getBuySellDataUseCase,
            CalculateBuyCryptoUseCase calculateBuyUseCase,
            CalculateSellCryptoUseCase calculateSellUseCase,
            BuyCryptoUseCase buyUseCase,
            SocketUseCase socketUseCase) {
        // instances created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
        // The use cases are final, so every request from this view model goes through these same
        // instances.
        this.getBuySellDataUseCase = getBuySellDataUseCase;
        this.calculateBuyUseCase = calculateBuyUseCase;
        this.calculateSellUseCase = calculateSellUseCase;
        this.buyUseCase = buyUseCase;
        this.socketUseCase = socketUseCase;
    }


    /**
     * Places a buy order. The response is set on buyResult, and a failure, converted by
     * ErrorHelper.fromThrowable, is set on buyError.
     */
    public final void buyCrypto(CryptoBuyRequest buyRequest, boolean isUserManualTradeTnCRead) {
        // A new anonymous observer is made per call; its callbacks use setValue, which
        // MutableLiveData only accepts on the main thread.
        final DisposableSingleObserver<CryptoBuySellResponse> mObserver = new DisposableSingleObserver<CryptoBuySellResponse>() {
            @Override
            public void onSuccess(CryptoBuySellResponse resultResponse) {
                buyResult.setValue(resultResponse);
            }

            @Override
            public void onError(Throwable e) {
                buyError.setValue(ErrorHelper.fromThrowable(e));
            }
        };
        // The repository call builds the Single, applySchedulers wraps it, and executeSingle
        // receives both it and mObserver, so the observer gets whichever outcome the Single ends
        // with.
        buyUseCase.executeSingle(buyUseCase.applySchedulers(buyUseCase.cryptoRepository.placeCryptoBuyOrder(buyRequest, isUserManualTradeTnCRead)), mObserver);
    }

    /**
     * Sends the sell request through the repository's previewCryptoBuyOrder. The response is set
     * on sellResult, and failures share buyError with buying.
     */
    public final void sellCrypto(CryptoBuyRequest sellRequest, boolean isUserManualTradeTnCRead) {
        final DisposableSingleObserver<CryptoBuySellResponse> mObserver = new DisposableSingleObserver<CryptoBuySellResponse>() {
            @Override
            public void onSuccess(CryptoBuySellResponse resultResponse) {
                sellResult.setValue(resultResponse);
            }

            @Override
            public void onError(Throwable e) {
                buyError.setValue(ErrorHelper.fromThrowable(e));
            }
        };
        buyUseCase.executeSingle(buyUseCase.applySchedulers(buyUseCase.cryptoRepository.previewCryptoBuyOrder(sellRequest, isUserManualTradeTnCRead)), mObserver);
    }

    /**
     * Requests a buy estimate. transactionType is BUY, and cryptocurrency and quantity are left
     * out when null. subOrderType is put even when null, since HashMap accepts null values, and
     * amount is always sent as text. Example: calculateBuy(150000, "c1", null, "MARKET") sends
     * {transactionType=BUY, cryptocurrency=c1, subOrderType=MARKET, amount=150000}.
     */
    public final void calculateBuy(long amount, String cryptoCurrencyId, String quantity, String subOrderType) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("transactionType", "BUY");
        if (cryptoCurrencyId != null) {
            hashMap.put("cryptocurrency", cryptoCurrencyId);
        }
        if (quantity != null) {
            hashMap.put("quantity", quantity);
        }
        hashMap.put("subOrderType", subOrderType);
        hashMap.put("amount", String.valueOf(amount));

        final DisposableSingleObserver<EstimateCryptoBuySellResponse> mObserver = new DisposableSingleObserver<EstimateCryptoBuySellResponse>() {
            @Override
            public void onSuccess(EstimateCryptoBuySellResponse value) {
                estimateBuyResult.setValue(value);
            }

            @Override
            public void onError(Throwable error) {
                estimateError.setValue(ErrorHelper.fromThrowable(error));
            }
        };
        // Goes through the calculate use case's own execute, with Params wrapping the map. The
        // estimate arrives on estimateBuyResult and a failure on estimateError.
        calculateBuyUseCase.execute(mObserver, new CalculateBuyCryptoUseCase.Params(hashMap));
    }

    /**
     * Same shape as calculateBuy but with transactionType SELL. Here amount is a String and is
     * left out when null, so an estimate can be asked by quantity alone: calculateSell(null, "c1",
     * "0.5", "MARKET") sends {transactionType=SELL, cryptocurrency=c1, quantity=0.5,
     * subOrderType=MARKET}.
     */
    public final void calculateSell(String amount, String cryptoCurrencyId, String quantity, String subOrderType) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("transactionType", "SELL");
        if (cryptoCurrencyId != null) {
            hashMap.put("cryptocurrency", cryptoCurrencyId);
        }
        if (quantity != null) {
            hashMap.put("quantity", quantity);
        }
        hashMap.put("subOrderType", subOrderType);
        if (amount != null) {
            hashMap.put("amount", amount);
        }

        final DisposableSingleObserver<EstimateCryptoBuySellResponse> mObserver = new DisposableSingleObserver<EstimateCryptoBuySellResponse>() {
            @Override
            public void onSuccess(EstimateCryptoBuySellResponse value) {
                estimateSellResult.setValue(value);
            }

            @Override
            public void onError(Throwable error) {
                estimateError.setValue(ErrorHelper.fromThrowable(error));
            }
        };
        // The estimate arrives on estimateSellResult, and errors share estimateError with the buy
        // estimate.
        calculateSellUseCase.execute(mObserver, new CalculateSellCryptoUseCase.Params(hashMap));
    }

    /**
     * Builds a stop-limit order map and sends it through the repository's
     * submitCryptoWalletSettings. The result goes to stopLimitResult and a failure to
     * estimateError. orderType, cryptocurrency and quantity are left out when null, while
     * transactionType and subOrderType are put as given.
     */
    public final void placeStopLimitOrder(String transactionType, long amount, String cryptoCurrencyId, String orderType, double limitPrice, String quantity, String subOrderType, double stopPrice) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (orderType != null) {
            hashMap.put("orderType", orderType);
        }
        // BigDecimal.valueOf goes through Double.toString and toPlainString drops any exponent, so
        // 1.0E7 is sent as 10000000 and 1.0E-5 as 0.000010. Both prices are always present, so 0.0
        // is sent as 0.0.
        hashMap.put("limitPrice", BigDecimal.valueOf(limitPrice).toPlainString());
        hashMap.put("stopPrice", BigDecimal.valueOf(stopPrice).toPlainString());
        hashMap.put("transactionType", transactionType);
        if (cryptoCurrencyId != null) {
            hashMap.put("cryptocurrency", cryptoCurrencyId);
        }
        if (quantity != null) {
            hashMap.put("quantity", quantity);
        }
        hashMap.put("subOrderType", subOrderType);
        // amount is a long, so it is sent even when zero, as "0".
        hashMap.put("amount", String.valueOf(amount));

        final DisposableSingleObserver<EstimateCryptoBuySellResponse> mObserver = new DisposableSingleObserver<EstimateCryptoBuySellResponse>() {
            @Override
            public void onSuccess(EstimateCryptoBuySellResponse value) {
                stopLimitResult.setValue(value);
            }

            @Override
            public void onError(Throwable error) {
                estimateError.setValue(ErrorHelper.fromThrowable(error));
            }
        };
        buyUseCase.executeSingle(buyUseCase.applySchedulers(buyUseCase.cryptoRepository.submitCryptoWalletSettings(hashMap)), mObserver);
    }

    /**
     * Builds the same fields as placeStopLimitOrder plus takeProfitUnitPrice and
     * stopLossUnitPrice, each left out when null, and sends them through the repository's
     * createCryptoWallet.
     */
    public final void placeProOrder(String transactionType, long amount, String cryptoCurrencyId, String orderType, double limitPrice, String quantity, String subOrderType, double stopPrice, String takeProfit, String stopLoss) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (orderType != null) {
            hashMap.put("orderType", orderType);
        }
        hashMap.put("limitPrice", BigDecimal.valueOf(limitPrice).toPlainString());
        hashMap.put("stopPrice", BigDecimal.valueOf(stopPrice).toPlainString());
        hashMap.put("transactionType", transactionType);
        if (cryptoCurrencyId != null) {
            hashMap.put("cryptocurrency", cryptoCurrencyId);
        }
        if (quantity != null) {
            hashMap.put("quantity", quantity);
        }
        hashMap.put("subOrderType", subOrderType);
        if (takeProfit != null) {
            hashMap.put("takeProfitUnitPrice", takeProfit);
        }
        if (stopLoss != null){
            hashMap.put("stopLossUnitPrice", stopLoss);
        }
        hashMap.put("amount", String.valueOf(amount));

        // Loading is posted before the request is handed to executeSingle.
        proOrderState.postValue(new UIState.Loading<>());
        final DisposableSingleObserver<EstimateCryptoBuySellProResponse> mObserver = new DisposableSingleObserver<EstimateCryptoBuySellProResponse>() {
            @Override
            public void onSuccess(EstimateCryptoBuySellProResponse value) {
                proOrderState.setValue(new UIState.Success<>(value));
            }

            @Override
            public void onError(Throwable error) {
                // Failures go into proOrderState through ViewUtils.setError rather than into
                // estimateError, keeping the pro flow in one UIState stream.
                ViewUtils.setError(error, proOrderState);
            }
        };
        buyUseCase.executeSingle(buyUseCase.applySchedulers(buyUseCase.cryptoRepository.createCryptoWallet(hashMap)), mObserver);
    }

    /**
     * Fetches the order book for this order type and coin into orderBookState.
     */
    public final void loadOrderBook(String orderType, String cryptoCurrencyId) {
        // Called before the request is handed off, so whatever state it sets comes ahead of the
        // outcome.
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(orderBookState);
        final DisposableSingleObserver<CryptoOrderBookData> mObserver = new DisposableSingleObserver<CryptoOrderBookData>() {
            @Override
            public void onSuccess(CryptoOrderBookData response) {
                // Success is published with postValue, which may be called from any thread.
                orderBookState.postValue(new UIState.Success<>(response));
            }

            @Override
            public void onError(Throwable e) {
                ViewUtils.postError(e, orderBookState);
            }
        };

        buyUseCase.executeSingle(buyUseCase.applySchedulers(buyUseCase.cryptoRepository.getCryptoOrderBook(orderType, cryptoCurrencyId)), mObserver);
    }

    /**
     * Loads balance, accounts, price and order types for the coin; the outcome is posted to
     * buySellDataState, after a Loading state.
     */
    public final void fetchBuySellData(String cryptoCurrency, String orderSide, String orderType) {
        // Set before the request starts, so this state precedes whatever CryptoBuySellViewModel$1
        // publishes.
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(buySellDataState);
        // Params takes orderType before orderSide, the reverse of this method's parameter order;
        // keep that order when editing either side.
        getBuySellDataUseCase.execute(new CryptoBuySellViewModel$1(this),
                new GetCryptoBuySellDataUseCase.Params(cryptoCurrency, orderType, orderSide));
    }

    /**
     * Connects the socket of this connection; the connected state arrives on socketResponse, or on
     * orderBookSocketResponse for the order book.
     */
    public final void connectSocket(SocketConnection connection) {
        // The connection goes both to the Single and to CryptoBuySellViewModel$10, which uses it
        // to choose between orderBookSocketResponse and socketResponse.
        socketUseCase.executeSingle(socketUseCase.getSocketSingle(connection), new CryptoBuySellViewModel$10(this, connection));
    }

    /** Subscribes to the topics on a connected socket; each update is posted to socketData. */
    public final void connectToSocket(ArrayList<String> topics, SocketConnection connection) {
        // A Flowable rather than a Single: CryptoBuySellViewModel$11 receives every update on
        // these topics until an error or completion.
        socketUseCase.executeFlowable(socketUseCase.getSocketFlowable(topics, connection), new CryptoBuySellViewModel$11(this));
    }

    /**
     * Hands the topic list and connection to socketUseCase.sendSocketList. No observer is
     * attached, so nothing in this method publishes to any LiveData, and the outcome is not
     * reported here.
     */
    public final void unsubscribeSocket(ArrayList<String> topics, SocketConnection connection) {
        socketUseCase.sendSocketList(topics, connection);
    }

    /** Sets the trade total that a sell starts from. */
    public final void setTradeTotal(BigDecimal total) {
        // toPlainString keeps the text free of exponent form, so new BigDecimal("1E-8") is stored
        // as 0.00000001. A null total throws NullPointerException, and setValue requires the main
        // thread.
        tradeQuantity.setValue(total.toPlainString());
    }

    /**
     * Changes an open order; the changed order arrives on sellOrderResult, a failure on buyError.
     */
    public final void amendOrder(CryptoBuyRequest request, String orderId) {
        // Failures share buyError with buyCrypto and sellCrypto.
        buyUseCase.executeSingle(buyUseCase.applySchedulers(buyUseCase.cryptoRepository.amendCryptoOrder(request, orderId)),
                new CryptoBuySellViewModel$9(this));
    }

}
