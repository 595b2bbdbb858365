/*
 * Keeps the signed-in user's session and UI settings in one key-value store named user_session_sp,
 * encrypted on API 23 and later and plain below that or when encryption setup fails. The
 * constructor picks the backing store once, and every getter and setter then reads or writes that
 * same sharedPreferences instance. Setters either chain edit().put…().apply() or reuse the shared
 * editor field; both apply asynchronously. Getters fall back to fixed defaults when a key was
 * never written, and the list and settings objects are stored as JSON strings parsed with Gson.
 */
package com.pellator.data.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import com.pellator.Pluang.utils.CommonHelpers;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.pellator.data.utils.NdkData;
import com.pellator.domain.model.signals.SortFilters;
import com.pellator.domain.model.userProfile.UserSettingsResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class SamplePreference {

    public final FirebaseAnalytics analytics;
    public final Context context;
    public String masterKeyAlias;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public SamplePreference(Context context, FirebaseAnalytics analytics) {
        this.context = context;
        this.analytics = analytics;
        if (null == sharedPreferences) {
            // EncryptedSharedPreferences and MasterKeys need API 23 (M), so older devices use the
            // plain file under the same name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                sharedPreferences = context.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE);
            } else {
                try {
                    // Returns the alias of an AES-256-GCM key in the Android Keystore, creating it
                    // on first use, so later launches reuse the same key to read existing entries.
                    masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                    sharedPreferences = EncryptedSharedPreferences.create(
                            "user_session_sp",
                            masterKeyAlias,
                            context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != this.analytics) {
                        // The alias may still be null here if getOrCreate itself threw, so the
                        // event can carry a null masterkey value.
                        Bundle properties = CommonHelpers.bundleOf("masterkey", masterKeyAlias);
                        properties.putString("exception", e.getMessage());
                        properties.putString("app_version", String.valueOf(580));
                        analytics.logEvent("exception_encrypted_sp", properties);
                    }
                    // Fall back to the unencrypted store when the encrypted one can't be created
                    sharedPreferences = context.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * Keeping Bool value
     *
     */

    public final void setTechnicalSignalsEnabled(Boolean isTechnicalSignalsEnabled) {
        // The Boolean is unboxed by putBoolean, so passing null throws instead of storing
        // anything.
        sharedPreferences.edit().putBoolean("isTechnicalSignalsEnabled", isTechnicalSignalsEnabled).apply();
    }

    public final void setCuanActive(boolean status) {
        // Reuses the shared editor field; each setter of this kind replaces it with a fresh editor
        // before writing, so no earlier edit is carried over.
        editor = sharedPreferences.edit();
        editor.putBoolean("pluang_cuan_active_status", status);
        editor.apply();
    }

    public final void setBasicKycUploaded(Boolean state) {
        sharedPreferences.edit().putBoolean("is_basic_kyc_uploaded", state).apply();
    }

    public final void setUserPinSessionVerified(boolean state) {
        editor = sharedPreferences.edit();
        editor.putBoolean("is_user_pin_session_verified", state).apply();
    }

    /**
     * Writes and applies in one call through the editor field, the same effect as setBooleanValue.
     */
    public final void setBooleanValueNoApply(String key, boolean value) {
        editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void setBooleanValue(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * App Pin states
     */

    public final void setAppPinSet(Boolean status) {
        // Unboxed like the other Boolean setters, so a null status throws.
        sharedPreferences.edit().putBoolean("is_App_pin_set", status).apply();
    }

    public final void setPinDuration(long duration) {
        sharedPreferences.edit().putLong("PIN_DURATION", duration).apply();
    }

    public final void setDismissMinorUpdate(boolean status) {
        editor = sharedPreferences.edit();
        editor.putBoolean("DISMISS_MINOR_UPDATE", status);
        editor.apply();
    }

    /**
     * User related
     */


    public final void setAlias(String alias) {
        sharedPreferences.edit().putString("alias_val", alias).apply();
    }

    public final boolean isCuanActive() {
        return sharedPreferences.getBoolean("pluang_cuan_active_status", false);
    }

    /**
     * Returns false for any key never written; getBooleanFlag behaves identically.
     */
    public final boolean getBooleanValue(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public final boolean getBooleanFlag(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /** Whether a one-time flag (a coachmark already shown) is set. */
    public final boolean isFlagSet(String key) {
        return getBooleanFlag(key);
    }

    /** Sets a one-time flag, so what it guards is not shown again. */
    public final void setFlag(String key) {
        setBooleanValue(key, true);
    }

    public final boolean isPredefinedWatchlistSelected() {
        // Defaults to true, so a user who never chose is treated as having the predefined
        // watchlist selected.
        return sharedPreferences.getBoolean("is_predefined_watchlist_selected", true);
    }

    public final boolean isWalletEyeOpen() {
        // Defaults to true, so balances start visible until the user hides them.
        return sharedPreferences.getBoolean("is_wallet_eye_open", true);
    }

    public final void setWalletEyeOpen(boolean open) {
        sharedPreferences.edit().putBoolean("is_wallet_eye_open", open).apply();
    }

    /** The USD yield disbursement date, in epoch seconds, until which a dismissed wallet banner stays hidden. */
    public final long getYieldDisbursementDate() {
        return sharedPreferences.getLong("yield_disbursement_date", 0L);
    }

    public final void setYieldDisbursementDate(long date) {
        sharedPreferences.edit().putLong("yield_disbursement_date", date).apply();
    }

    public final void clearSession() {
        if (null != context) {
            // Opens the file named user_session_sp directly through the context rather than
            // through the sharedPreferences field; EncryptedSharedPreferences keeps its entries in
            // a file of that name too, so the clear empties the store on either path. Nothing
            // happens if the context is null.
            editor = context.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
        }
    }

    public final HashMap<String, Long> getPredefinedWatchlistUpdatedAtTime() {
        // Stored as a JSON object mapping a string to a long; unlike getSortFilters and
        // getUserSettings, the absent case is passed straight to the parse.
        String updatedAt = sharedPreferences.getString("predefined_watchlist_updated_at_time", null);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic HashMap<String, Long> type, which
        // erasure would otherwise lose, so Gson builds Long values.
        Type type = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        return GsonInstrumentation.fromJson(gson, updatedAt, type);

    }

    public final Pair<String, String> getPredefinedWatchlistFilter() {
        // The filter name defaults to "default" and its id to null when neither key was written.
        return new Pair<>(sharedPreferences.getString("predefined_watchlist_filter", "default"), sharedPreferences.getString("predefined_watchlist_filter_id", null));
    }

    /** The KYC step the demo trading tutorial stands at, and the steps in all (KycLevelOneActivity reads both keys). */
    public final int getDemoTradingCurrentStep() {
        return sharedPreferences.getInt("demo_trading_current_step", 0);
    }

    public final void setDemoTradingCurrentStep(int step) {
        sharedPreferences.edit().putInt("demo_trading_current_step", step).apply();
    }

    public final int getDemoTradingTotalSteps() {
        return sharedPreferences.getInt("demo_trading_total_steps", 0);
    }

    public final void setDemoTradingTotalSteps(int steps) {
        sharedPreferences.edit().putInt("demo_trading_total_steps", steps).apply();
    }

    public final Pair<Integer, Integer> getCustomWatchlistFilterAndPosition() {
        // Both values default to 0; the setter below writes both keys in one apply so they never
        // change apart.
        return new Pair<>(sharedPreferences.getInt("custom_watchlist_filter", 0), sharedPreferences.getInt("custom_watchlist_position", 0));
    }

    public final void setCustomWatchlistFilterAndPosition(int filter, int position) {
        sharedPreferences.edit().putInt("custom_watchlist_filter", filter).putInt("custom_watchlist_position", position).apply();
    }

    public final Boolean isBasicKycUploadedStatus() {
        return sharedPreferences.getBoolean("is_basic_kyc_uploaded", false);
    }

    public final Boolean isBasicKycBlocked() {
        return sharedPreferences.getBoolean("is_basic_kyc_blocked", false);
    }

    public final Boolean isTechnicalSignalsEnabledStatus() {
        return sharedPreferences.getBoolean("isTechnicalSignalsEnabled", false);
    }

    public final List<SortFilters> getSortFilters() {
        String json = sharedPreferences.getString("analyst_sort_list", null);
        // With no stored list this returns null rather than an empty list, so callers must check.
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<SortFilters>>() {
            }.getType();
            return GsonInstrumentation.fromJson(gson, json, type);
        }
        return null;
    }

    public final void setSortFilters(List<SortFilters> filters) {
        Gson gson = new Gson();
        // Serialises the whole list as one JSON array string; getSortFilters reads it back with
        // the matching TypeToken.
        String json = GsonInstrumentation.toJson(gson, filters);
        sharedPreferences.edit().putString("analyst_sort_list", json).apply();
    }

    public final String getExploreTimeframe() {
        // Falls back to "ONE_DAY" when no timeframe was saved.
        return sharedPreferences.getString("explore_timeframe", "ONE_DAY");
    }

    public final UserSettingsResponse getUserSettings() {
        String json = sharedPreferences.getString("user_settings_response", null);
        // Returns null when settings were never cached.
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<UserSettingsResponse>() {
            }.getType();
            return GsonInstrumentation.fromJson(gson, json, type);
        }
        return null;
    }

    public final long getUserId() {
        // 0 means no user id was stored.
        return sharedPreferences.getLong("user_id", 0L);
    }

    public final String getAccessToken() {
        // The key name comes from NdkData at runtime rather than a literal, and setAccessToken
        // uses the same call, so both always address the same entry.
        String key = NdkData.INSTANCE.getAccessTokenKey();
        return sharedPreferences.getString(key, null);
    }

    public final void setAccessToken(String accessToken) {
        editor = sharedPreferences.edit();
        editor.putString(NdkData.INSTANCE.getAccessTokenKey(), accessToken);
        editor.apply();
    }

    public final String getAlias() {
        return sharedPreferences.getString("alias_val", null);
    }

    public final String getReferralCodeUsed() {
        return sharedPreferences.getString("referral_code_used", null);
    }

    public final void setLanguage(String languageCode) {
        editor = sharedPreferences.edit();
        editor.putString("language_saved", languageCode);
        editor.apply();
    }

    public final void setMyCountryCode(String countryCode) {
        editor = sharedPreferences.edit();
        editor.putString("my_country_code", countryCode);
        editor.apply();
    }

    public final void setMyPhoneNumber(String phoneNumber) {
        editor = sharedPreferences.edit();
        editor.putString("my_phone_number", phoneNumber);
        editor.apply();
    }

    public final String getMyCountryCode() {
        // Empty string, not null, when no country code was saved; getMyPhoneNumber does the same.
        return sharedPreferences.getString("my_country_code", "");
    }

    public final String getMyPhoneNumber() {
        return sharedPreferences.getString("my_phone_number", "");
    }

    public final String getLanguage() {
        // Reads the device locale, not an app-level override; Java reports Indonesian as "in".
        String deviceLanguageCode = Resources.getSystem().getConfiguration().locale.getLanguage();
        String property;
        // Only "in" and "en" are accepted as device defaults; for example a device set to "fr"
        // falls back to "en", while one set to "in" keeps "in".
        if (null != deviceLanguageCode && !deviceLanguageCode.isEmpty() && (deviceLanguageCode.equals("in") || deviceLanguageCode.equals("en"))) {
            property = deviceLanguageCode;
        } else {
            property = "en";
        }
        // A language the user saved always wins over the device-derived default.
        return sharedPreferences.getString("language_saved", property);
    }

}
