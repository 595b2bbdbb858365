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
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Adds the bearer token and a fixed set of device, locale and tracking headers to every request
 * that passes through the client.
 */
@Instrumented
public class AuthInterceptor implements Interceptor {

  public final Context context;
  public final SharedPreferenceHelper sharedPreferenceHelper;
  /**
   * These fields persist between requests. When user settings are null, the values from the
   * previous request are sent again. "false" is sent only until settings have been seen once.
   */
  public String cryptoProMode = "false";
  public String gssProMode = "false";

  public AuthInterceptor(Context context, SharedPreferenceHelper sharedPreferenceHelper) {
    this.sharedPreferenceHelper = sharedPreferenceHelper;
    this.context = context;
  }

  @Override
  public final Response intercept(RealInterceptorChain chain) throws IOException {
    Request.Builder builder = new Request.Builder(chain.e);
    SamplePreference samplePreference = sharedPreferenceHelper.samplePreference;
    if (samplePreference.getUserSettings() != null) {
      cryptoProMode = String.valueOf(samplePreference.getUserSettings()
          .isCryptoProModeEnabled());
      gssProMode = String.valueOf(samplePreference.getUserSettings().isGssProModeEnabled());
    }
    String token = samplePreference.getAccessToken();
    String language = samplePreference.getLanguage();

    // The header is skipped only for a null token; an empty token still produces "Bearer ".
    if (token != null) {
      builder.a("Authorization", "Bearer " + token);
    }
    String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    CleverTapAPI cleverTapDefaultInstance = CleverTapAPI.j(context, null);
    String cleverTapId = cleverTapDefaultInstance.b.d.o();
    String uniqueID = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    AppPreference appPreference = sharedPreferenceHelper.appPreference;
    SharedPreferences preferences = appPreference.getPreferences();
    String instanceID = preferences.getString(appPreference.appInstanceIdKey, "null");

    // Missing or empty ids are sent as the literal text "null", so these headers are always
    // present.
    if (cleverTapId == null || cleverTapId.isEmpty()) {
      cleverTapId = "null";
    }
    if (uniqueID == null || uniqueID.isEmpty()) {
      uniqueID = "null";
    }
    if (instanceID == null || instanceID.isEmpty()) {
      instanceID = "null";
    }

    builder.a("x-language-code", language);
    // A null appearance becomes "light". "system_default" is resolved from the night-mode bits and
    // stays "system_default" when they are undefined. Any other stored value is sent unchanged.
    String currentMode = appPreference.getAppAppearance();
    if (currentMode != null) {
      switch (currentMode) {
        case "system_default":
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
    builder.a("x-device-mode", currentMode);
    builder.a("x-app-version-code", String.valueOf(580));
    builder.a("x-device-id", android_id);
    builder.a("x-device-family", "android");
    builder.a("x-clevertap-id", cleverTapId);
    builder.a("x-appsflyer-id", uniqueID);
    builder.a("x-firebase-app-instance-id", instanceID);
    builder.a("x-device-os", String.valueOf(Build.VERSION.SDK_INT));
    builder.a("x-device-make", Build.MANUFACTURER);
    builder.a("x-device-model", Build.MODEL);
    // This is the zone ID of the device default time zone, such as "Asia/Jakarta".
    builder.a("x-device-timezone", Calendar.getInstance().getTimeZone().getID());
    builder.a("x-enable-crypto-pro-mode", cryptoProMode);
    builder.a("x-enable-gss-pro-mode", gssProMode);

    // The request is built through the New Relic helper rather than directly, so its
    // instrumentation records the call.
    Request request = OkHttp3Instrumentation.build(builder);
    return chain.c(request);
  }
}
