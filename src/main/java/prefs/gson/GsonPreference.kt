/*
 * Property delegate that stores a value in the holder's preferences as a JSON string under key,
 * using a Gson TypeAdapter. An absent key reads as null cast to T. Writing null removes the key
 * rather than storing JSON null.
 */
package prefs.gson

import com.google.gson.TypeAdapter
import kotlin.reflect.KProperty
import prefs.PreferenceHolder
import prefs.PreferenceProperty

internal class GsonPreference<T>(
    override val key: String,
    private val adapter: TypeAdapter<T>
) : PreferenceProperty<T> {
    override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T {
        // The contains check comes first, so a missing key never reaches the adapter.
        return if (thisRef.preferences.contains(key)) {
            adapter.fromJson(requireNotNull(thisRef.preferences.getString(key, null)))
        } else {
            null as T
        }
    }

    override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T) {
        if (value == null) {
            with(thisRef.preferences.edit()) {
                remove(key)
                apply()
            }
        } else {
            with(thisRef.preferences.edit()) {
                putString(key, adapter.toJson(value))
                apply()
            }
        }
    }
}
