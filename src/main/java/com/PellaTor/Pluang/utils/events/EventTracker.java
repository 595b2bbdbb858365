/*
 * Sends analytics events to AppsFlyer, Firebase Analytics and CleverTap through the three SDK
 * handles and the Context given to the constructor. Most track methods follow the same path: build
 * a fresh map from defaultParams for AppsFlyer, log the event name to Firebase with a Bundle or
 * null, and pass a separate map to CleverTap through trackCleverTap, which drops the CleverTap
 * event when that map is null. Calls keep no state between them apart from the final fields, so
 * they can be made in any order. Most track methods end by calling ensureLogger.
 */
package com.pellator.Pluang.utils.events;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.utils.UtilityKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public abstract class EventTracker {

    /**
     * These key strings are public and not final, so any caller can reassign them. Several share
     * the same text, such as keyName and CT_NAME, which are both "name", so maps built with either
     * constant write to the same key.
     */
    public static String keyName = "name";
    public static String keyAsset = "asset";
    public static String keySource = "source";
    public static String keyAssetClass = "asset_class";
    public static String keyCategory = "category";
    public static String keyInput = "input";
    public static String keyCode = "code";
    public static String keyCta = "CTA";
    public static String CT_PRODUCT_CATEGORY = "product_category";
    public static String CT_PRODUCT_SYMBOL = "product_symbol";
    public static String CT_PRODUCT_NAME = "product_name";
    public static String CT_SIGNAL_ALERT = "signal_alert";
    public static String CT_SOURCE = "source";
    public static String CT_NUMBER_OF_ASSETS = "number_of_assets";
    public static String CT_NUMBER_OF_SECTION = "number_of_section";
    public static String CT_WATCHLIST_NAME = "watchlist_name";
    public static String CT_INBOX_CARD_CODE = "inbox_card_code";
    public static String CT_ASSET_CLASS = "asset_class";
    public static String CT_ASSET = "asset";
    public static String CT_ASSET_CODE = "asset_code";
    public static String CT_NAME = "name";
    public static String CT_CATEGORY = "category";
    public static String KEY_INPUT = "input";

    /**
     * Set once by the constructor. setUserIdentity does not use the appsFlyer field; it goes
     * through AppsFlyerLib.getInstance and FirebaseAnalytics.getInstance instead.
     */
    public final AppsFlyerLib appsFlyer;
    public final FirebaseAnalytics firebaseAnalytics;
    public final CleverTapAPI cleverTap;
    public final Context context;

    public EventTracker(Context context, AppsFlyerLib appsFlyer, CleverTapAPI cleverTap, AnalyticsLogger analyticsLogger,
                        FirebaseAnalytics firebaseAnalytics) {
        this.appsFlyer = appsFlyer;
        this.firebaseAnalytics = firebaseAnalytics;
        this.cleverTap = cleverTap;
        this.context = context;
    }

    /**
     * A null map sends no CleverTap event at all, not an event without properties. An empty map
     * still sends the event.
     */
    public final void trackCleverTap(String event, HashMap<String, Object> properties) {
        if (properties != null) {
            cleverTap.pushEvent(event, properties);
        }
    }

    /**
     * Sends a one-entry profile update keyed by propertyName. HashMap accepts a null value, so a
     * null value is passed on as it is.
     */
    public final void pushProfileProperty(Object value, String propertyName) {
        HashMap<String, Object> genderProp = new HashMap<>();
        genderProp.put(propertyName, value);
        cleverTap.pushProfile(genderProp);
    }

    /**
     * Each call returns a new raw map, so keys that one event adds, such as af_revenue, never
     * carry over into another event. The map always starts with three entries: a fixed app_version
     * string and the device manufacturer and model from Build.
     */
    public static HashMap defaultParams() {
        HashMap params = new HashMap();
        params.put("app_version", String.valueOf(580));
        params.put("device_brand", Build.MANUFACTURER);
        params.put("device_type", Build.MODEL);
        return params;
    }

    public static void ensureLogger() {
        // Only loads the logger companion; no event is written here.
        AnalyticsLogger.Companion.getClass();
    }

    /**
     * The same loginId becomes the user id in all three SDKs. Only the CleverTap profile also gets
     * the Android id from UtilityKt.getAndroidId. When isLogin is true the profile goes to
     * onUserLogin; otherwise it goes to pushProfile, which updates the current profile.
     */
    public final void setUserIdentity(String loginId, boolean isLogin) {
        AppsFlyerLib.getInstance().setCustomerUserId(loginId);
        MainApplication mainApplication = MainApplication.instance;
        FirebaseAnalytics.getInstance(mainApplication).setUserId(loginId);

        HashMap<String, Object> cleverTapProfile = new HashMap<>();
        cleverTapProfile.put("identity", loginId);
        cleverTapProfile.put("Device Id", UtilityKt.getAndroidId(context));
        if (isLogin) {
            cleverTap.onUserLogin(cleverTapProfile);
        } else {
            cleverTap.pushProfile(cleverTapProfile);
        }
    }

    /**
     * AppsFlyer gets only the default params, Firebase gets no bundle, and CleverTap gets a bare
     * event with no properties.
     */
    public final void trackEvent(String eventName) {
        HashMap defaultParams = defaultParams();
        appsFlyer.logEvent(context, eventName, defaultParams);
        firebaseAnalytics.logEvent(eventName, null);
        cleverTap.pushEvent(eventName);
        ensureLogger();
    }

    /**
     * The caller's params reach CleverTap only; AppsFlyer still gets just the defaults. A null
     * params map means no CleverTap event.
     */
    public final void trackEventWithParams(String eventName, HashMap<String, Object> params) {
        HashMap defaultParams = defaultParams();
        appsFlyer.logEvent(context, eventName, defaultParams);
        firebaseAnalytics.logEvent(eventName, null);
        trackCleverTap(eventName, params);
        ensureLogger();
    }

    /**
     * Like trackEventWithParams, with the event's value (such as a reward amount) sent to AppsFlyer
     * as its revenue and to Firebase as its value.
     */
    public final void trackEventWithValue(String eventName, long value, HashMap<String, Object> params) {
        // The same value goes to AppsFlyer as af_revenue and to Firebase as "value". For example,
        // 5000 becomes af_revenue 5000 and value 5000. CleverTap gets only params.
        HashMap defaultParams = defaultParams();
        defaultParams.put("af_revenue", value);
        appsFlyer.logEvent(context, eventName, defaultParams);
        Bundle bundle = new Bundle();
        bundle.putLong("value", value);
        firebaseAnalytics.logEvent(eventName, bundle);
        trackCleverTap(eventName, params);
        ensureLogger();
    }

    /**
     * params are merged over the defaults, so a caller key such as "app_version" replaces the
     * default. putAll fails on null, so params must be non-null here, even though trackCleverTap
     * would accept null.
     */
    public final void trackEventWithParamsAndBundle(String eventName, HashMap<String, Object> params, Bundle bundle) {
        HashMap defaultParams = defaultParams();
        defaultParams.putAll(params);
        appsFlyer.logEvent(context, eventName, defaultParams);
        firebaseAnalytics.logEvent(eventName, bundle);
        trackCleverTap(eventName, params);
        ensureLogger();
    }

    /**
     * The flag only controls the CleverTap push. AppsFlyer and Firebase always get the event.
     */
    public final void trackEventWithFlag(String eventName, boolean shouldSendToCleverTap) {
        HashMap defaultParams = defaultParams();
        appsFlyer.logEvent(context, eventName, defaultParams);
        firebaseAnalytics.logEvent(eventName, null);
        if (shouldSendToCleverTap) {
            cleverTap.pushEvent(eventName);
        }
        ensureLogger();
    }

    /**
     * Skips AppsFlyer entirely.
     */
    public final void trackFirebaseAndCleverTap(String eventName, HashMap<String, Object> params, Bundle bundle) {
        firebaseAnalytics.logEvent(eventName, bundle);
        trackCleverTap(eventName, params);
        ensureLogger();
    }

    /**
     * The same text is sent under "content" to Firebase and under "Description" to CleverTap.
     */
    public final void trackContentDescription(String eventName, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        firebaseAnalytics.logEvent(eventName, bundle);

        HashMap<String, Object> cleverTapParams = new HashMap<>();
        cleverTapParams.put("Description", content);
        trackCleverTap(eventName, cleverTapParams);
        ensureLogger();
    }

    /**
     * Only Firebase is told about the screen, and ensureLogger is not called.
     */
    public final void setCurrentScreen(Activity activity, String screenName) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    /**
     * Logs to AppsFlyer only. af_currency is left out when currencyCode is null, while
     * af_content_id is put even when it is null.
     */
    public final void trackAppsFlyerProduct(String eventName, String contentId, String currencyCode) {
        HashMap defaultParams = defaultParams();
        defaultParams.put("af_content_type", "product");
        defaultParams.put("af_content_id", contentId);
        if (currencyCode != null) {
            defaultParams.put("af_currency", currencyCode);
        }
        appsFlyer.logEvent(context, eventName, defaultParams);
        ensureLogger();
    }

    public final void logFirebaseEvent(Bundle bundle, String eventName) {
        firebaseAnalytics.logEvent(eventName, bundle);
        ensureLogger();
    }

    /**
     * The description goes to AppsFlyer as af_description and to Firebase as "content". The
     * CleverTap map does not get it. A bundle passed in is changed in place, and any "content"
     * already in it is overwritten. CleverTap is called after ensureLogger.
     */
    public final void trackDescribedEvent(String eventName, String description, HashMap<String, Object> cleverTapParams,
                                          Bundle bundle) {
        HashMap adjustParams = defaultParams();
        adjustParams.put("af_description", description);
        appsFlyer.logEvent(context, eventName, adjustParams);

        if (bundle == null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("content", description);
            firebaseAnalytics.logEvent(eventName, bundle2);
            ensureLogger();
        } else {
            bundle.putString("content", description);
            firebaseAnalytics.logEvent(eventName, bundle);
            ensureLogger();
        }

        trackCleverTap(eventName, cleverTapParams);
    }

    /**
     * The event name is fixed. cleverTapParams are merged after af_price and af_currency, so a key
     * of the same name in them wins. bundle must be non-null and is changed in place.
     * trackBuySuccessUsd differs only in sending USD.
     */
    public final void trackBuySuccessIdr(double price, HashMap cleverTapParams, Bundle bundle) {
        String eventName = "buy_success";

        HashMap adjustParams = defaultParams();
        adjustParams.put("af_price", price);
        adjustParams.put("af_currency", "IDR");
        adjustParams.putAll(cleverTapParams);
        appsFlyer.logEvent(context, eventName, adjustParams);

        bundle.putString("currency", "IDR");
        bundle.putDouble("value", price);
        firebaseAnalytics.logEvent(eventName, bundle);

        trackCleverTap(eventName, cleverTapParams);
        ensureLogger();
    }

    /**
     * Price events send the amount as af_price. The revenue methods below send af_revenue instead.
     * Firebase gets "value" in both cases.
     */
    public final void trackPriceEventIdr(String eventName, double price, HashMap<String, Object> cleverTapParams) {
        HashMap adjustParams = defaultParams();
        adjustParams.put("af_price", price);
        adjustParams.put("af_currency", "IDR");
        appsFlyer.logEvent(context, eventName, adjustParams);

        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("currency", "IDR");
        firebaseBundle.putDouble("value", price);
        firebaseAnalytics.logEvent(eventName, firebaseBundle);

        trackCleverTap(eventName, cleverTapParams);
        ensureLogger();
    }

    public final void trackBuySuccessUsd(double price, HashMap cleverTapParams, Bundle bundle) {
        String eventName = "buy_success";

        HashMap adjustParams = defaultParams();
        adjustParams.put("af_price", price);
        adjustParams.put("af_currency", "USD");
        adjustParams.putAll(cleverTapParams);
        appsFlyer.logEvent(context, eventName, adjustParams);

        bundle.putString("currency", "USD");
        bundle.putDouble("value", price);
        firebaseAnalytics.logEvent(eventName, bundle);

        trackCleverTap(eventName, cleverTapParams);
        ensureLogger();
    }

    /**
     * The quantity goes as a double to both SDKs: af_quantity for AppsFlyer and "quantity" for
     * Firebase.
     */
    public final void trackQuantityEvent(String eventName, double quantity, HashMap<String, Object> cleverTapParams) {
        HashMap adjustParams = defaultParams();
        adjustParams.put("af_quantity", quantity);
        appsFlyer.logEvent(context, eventName, adjustParams);

        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putDouble("quantity", quantity);
        firebaseAnalytics.logEvent(eventName, firebaseBundle);

        trackCleverTap(eventName, cleverTapParams);
        ensureLogger();
    }

    /**
     * Unlike trackPriceEventIdr, this uses af_revenue, and cleverTapParams are not merged into the
     * AppsFlyer map.
     */
    public final void trackRevenueEventIdr(String eventName, double revenue, HashMap<String, Object> cleverTapParams) {
        HashMap adjustParams = defaultParams();
        adjustParams.put("af_revenue", revenue);
        adjustParams.put("af_currency", "IDR");
        appsFlyer.logEvent(context, eventName, adjustParams);

        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("currency", "IDR");
        firebaseBundle.putDouble("value", revenue);
        firebaseAnalytics.logEvent(eventName, firebaseBundle);

        trackCleverTap(eventName, cleverTapParams);
        ensureLogger();
    }

    /**
     * This is the general form with the currency as a parameter. cleverTapParams must be non-null
     * because of putAll, and extraBundle must be non-null because it is changed in place.
     */
    public final void trackRevenueEvent(String eventName, String currencyCode, double revenue,
                                        HashMap<String, Object> cleverTapParams, Bundle extraBundle) {
        HashMap adjustParams = defaultParams();
        adjustParams.put("af_revenue", revenue);
        adjustParams.put("af_currency", currencyCode);
        adjustParams.putAll(cleverTapParams);
        appsFlyer.logEvent(context, eventName, adjustParams);

        extraBundle.putString("currency", currencyCode);
        extraBundle.putDouble("value", revenue);
        firebaseAnalytics.logEvent(eventName, extraBundle);

        trackCleverTap(eventName, cleverTapParams);
        ensureLogger();
    }
    /** The crypto order type the user picks: side, type, asset and where the user came from. */
    public final void trackOrderTypeSelectedEvent(boolean isBuy, String orderType, boolean isDefault, String productName,
            String assetCode, String assetType, String navigationName, String influencerCode) {
        // side is worked out from isBuy as "buy" or "sell". is_default is always sent, while
        // influencer_code is sent only when it is non-null. Because the event goes through
        // trackEventWithParams, these params reach CleverTap only.
        HashMap<String, Object> params = orderTypeParams(orderType, isBuy ? "buy" : "sell", productName, assetCode,
                assetType, navigationName);
        params.put("is_default", isDefault);
        if (influencerCode != null) params.put("influencer_code", influencerCode);
        trackEventWithParams("order_type_selected", params);
    }

    /** The crypto order types list shown to the user, with the order type selected at the time. */
    public final void trackOrderTypesShown(String orderType, String side, String productName, String assetCode,
            String assetType, String navigationName) {
        // side is passed through as the caller's string, not derived from a boolean.
        trackEventWithParams("order_types_shown",
                orderTypeParams(orderType, side, productName, assetCode, assetType, navigationName));
    }

    /**
     * Null values are left out, not stored under their key. The exception is side, which is always
     * put, even when it is null.
     */
    private static HashMap<String, Object> orderTypeParams(String orderType, String side, String productName,
            String assetCode, String assetType, String navigationName) {
        HashMap<String, Object> params = new HashMap<>();
        if (orderType != null) params.put("order_type", orderType);
        params.put("side", side);
        if (productName != null) params.put("product_name", productName);
        if (assetCode != null) params.put("asset_code", assetCode);
        if (assetType != null) params.put("asset_type", assetType);
        if (navigationName != null) params.put("navigation_name", navigationName);
        return params;
    }
}
