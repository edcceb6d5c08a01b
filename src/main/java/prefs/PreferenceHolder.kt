package prefs

import android.content.SharedPreferences

/**
 * Owner of preference-backed properties; each delegate stores under its key in [preferences].
 */
open class PreferenceHolder(val preferences: SharedPreferences)
