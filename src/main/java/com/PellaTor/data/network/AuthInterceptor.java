/*
 * Adds a fixed set of headers to each outgoing OkHttp request, then passes the rebuilt request
 * down the chain. The header values come from several places: the stored preferences (token,
 * language, user settings, appearance and instance id), the CleverTap and AppsFlyer ids, and the
 * device's Android id, build info and time zone. The two pro-mode fields persist across calls, so
 * one interceptor instance carries the last known setting into later requests.
 */
package com.pellator.data.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.pellator.data.sharedpreference.AppPreference;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class AuthInterceptor implements Interceptor {

  public final Context context;
  public final SharedPreferenceHelper sharedPreferenceHelper;
  /**
   * These start as "false" and are overwritten only when user settings exist. When the settings
   * are null, the request reuses whatever the previous request stored here.
   */
  public String cryptoProMode = "false";
  public String gssProMode = "false";

  public AuthInterceptor(Context context, SharedPreferenceHelper sharedPreferenceHelper) {
    this.sharedPreferenceHelper = sharedPreferenceHelper;
    this.context = context;
  }

  @Override
  public final Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    SamplePreference samplePreference = sharedPreferenceHelper.samplePreference;
    if (samplePreference.getUserSettings() != null) {
      cryptoProMode = String.valueOf(samplePreference.getUserSettings()
          .isCryptoProModeEnabled());
      gssProMode = String.valueOf(samplePreference.getUserSettings().isGssProModeEnabled());
    }
    String token = samplePreference.getAccessToken();
    String language = samplePreference.getLanguage();

    // With no stored token, the request goes out with no Authorization header at all rather than
    // an empty bearer value.
    if (token != null) {
      builder.addHeader("Authorization", "Bearer " + token);
    }
    String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    CleverTapAPI cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context, null);
    String cleverTapId = cleverTapDefaultInstance.getCleverTapID();
    String uniqueID = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    AppPreference appPreference = sharedPreferenceHelper.appPreference;
    SharedPreferences preferences = appPreference.getPreferences();
    String instanceID = preferences.getString(appPreference.getAppInstanceIdKey(), "null");

    // An id that is missing or empty is sent as the literal text "null", so the three id headers
    // never go out blank.
    if (cleverTapId == null || cleverTapId.isEmpty()) {
      cleverTapId = "null";
    }
    if (uniqueID == null || uniqueID.isEmpty()) {
      uniqueID = "null";
    }
    if (instanceID == null || instanceID.isEmpty()) {
      instanceID = "null";
    }

    builder.addHeader("x-language-code", language);
    String currentMode = appPreference.getAppAppearance();
    if (currentMode != null) {
      // Only "system_default" is rewritten here; any other stored value, for example "dark", is
      // sent as it is.
      switch (currentMode) {
        case "system_default":
          // Masks uiMode down to its night bits. NIGHT_YES gives "dark" and NIGHT_NO gives
          // "light"; an undefined night mode leaves "system_default" in place.
          switch (context.getResources().getConfiguration().uiMode
              & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
              currentMode = "light";
              break;
            case Configuration.UI_MODE_NIGHT_YES:
              currentMode = "dark";
              break;
          }
          break;
      }
    } else {
      currentMode = "light";
    }
    builder.addHeader("x-device-mode", currentMode);
    // addHeader appends rather than replaces, so if an earlier layer already set one of these
    // names, the request carries both values.
    builder.addHeader("x-app-version-code", String.valueOf(580));
    builder.addHeader("x-device-id", android_id);
    builder.addHeader("x-device-family", "android");
    builder.addHeader("x-clevertap-id", cleverTapId);
    builder.addHeader("x-appsflyer-id", uniqueID);
    builder.addHeader("x-firebase-app-instance-id", instanceID);
    builder.addHeader("x-device-os", String.valueOf(Build.VERSION.SDK_INT));
    builder.addHeader("x-device-make", Build.MANUFACTURER);
    builder.addHeader("x-device-model", Build.MODEL);
    builder.addHeader("x-device-timezone", Calendar.getInstance().getTimeZone().getID());
    builder.addHeader("x-enable-crypto-pro-mode", cryptoProMode);
    builder.addHeader("x-enable-gss-pro-mode", gssProMode);

    // Builds the final request through the New Relic OkHttp wrapper instead of builder.build(). It
    // then forwards the request to the next link in the chain and returns that response unchanged.
    Request request = OkHttp3Instrumentation.build(builder);
    return chain.proceed(request);
  }
}
