// Stand-in for Firebase Performance (com.google.firebase.perf.config.RemoteConfigManager), which no
// registry serves here: the performance SDK's copy of the remote config values and when it last fetched.
package com.google.firebase.perf.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigManager {
    /** 0 means no fetch happened (or the last one failed), so the next check fetches again. */
    public long firebaseRemoteConfigLastFetchTimestampMs = 0L;
    private final Map<String, String> allRcConfigMap = new ConcurrentHashMap<>();

    /** Copies the performance keys ("fpr_...") of the current remote config. */
    public void syncConfigValues() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        for (String key : new String[]{"fpr_enabled", "fpr_disabled_android_versions", "fpr_log_source"}) {
            allRcConfigMap.put(key, config.getString(key));
        }
    }
}
