package prefs

import kotlin.properties.ReadWriteProperty

/**
 * A property of a [PreferenceHolder] kept in its preferences under [key].
 */
interface PreferenceProperty<T> : ReadWriteProperty<PreferenceHolder, T> {
    /**
     * The preference name the value is read from and written to.
     */
    val key: String
}
