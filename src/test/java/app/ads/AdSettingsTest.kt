/*
 * Tests the order in which AdSettings resolves a config key: an added source first, then the
 * remote default, then an override for keys with no remote value. Premium debug builds skip the
 * sources and let overrides win. adsEnabled persists across a simulated restart.
 */
package app.ads

import app.zaltetor.config.ConfigOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class AdSettingsTest {

    /**
     * Answers only getInt, so lookups of any other type fall through to the remote values.
     */
    private class Source(private val ints: Map<String, Int>) : AdSettings.ConfigSource {
        override fun getBoolean(key: String): Boolean? = null
        override fun getInt(key: String): Int? = ints[key]
        override fun getDouble(key: String): Double? = null
        override fun getString(key: String): String? = null
        override fun getSourceName() = "test"
    }

    @Test
    fun aSourceWinsThenTheRemoteValueThenOverridesForKeysWithoutOne() {
        TestEnv.start(mapOf("inters_frequency" to 5, "tag" to "remote"))
        val settings = TestEnv.settings()
        ConfigOverrides.getOverrides().putAll(mapOf("inters_frequency" to 9, "only_override" to 4, "mistyped" to "4"))

        // The remote 5 beats the override 9. only_override has no remote value, so its override 4
        // is used. An unknown key gives 0.
        assertEquals(5, settings.getInt("inters_frequency"))
        assertEquals("remote", settings.getString("tag"))
        assertEquals(4, settings.getInt("only_override"))
        assertEquals(0, settings.getInt("missing"))
        assertEquals("an override of another type is skipped", 0, settings.getInt("mistyped"))

        settings.addSource(Source(mapOf("inters_frequency" to 7)))
        settings.addSource(Source(mapOf("inters_frequency" to 8)))
        // With two sources holding the key, the first one added wins.
        assertEquals(7, settings.getInt("inters_frequency"))
    }

    @Test
    fun premiumDebugBuildsSkipSourcesAndTakeOverrides() {
        TestEnv.start(mapOf("inters_frequency" to 5), debuggable = true)
        val settings = TestEnv.settings()
        assertTrue(settings.getPremium())
        ConfigOverrides.getOverrides()["inters_frequency"] = 9
        settings.addSource(Source(mapOf("inters_frequency" to 7)))
        // A debuggable build reports premium. There the override 9 wins over both the source's 7
        // and the remote 5.
        assertEquals(9, settings.getInt("inters_frequency"))
    }

    @Test
    fun adsEnabledIsKept() {
        TestEnv.start(emptyMap())
        assertTrue(TestEnv.settings().adsEnabled)
        TestEnv.settings().setAdsEnabled(false)
        // freshProcess rebuilds the settings, so false must have been stored, not only held in
        // memory.
        TestEnv.freshProcess()
        assertFalse(TestEnv.settings().adsEnabled)
    }
}
