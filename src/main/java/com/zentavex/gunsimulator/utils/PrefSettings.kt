/*
 * Keeps the gun screen settings in the "gun_settings" preferences. Each getter reads its key with
 * a default, and each setter writes with apply. Sound and vibration default on, torch and camera
 * default off, and the mode defaults to TOUCH's name.
 */
package com.zentavex.gunsimulator.utils

import android.content.Context
import model.ShutMode

/** The gun screen's toggles and mode, and the weapons unlocked by a reward. */
class PrefSettings(context: Context) {
    private val prefs = context.getSharedPreferences("gun_settings", Context.MODE_PRIVATE)

    var soundEnabled: Boolean
        get() = prefs.getBoolean("sound_enabled", true)
        set(value) = prefs.edit().putBoolean("sound_enabled", value).apply()

    var vibrationEnabled: Boolean
        get() = prefs.getBoolean("vibration_enabled", true)
        set(value) = prefs.edit().putBoolean("vibration_enabled", value).apply()

    var torchEnabled: Boolean
        get() = prefs.getBoolean("torch_enabled", false)
        set(value) = prefs.edit().putBoolean("torch_enabled", value).apply()

    var cameraEnabled: Boolean
        get() = prefs.getBoolean("camera_enabled", false)
        set(value) = prefs.edit().putBoolean("camera_enabled", value).apply()

    var shutModeName: String
        get() = prefs.getString("shut_mode", null) ?: ShutMode.TOUCH.name
        set(value) = prefs.edit().putString("shut_mode", value).apply()

    /**
     * Returns a new HashSet, so callers can change it without touching the set the preferences
     * returned.
     */
    fun getUnlockedWeapons(): HashSet<String> = HashSet(prefs.getStringSet("unlocked_weapons", emptySet()).orEmpty())

    fun setUnlockedWeapons(names: Set<String>) {
        // Stores a copy of the names rather than the caller's set.
        prefs.edit().putStringSet("unlocked_weapons", HashSet(names)).apply()
    }
}
