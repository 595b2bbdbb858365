/*
 * Turns a raw Socket.IO message into a SocketDataResponse and pushes it into an RxJava
 * FlowableEmitter. Each listener is bound to one event name. On each call it reads the first
 * argument as JSON, picks a model class by matching substrings of that name, parses the JSON with
 * Gson through the New Relic wrapper, and emits the name together with the result.
 */
package app.socket.listeners;

import app.callbacks.ScrollRefreshSocketLoginCallbacks;

import com.pellator.data.repository.AppRepositoryImpl;
import com.pellator.data.socket.SocketManager;
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse;
import com.pellator.domain.model.assets.stock.globalStock.TurnoverVolumeLiveResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexCurrentPriceResponse;
import com.pellator.domain.model.socket.SocketData;
import com.pellator.domain.model.socket.SocketDataResponse;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.reactivex.FlowableEmitter;
import io.socket.emitter.Emitter;

public final class SocketDataListener implements Emitter.Listener {
    public final SocketManager socketManager;
    public final String event;

    public SocketDataListener(SocketManager socketManager, String event) {
        this.socketManager = socketManager;
        this.event = event;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        SocketManager socketManager = this.socketManager;
        String event = this.event;
        // An empty args array throws ArrayIndexOutOfBoundsException, and a null first element
        // throws NullPointerException, before anything is emitted.
        String json = args[0].toString();
        // The emitter is reached through the manager's receiveDataListener. These casts throw
        // ClassCastException if that listener, its target or its extra hold other types.
        ScrollRefreshSocketLoginCallbacks callback = (ScrollRefreshSocketLoginCallbacks) socketManager.receiveDataListener;
        AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) callback.target;
        FlowableEmitter flowableEmitter = (FlowableEmitter) callback.extra;
        appRepositoryImpl.getClass();
        // The payload type follows the event name; a parse error is passed on as the payload.
        Object payload = null;
        try {
            Gson gson = new Gson();
            // Checks run in order and the first match wins, so an event containing
            // "asset_price:crypto:" parses as SocketData. An event matching none leaves payload
            // null, and a response is still emitted with that null payload.
            if (event.contains("asset_price:crypto:")) {
                payload = GsonInstrumentation.fromJson(gson, json, SocketData.class);
            } else if (event.contains("asset_price:us_stock:")) {
                payload = GsonInstrumentation.fromJson(gson, json, GlobalStockCurrentPriceResponse.class);
            } else if (event.contains("asset_quote_price:us_stock:")) {
                payload = GsonInstrumentation.fromJson(gson, json, GlobalStockCurrentPriceResponse.class);
            } else if (event.contains("asset_market_stats:us_stock:")) {
                payload = GsonInstrumentation.fromJson(gson, json, TurnoverVolumeLiveResponse.class);
            } else if (event.contains("asset_quote_price:stock_index:")) {
                payload = GsonInstrumentation.fromJson(gson, json, StockIndexCurrentPriceResponse.class);
            } else if (event.contains("crypto:order_book")) {
                payload = GsonInstrumentation.fromJson(gson, json, CryptoOrderBookData.class);
            } else if (event.contains("crypto:bid_ask:")) {
                payload = GsonInstrumentation.fromJson(gson, json, CryptoOrderBookData.class);
            }
        } catch (Exception e) {
            // Subscribers can therefore receive a model object, null or an Exception as the
            // payload, and must check its type before casting.
            payload = e;
            e.printStackTrace();
        }
        // Exactly one response is emitted per message, whether the parse succeeded, failed or
        // matched no event.
        flowableEmitter.onNext(new SocketDataResponse(event, payload));
    }
}
