/*
 * Serves the app-wide repository calls. Each REST method forwards its arguments to the api
 * interface and usually passes the resulting Single to CommonHelpers.mapMisc with an integer, or
 * maps it through an OblaLixResponseMapper built with an integer. The socket methods pick one of
 * two SocketManager instances from the connection type. Two of them wrap that manager in a
 * WalletCallbackHolder and return a Single or Flowable whose work starts on subscription.
 * subscribeSocketTopics emits on the chosen socket at once. The only state is the three
 * constructor arguments.
 */
package com.pellator.data.repository;

import android.content.Context;

import com.pellator.Pluang.utils.CommonHelpers;

import app.mapper.OblaLixResponseMapper;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.ApiInterface;
import com.pellator.data.socket.SocketManager;
import com.pellator.domain.base.SocketConnection;
import com.pellator.domain.model.OblaLixResponse;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.onBoarding.login.LoginRequest;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;
import com.pellator.domain.model.rating.AppRatingRequest;
import com.pellator.domain.model.socket.SocketEvent;
import com.pellator.domain.repository.AppRepository;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Single;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;

import app.wallet.listeners.WalletCallbackHolder;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AppRepositoryImpl implements AppRepository {

    public final ApiInterface apiInterface;
    public final Context context;
    /**
     * Handed to SocketManager.getInstance or getOrderBookInstance on every socket call, so the
     * manager is looked up again each time instead of being held here.
     */
    public final AuthInterceptor authInterceptor;

    public AppRepositoryImpl(
            ApiInterface apiInterface,
            Context context,
            AuthInterceptor authInterceptor
    ) {
        this.apiInterface = apiInterface;
        this.authInterceptor = authInterceptor;
        this.context = context;
    }

    @Override
    public final SingleMap getAppInitialData() {
        // Each mapMisc call in this class passes a different index, covering 0 to 11 once each;
        // keep every number with the api call it follows.
        return CommonHelpers.mapMisc(0, apiInterface.getCountryCode());
    }

    @Override
    public final SingleMap getAppVersionInfo() {
        return CommonHelpers.mapMisc(2, apiInterface.getEncryptedKey());
    }

    @Override
    public final SingleMap getAppSettings() {
        return CommonHelpers.mapMisc(1, apiInterface.getAppSettings());
    }

    @Override
    public final SingleMap getAppNotifications() {
        return CommonHelpers.mapMisc(3, apiInterface.getPlaungPlusAccount());
    }

    @Override
    public final SingleMap appRating(AppRatingRequest appRatingRequest) {
        return CommonHelpers.mapMisc(4, apiInterface.appRating(appRatingRequest));
    }

    @Override
    public final Single<OblaLixResponse> getOblaLixFeatures() {
        // Returned without mapping, so subscribers get the OblaLixResponse exactly as the
        // interface emits it.
        return apiInterface.getOblaLixFeatures();
    }

    @Override
    public final Single<StringDataResponse> requestEmailVerificationEmail() {
        return apiInterface.requestEmailVerificationEmail();
    }

    @Override
    public final SingleMap setOblaLixUserConfirmation() {
        return CommonHelpers.mapMisc(10, apiInterface.setOblaLixUserConfirmation());
    }

    @Override
    public final SingleMap getOblaLixHeader(Boolean isHome) {
        // Maps through an OblaLixResponseMapper with 29 instead of mapMisc; the cast rests on
        // RxJava's map building a SingleMap.
        return (SingleMap) apiInterface.getOblaLixHeader(isHome)
                .map(new OblaLixResponseMapper(29));
    }

    @Override
    public final SingleMap getAccountInvestmentDetails(String accountId) {
        // Same mapper class as the header call but constructed with 28, so the two responses go
        // through different integers.
        return (SingleMap) apiInterface.getAccountInvestmentDetails(accountId).map(new OblaLixResponseMapper(28));
    }

    @Override
    public final SingleMap getOblaLixHeadlines(int period) {
        // The period passes through unchanged and the second argument is fixed at 10.
        return CommonHelpers.mapMisc(11, apiInterface.getPlaungPlusHeadlines(period, 10));
    }

    @Override
    public final SingleMap getOblaLixInspire(int page) {
        // As above, the second argument is always 10 and only page varies.
        return CommonHelpers.mapMisc(9, apiInterface.getOblaLixInspire(page, 10));
    }

    @Override
    public final SingleMap validatePhoneLogin(LoginRequest loginRequest) {
        return CommonHelpers.mapMisc(7, apiInterface.validatePhoneLogin(loginRequest));
    }

    @Override
    public final SingleMap validatePhoneRegister(RegisterRequest registerRequest) {
        return CommonHelpers.mapMisc(8, apiInterface.validatePhoneRegister(registerRequest));
    }

    @Override
    public final SingleMap getTechnicalIndicators(String symbol, int timeFrame, String startTime, String endTime){
        return CommonHelpers.mapMisc(5, apiInterface.getTechnicalIndicators(symbol, timeFrame, startTime, endTime));
    }

    @Override
    public final SingleMap getTechnicalIndicatorsTimeFrames(){
        return CommonHelpers.mapMisc(6, apiInterface.getTechnicalIndicatorsTimeFrames());
    }

    @Override
    public final SingleCreate observeSocketSingle(SocketConnection socketConnection) {
        // Putting the constant first means a null connection falls to the default instance instead
        // of throwing; only ORDER_BOOK_PRICING selects the order-book socket.
        SocketManager socketManager = SocketConnection.ORDER_BOOK_PRICING == socketConnection ?
                SocketManager.getOrderBookInstance(authInterceptor) : SocketManager.getInstance(authInterceptor);
        // SingleCreate runs the WalletCallbackHolder for each subscriber, so nothing touches the
        // socket until subscription; the holder gets this repository, the manager and the
        // connection type.
        return new SingleCreate<>(
                new WalletCallbackHolder(this, socketManager, socketConnection)
        );
    }

    @Override
    public final FlowableCreate streamSocketUpdates(ArrayList socketTopic, SocketConnection socketConnection) {
        SocketManager socketManager = SocketConnection.ORDER_BOOK_PRICING == socketConnection ?
                SocketManager.getOrderBookInstance(authInterceptor) : SocketManager.getInstance(authInterceptor);
        // Here the holder is built from the topic list instead of the connection type; BUFFER
        // queues every socket update, without bound, until downstream requests it.
        return new FlowableCreate<>(
                new WalletCallbackHolder(this, socketManager, socketTopic),
                BackpressureStrategy.BUFFER
        );
    }

    @Override
    public final void subscribeSocketTopics(ArrayList<String> socketTopics, SocketConnection socketConnection) {
        SocketManager socketManager = SocketConnection.ORDER_BOOK_PRICING == socketConnection ?
                SocketManager.getOrderBookInstance(authInterceptor) : SocketManager.getInstance(authInterceptor);
        // Starts as an empty object, so if the SocketEvent cannot be turned into JSON, the catch
        // leaves this empty object to be sent.
        JSONObject object = new JSONObject();
        try {
            // Serializes the topic list through Gson to a string, then parses that string into the
            // JSONObject the socket client sends.
            object = new JSONObject(GsonInstrumentation.toJson(new Gson(), new SocketEvent(socketTopics)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Socket socket = socketManager.socket;
        // With no socket on the manager, nothing is emitted and no listener is removed.
        if (socket != null) {
            // The array carries the JSON object as the event's single argument.
            socket.emit("unsubscribe", new Object[]{object});
            // Drop the local listeners of every topic that was just unsubscribed
            for (int i = 0; i < socketTopics.size(); i++) {
                Emitter emitter = socketManager.socket;
                // This removes every listener for the topic at once, including ones added
                // elsewhere.
                emitter.off(socketTopics.get(i));
            }
        }
    }
}
