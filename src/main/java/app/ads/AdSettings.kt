/*
 * Resolves typed configuration values. Registered sources are checked in the order they were
 * added, and the first non-null answer wins. Otherwise the value comes from Firebase Remote
 * Config, and an entry of matching type in ConfigOverrides replaces it when the build is
 * debuggable or the value's source is 0. A persisted ads-enabled flag lives here too, and one
 * instance is shared through getInstance.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.zaltetor.config.ConfigOverrides
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import app.zaltetor.utils.AdUtils

/**
 * The constructor is private, so callers must go through getInstance.
 */
class AdSettings private constructor(context: Context) {

    /**
     * A null result means the source has no value for the key, so the lookup moves on to the next
     * source.
     */
    interface ConfigSource {
        fun getBoolean(key: String): Boolean?
        fun getInt(key: String): Int?
        fun getDouble(key: String): Double?
        fun getString(key: String): String?
        fun getSourceName(): String
    }

    private val logTag = "ADKIT_"
    private val sources = mutableListOf<ConfigSource>()
    /**
     * Sources are deduplicated by getSourceName. A second source with the same name is ignored,
     * and the first one stays.
     */
    private val sourceIds = mutableSetOf<String>()

    fun addSource(source: ConfigSource) {
        // On a debuggable build no sources are ever registered, so every lookup goes straight to
        // Firebase and the overrides.
        if (premium) return
        if (!sourceIds.contains(source.getSourceName())) {
            sourceIds.add(source.getSourceName())
            sources.add(source)
        }
    }

    /**
     * For example, if the first source returns null and the second returns true, the result is
     * true and Firebase is never read.
     */
    fun getBoolean(key: String): Boolean {
        sources.forEach { source ->
            val value = source.getBoolean(key)
            if (value != null) {
                Log.d(logTag, "$key : $value (from:${source.getSourceName()})")
                return value
            }
        }

        val value = FirebaseRemoteConfig.getInstance().getBoolean(key)
        // Source 0 means the value is only the built-in default
        val fallbackUsed = getConfigValue(key).source == 0
        Log.d(logTag, "$key : $value")
        if (premium || fallbackUsed) {
            // The override is used only if its entry has the same type. A key mapped to an Int
            // here falls back to the Firebase Boolean.
            return ConfigOverrides.getOverrides()[key] as? Boolean ?: value
        }
        return value
    }

    fun getDouble(key: String): Double {
        sources.forEach { source ->
            val value = source.getDouble(key)
            if (value != null) {
                Log.d(logTag, "$key : $value (from:${source.getSourceName()})")
                return value
            }
        }

        val value = FirebaseRemoteConfig.getInstance().getDouble(key)
        // Source 0 means the value is only the built-in default
        val fallbackUsed = getConfigValue(key).source == 0
        Log.d(logTag, "$key : $value")
        if (premium || fallbackUsed) {
            return ConfigOverrides.getOverrides()[key] as? Double ?: value
        }
        return value
    }

    fun getInt(key: String): Int {
        sources.forEach { source ->
            val value = source.getInt(key)
            if (value != null) {
                Log.d(logTag, "$key : $value (from:${source.getSourceName()})")
                return value
            }
        }

        // A Long outside Int range keeps only its low 32 bits after toInt.
        val value = FirebaseRemoteConfig.getInstance().getLong(key).toInt()
        // Source 0 means the value is only the built-in default
        val fallbackUsed = getConfigValue(key).source == 0
        Log.d(logTag, "$key : $value")
        if (premium || fallbackUsed) {
            return ConfigOverrides.getOverrides()[key] as? Int ?: value
        }
        return value
    }

    fun getString(key: String): String {
        sources.forEach { source ->
            val value = source.getString(key)
            if (value != null) {
                Log.d(logTag, "$key : $value (from:${source.getSourceName()})")
                return value
            }
        }

        val value = FirebaseRemoteConfig.getInstance().getString(key)
        // Source 0 means the value is only the built-in default
        val fallbackUsed = getConfigValue(key).source == 0
        Log.d(logTag, "$key : $value")
        if (premium || fallbackUsed) {
            return ConfigOverrides.getOverrides()[key] as? String ?: value
        }
        return value
    }

    var adsEnabled: Boolean
        private set
    private val prefs: SharedPreferences = context.getSharedPreferences("premium_ads_enabled", Context.MODE_PRIVATE)
    /**
     * Methods that read this flag only run after construction, so it is already set despite being
     * declared below them.
     */
    private var premium: Boolean = AdUtils.isAppDebuggable(context)

    init {
        // With nothing stored yet, ads count as enabled.
        adsEnabled = prefs.getBoolean("ads_enabled", true)
    }

    fun setAdsEnabled(enabled: Boolean) {
        if (adsEnabled != enabled) {
            adsEnabled = enabled
            // Writes happen only on an actual change, and apply saves asynchronously.
            prefs.edit().putBoolean("ads_enabled", enabled).apply()
        }
    }

    fun getPremium(): Boolean = premium

    fun getConfigValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfig.getInstance().getValue(key)

    companion object {
        @Volatile
        private var instance: AdSettings? = null

        // This uses double-checked locking on a volatile field. Only the context from the first
        // call builds the instance, and later contexts are ignored.
        fun getInstance(context: Context): AdSettings =
            instance ?: synchronized(this) {
                instance ?: AdSettings(context).also { instance = it }
            }
    }
}
