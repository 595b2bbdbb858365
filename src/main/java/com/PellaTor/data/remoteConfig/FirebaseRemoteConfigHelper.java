package com.pellator.data.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONException;

public class FirebaseRemoteConfigHelper {
    public final FirebaseRemoteConfig remoteConfig;

    public FirebaseRemoteConfigHelper(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Each getter reads one key through FirebaseRemoteConfig. The library falls back to in-app
     * defaults and then to its static default when a key is unset. Nothing here caches a value.
     */
    public final String getSignalsDisclaimer() {
        return remoteConfig.getString("SIGNALS_DISCLAIMER");
    }

    public final boolean isKycAfterRegistration() {
        return remoteConfig.getBoolean("KYC_AFTER_REGISTRATION");
    }

    public final String getTncUrl() {
        return remoteConfig.getString("TNC_URL");
    }

    public final String getBetaFeedbackUrl() {
        return remoteConfig.getString("BETA_FEEDBACK_URL");
    }

    public final String getAddBankFaq() {
        return remoteConfig.getString("ADDBANK_FAQ");
    }

    // Looks the value up in the activated configs first, then in the defaults; 0.0 if neither has it.
    public final Double getImageScaledFactor() {
        ConfigGetParameterHandler handler = remoteConfig.h;
        ConfigCacheClient activatedCache = handler.c;
        ConfigContainer activatedConfigs = ConfigGetParameterHandler.c(activatedCache);
        Double defaultValue = null;
        Double activatedValue;
        if (activatedConfigs != null) {
            try {
                // getDouble throws when the key is absent or its value is not a number. Both cases
                // fall through to the defaults lookup.
                activatedValue = activatedConfigs.b.getDouble("IMAGE_SCALED_FACTOR");
            } catch (JSONException e) {
                activatedValue = null;
            }
        } else {
            activatedValue = null;
        }
        double doubleValue;
        // An activated value wins even when the defaults also hold one.
        if (activatedValue != null) {
            handler.b(ConfigGetParameterHandler.c(activatedCache), "IMAGE_SCALED_FACTOR");
            doubleValue = activatedValue;
        } else {
            ConfigContainer defaultConfigs = ConfigGetParameterHandler.c(handler.d);
            if (defaultConfigs != null) {
                try {
                    defaultValue = defaultConfigs.b.getDouble("IMAGE_SCALED_FACTOR");
                } catch (JSONException e) {
                }
            }
            if (defaultValue != null) {
                doubleValue = defaultValue;
            } else {
                ConfigGetParameterHandler.f("IMAGE_SCALED_FACTOR", "Double");
                // The method never returns null. Callers get 0.0, so check it before using it as a
                // divisor or a scale.
                doubleValue = 0.0;
            }
        }
        return doubleValue;
    }
}
