package prefs

import kotlin.reflect.KProperty

/**
 * Creates the [PreferenceProperty] of a holder's property when the property is declared with `by`.
 */
interface PreferenceDelegateProvider<T> {
    /**
     * Kotlin calls this when the holder's property is initialized, passing the holder and the
     * property.
     */
    operator fun provideDelegate(thisRef: PreferenceHolder, property: KProperty<*>): PreferenceProperty<T>
}
