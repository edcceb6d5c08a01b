/* Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served on Maven Central): only what this project calls. */
package com.adjust.sdk;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * There is no attribution server: the device gets an id of its own, kept in its preferences, and
 * the attribution listener hears of it once the main looper runs. Tracked events are kept in
 * memory.
 */
public class Adjust {
    private static final List<String> TRACKED = new ArrayList<>();

    public static void onCreate(AdjustConfig config) {
        SharedPreferences prefs = config.context.getSharedPreferences("adjust_stand_in", 0);
        String adid = prefs.getString("adid", null);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("adid", adid).apply();
        }
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.adid = adid;
        OnAttributionChangedListener listener = config.attributionListener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(attribution));
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (TRACKED) {
            // Revenue and currency are dropped, unlike the Adjust SDK, which reports them.
            TRACKED.add(event.eventToken);
        }
    }

    /** The tokens of the events tracked so far, oldest first. */
    public static List<String> getTrackedEvents() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }
}
