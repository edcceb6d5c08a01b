/*
 * Stores a data class in SharedPreferences as JSON through a property delegate on
 * PreferenceHolder. Writing the property saves Gson's JSON under "profile_key", reading it parses
 * that JSON back into a Profile, and writing null removes the key.
 */
package prefs.gson

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferenceHolder

@RunWith(RobolectricTestRunner::class)
class GsonPreferenceTest {

    data class Profile(val name: String, val level: Int)

    class Settings(context: Context) :
        PreferenceHolder(context.getSharedPreferences("gson_test", Context.MODE_PRIVATE)) {
        /**
         * Profile::class.java tells the provider which type to parse; the declared type is
         * nullable, so a missing key reads as null.
         */
        var profile: Profile? by GsonPreferenceProvider<Profile?>("profile_key", Profile::class.java)
    }

    @Test
    fun roundTripsThroughSharedPreferencesAndNullRemovesTheKey() {
        val context = RuntimeEnvironment.getApplication()
        val settings = Settings(context)
        assertNull(settings.profile)

        settings.profile = Profile("ace", 3)
        assertEquals("{\"name\":\"ace\",\"level\":3}", settings.preferences.getString("profile_key", null))
        // A new Settings object reads the same value, which shows it comes from the stored JSON
        // and not from a cache in the first object.
        assertEquals(Profile("ace", 3), Settings(context).profile)

        settings.profile = null
        assertFalse(settings.preferences.contains("profile_key"))
        assertNull(settings.profile)
    }
}
