package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d
import org.json.JSONObject

/**
 * Handles the auction data.
 * Globalized data and auction data.
 */
internal class b(private val a: com.ironsource.environment.c.a_2.a_3?) {

    /**
     * The key list is copied once per instance and reused for every read.
     */
    private val b = ArrayList<String>(a_2().a)
    private val c = c_2()

    /**
     * Reads all global + auction data.
     * If auction data is null return globalized data only.
     *
     * @return JSON with globalized + auction data.
     */
    fun a(): JSONObject {

        // With no auction source, auctionData stays null and only the globalized data is read.
        val auctionData: JSONObject? = a?.let {
            c_2.a(c.a(ContextProvider.getInstance().applicationContext, it), b.toTypedArray())
        }

        val json = auctionData ?: c.a(b)

        // The "md" entry is replaced only when d.a yields a non-null result; otherwise it stays as
        // read.
        d.a(json.optJSONObject("md"))?.let {
            json.put("md", it)
        }

        return json
    }
}
