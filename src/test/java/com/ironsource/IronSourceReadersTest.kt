/*
 * Checks classes in the ironsource packages only through their outputs. These are the key sets of
 * the JSONObjects returned by several a() calls, the type a lookup built from JSON returns per
 * name, and the Result an image loader gives for an existing and a missing file. No internal state
 * is inspected, so each assertion pins down an observable contract.
 */
package com.ironsource

import android.graphics.drawable.Drawable
import com.ironsource.environment.c.a_2
import com.ironsource.mediationsdk.demandOnly.q_2
import com.ironsource.sdk.utils.a.c_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class IronSourceReadersTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Collects a JSONObject's top-level keys into a set, so the assertions ignore key order.
     */
    private fun keys(json: JSONObject) = json.keys().asSequence().toSet()

    @Test
    fun readersReturnJsonBuiltFromTheirKeys() {
        assertEquals(setOf("eventSessionId", "connectionType"), keys(com.ironsource.environment.b.b().a()))
        assertEquals(setOf("appKey", "userId"), keys(com.ironsource.environment.d.b().a()))
        assertEquals(setOf("deviceId", "md"), keys(com.ironsource.environment.e.b().a()))
        assertEquals(setOf("sessionId", "md"), keys(com.ironsource.environment.a.b(null).a()))

        // Given JSON holding md and bid, the resulting object gains bid as an extra key, and its
        // md object keeps w = 1 from the input.
        val auction = com.ironsource.environment.a.b(a_2.a_3(JSONObject().put("md", JSONObject().put("w", 1)).put("bid", 2))).a()
        assertEquals(setOf("sessionId", "md", "bid"), keys(auction))
        assertEquals(1, auction.getJSONObject("md").getInt("w"))
    }

    @Test
    fun instanceModelComesFromItsJson() {
        val models = com.ironsource.mediationsdk.a.a_2.a_3(JSONObject().put("one", JSONObject().put("plumbus", "p1")))
        assertEquals("p1", (models.a("one") as q_2.a_2).a)
        // A name absent from the JSON, an empty entry object and a null input each yield a q_2.b
        // instead of a q_2.a_2, without throwing.
        assertTrue(models.a("two") is q_2.b)
        assertTrue(com.ironsource.mediationsdk.a.a_2.a_3(JSONObject().put("one", JSONObject())).a("one") is q_2.b)
        assertTrue(com.ironsource.mediationsdk.a.a_2.a_3(null).a("one") is q_2.b)
    }

    @Test
    fun imageLoaderOpensALocalFileAndFailsOnAMissingOne() {
        val png = File(folder.root, "dot.png").apply {
            // Writes bytes decoded from a base64 literal, so the loader has an existing image file
            // to open.
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="))
        }
        assertTrue(c_2().a(png.path).getOrThrow() is Drawable)
        // A missing path comes back as a failed Result, whose message is compared exactly.
        assertEquals("file does not exists", c_2().a(File(folder.root, "none.png").path).exceptionOrNull()!!.message)
    }
}
