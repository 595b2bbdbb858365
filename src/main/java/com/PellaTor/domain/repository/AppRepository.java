/*
 * Declares the app-wide requests and the socket calls that a repository implementation provides.
 * Requests are one-shot RxJava sources. The three socket calls all take the same SocketConnection
 * and give a single result, a stream of topic updates, or a topic subscription with no return
 * value.
 */
package com.pellator.domain.repository;

import com.pellator.domain.base.SocketConnection;
import com.pellator.domain.model.OblaLixResponse;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.onBoarding.login.LoginRequest;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;
import com.pellator.domain.model.rating.AppRatingRequest;

import io.reactivex.Single;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;

/**
 * App-wide calls (settings, rating, phone validation, technical indicators) and the price sockets.
 * Most methods return a raw SingleMap, so callers cast the emitted value.
 */
public interface AppRepository {

    SingleMap getAppInitialData();

    SingleMap getAppVersionInfo();

    SingleMap getAppSettings();

    SingleMap getAppNotifications();

    SingleMap appRating(AppRatingRequest appRatingRequest);

    /**
     * Unlike the SingleMap methods, this and the next method are typed Singles, so callers get the
     * response without a cast.
     */
    Single<OblaLixResponse> getOblaLixFeatures();

    Single<StringDataResponse> requestEmailVerificationEmail();

    SingleMap setOblaLixUserConfirmation();

    /**
     * isHome is a boxed Boolean, so null compiles here.
     */
    SingleMap getOblaLixHeader(Boolean isHome);

    SingleMap getAccountInvestmentDetails(String accountId);

    SingleMap getOblaLixHeadlines(int period);

    SingleMap getOblaLixInspire(int page);

    SingleMap validatePhoneLogin(LoginRequest loginRequest);

    SingleMap validatePhoneRegister(RegisterRequest registerRequest);

    SingleMap getTechnicalIndicators(String symbol, int timeFrame, String startTime, String endTime);

    SingleMap getTechnicalIndicatorsTimeFrames();

    SingleCreate observeSocketSingle(SocketConnection socketConnection);

    /**
     * socketTopic is a raw ArrayList, unlike the ArrayList<String> of subscribeSocketTopics, so
     * its element type is not checked at compile time.
     */
    FlowableCreate streamSocketUpdates(ArrayList socketTopic, SocketConnection socketConnection);

    void subscribeSocketTopics(ArrayList<String> socketTopics, SocketConnection socketConnection);
}
