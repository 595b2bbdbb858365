// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which no
// registry serves here. There is no config server, and the app sets no in-app defaults: a value comes
// from the settings (the Java system property "remoteconfig.<KEY>"), else it is the type's empty value.
// A fetch reads the settings at once; activating makes them the values the getters return and tells the
// config-update listeners which keys changed.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    static final String SETTINGS_PREFIX = "remoteconfig.";
    private static FirebaseRemoteConfig instance;

    private Map<String, String> fetched = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseRemoteConfig() {
        // the settings stand for the config activated on an earlier run
        fetch();
        activated = new HashMap<>(fetched);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    private String value(String key) {
        return activated.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on"));
    }

    public long getLong(String key) {
        try {
            return value(key) == null ? 0L : (long) Double.parseDouble(value(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return value(key) == null ? 0.0 : Double.parseDouble(value(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Reads the settings now (the "remoteconfig." system properties) as the fetched values. */
    private void fetch() {
        Map<String, String> values = new HashMap<>();
        Properties properties = System.getProperties();
        for (String name : properties.stringPropertyNames()) {
            if (name.startsWith(SETTINGS_PREFIX)) {
                values.put(name.substring(SETTINGS_PREFIX.length()), properties.getProperty(name));
            }
        }
        fetched = values;
    }

    /** Makes the fetched values current; true when that changed any value. */
    public Task<Boolean> activate() {
        Set<String> updated = new HashSet<>();
        Set<String> keys = new HashSet<>(fetched.keySet());
        keys.addAll(activated.keySet());
        for (String key : keys) {
            String before = activated.get(key);
            String after = fetched.get(key);
            if (before == null ? after != null : !before.equals(after)) {
                updated.add(key);
            }
        }
        activated = new HashMap<>(fetched);
        if (!updated.isEmpty()) {
            ConfigUpdate update = new ConfigUpdate(updated);
            for (ConfigUpdateListener listener : listeners) {
                listener.onUpdate(update);
            }
        }
        return Tasks.forResult(!updated.isEmpty());
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
