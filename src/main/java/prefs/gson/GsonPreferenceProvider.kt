/*
 * Creates a GsonPreference when a property is delegated. Gson is resolved from the ServiceLocator
 * for each holder. A null key falls back to the property name, so a property named token is stored
 * under "token".
 */
package prefs.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import di.ContainerHolder
import di.ServiceLocator
import java.lang.reflect.Type
import kotlin.reflect.KProperty
import prefs.PreferenceDelegateProvider
import prefs.PreferenceHolder
import prefs.PreferenceProperty

class GsonPreferenceProvider<T>(private val key: String?, private val type: Type) :
    PreferenceDelegateProvider<T> {
    override fun provideDelegate(
        thisRef: PreferenceHolder,
        property: KProperty<*>
    ): PreferenceProperty<T> {
        val gson = ServiceLocator.resolve(ContainerHolder.container(), thisRef) as Gson
        // The adapter comes from the given Type, so generic types such as lists keep their element
        // type.
        return GsonPreference(key ?: property.name, gson.getAdapter(TypeToken.get(type)) as TypeAdapter<T>)
    }
}
