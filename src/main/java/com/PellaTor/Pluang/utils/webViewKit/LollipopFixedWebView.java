/*
 * A WebView that, on Android 5.0 and 5.1, is built from a configuration context made from an empty
 * Configuration rather than from the given context. Its helpers write cookies through the
 * process-wide CookieManager: setTokenCookie writes directly, while loadWithDeviceInfo and
 * setAdvertisingId go through setCookies. URLs containing either of the two host strings get their
 * cookies on the domain from NdkData; other URLs get them on the URL itself. configureSettings
 * turns on JavaScript, DOM storage, and file and content access, disables caching and tags the
 * user agent.
 */
package com.pellator.Pluang.utils.webViewKit;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.data.utils.NdkData;

import app.listeners.KeyDispatchListener;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import actions.ActivityClickListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class LollipopFixedWebView extends WebView {
    public static final int FLAG_NONE = 0;
    public LollipopFixedWebView(Context orig, AttributeSet attrs) {
        super(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 ? orig.createConfigurationContext(new Configuration()) : orig, attrs);
    }

    /**
     * Does nothing when accept is false; the token cookie is written only for matching hosts, and
     * on the NdkData domain rather than on url.
     */
    public final void setTokenCookie(final String url, String token, boolean accept) {
        if (accept) {

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.acceptCookie();
            cookieManager.setAcceptThirdPartyCookies(this, true);

            if (url != null && !url.isEmpty()) {
                if (url.contains("app.example") || url.contains("app-alt.example")) {
                    cookieManager.setCookie(NdkData.INSTANCE.getDomain(), "pluangToken=" + token + "; path=/");
                }
            }
        }
    }

    public final void setBackKeyHandler() {
        canGoBack();

        setOnKeyListener(new KeyDispatchListener(this, 3));
    }

    /**
     * Sets the device id, header flag, theme name and language as cookies for url; it sets cookies
     * only and loads nothing.
     */
    public final void loadWithDeviceInfo(Context context, String url, String language, boolean hideHeader) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, Object> data = new HashMap<>();
        data.put("deviceId", deviceId);
        data.put("hideHeader", hideHeader);
        data.put("x-device-mode", UtilityKt.getThemeName());
        data.put("language", language);
        setCookies(url, data);
    }

    /**
     * Each entry becomes "key=value; path=/", the value built by string concatenation, so
     * hideHeader true gives "hideHeader=true". HashMap order is unspecified, and an empty map
     * writes nothing; url is read for each entry, so it must be non-null when data has entries.
     */
    public final void setCookies(String url, HashMap<String, Object> data) {
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.acceptCookie();
        cookieManager.setAcceptThirdPartyCookies(this, true);

        String cookieStr;
        Iterator<Entry<String, Object>> iterator = data.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            Entry<String, Object> next = iterator.next();
            if (!url.contains("app.example") && !url.contains("app-alt.example")) {
                cookieStr = next.getKey() + "=" + next.getValue() + "; path=/";

                cookieManager.setCookie(url, cookieStr);

            } else {

                cookieStr = next.getKey() + "=" + next.getValue() + "; path=/";

                cookieManager.setCookie(NdkData.INSTANCE.getDomain(), cookieStr);
            }
        }

        CookieManager.getInstance().getCookie(url);
    }

    /**
     * Turns fading off so the bars stay drawn; the second setScrollBarStyle replaces the first,
     * leaving SCROLLBARS_INSIDE_OVERLAY.
     */
    public final void disableScrollbars() {
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setScrollbarFadingEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    public final void configureSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // Appends to the current agent string, so each call adds the tag again.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " pluang_android_release_v580");
    }

    public void setAdvertisingId(Context context) {
        // The callable built from context runs on the io scheduler, and its string is handled on
        // the main thread, where getUrl is read at that later time.
        Single<String> advertising = Single.fromCallable(new ActivityClickListener(context,2));
        advertising.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public final void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public final void onError(@NonNull Throwable e) {
                        // Failures are only printed, and no cookie is set.
                        e.printStackTrace();
                    }

                    @Override
                    public final void onSuccess(@NonNull String s) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("adId", s);
                        String url = getUrl();

                        // WebView.getUrl is null before any page is loaded, in which case no
                        // cookie is set.
                        if (url != null) {
                            setCookies(url, data);
                        }
                    }
                });
    }
}
