/* Stand-in for Firebase Remote Config (firebase-config, not served on Maven Central), on the real FirebaseApp: only the members this project calls. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The remote config of one FirebaseApp. There is no Firebase backend here: a fetch finds nothing
 * new, so the values are the defaults set by the app (source 1) and, for other keys, the static
 * values "", false and 0 (source 0).
 */
public class FirebaseRemoteConfig {
    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        FirebaseRemoteConfig config = INSTANCES.get(app.getName());
        if (config == null) {
            config = new FirebaseRemoteConfig();
            INSTANCES.put(app.getName(), config);
        }
        return config;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only kept: no fetch happens, so the minimum fetch interval has no effect here.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Completes with whether the fetch activated new values: never, without a backend. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String fallback;
        synchronized (defaults) {
            fallback = defaults.get(key);
        }
        return fallback != null ? new Value(fallback, 1) : new Value("", 0);
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        TreeSet<String> keys;
        synchronized (defaults) {
            keys = new TreeSet<>(defaults.keySet());
        }
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : keys) all.put(key, getValue(key));
        return all;
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // Takes "true", "1", "yes" and "on" in any case; Firebase also takes "t" and "y".
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
