package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d
import org.json.JSONObject

/**
 * Handles the auction data.
 * Globalized data and auction data.
 */
internal class b(private val auctionSource: com.ironsource.environment.c.a_2.a_3?) {

    /**
     * The key list is copied once per instance and reused for every read.
     */
    private val keys = ArrayList<String>(a_2().a)
    private val globalizedData = c_2()

    /**
     * Reads all global + auction data.
     * If auction data is null return globalized data only.
     *
     * @return JSON with globalized + auction data.
     */
    fun a(): JSONObject {

        // With no auction source, auctionData stays null and only the globalized data is read.
        val auctionData: JSONObject? = auctionSource?.let {
            c_2.a(globalizedData.a(ContextProvider.getInstance().applicationContext, it), keys.toTypedArray())
        }

        val json = auctionData ?: globalizedData.a(keys)

        // The "md" entry is replaced only when d.a yields a non-null result; otherwise it stays as
        // read.
        d.a(json.optJSONObject("md"))?.let {
            json.put("md", it)
        }

        return json
    }
}
