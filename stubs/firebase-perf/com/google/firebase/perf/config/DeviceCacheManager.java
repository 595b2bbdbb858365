// Stand-in for Firebase Performance (com.google.firebase.perf.config.DeviceCacheManager), which no registry
// serves here: the preferences the SDK caches its config in, set up lazily by the app's TaskRunnable.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public class DeviceCacheManager {
    public volatile SharedPreferences sharedPref;
}
