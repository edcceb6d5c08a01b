package com.ironsource.environment.e

import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d
import org.json.JSONObject

/**
 * Handles the token data.
 *
 */
internal class b {

    companion object {
        /**
         * Replaces the "md" entry with its processed form when one is available.
         */
        @JvmStatic
        fun a(json: JSONObject): JSONObject {
            // Changes the given object in place and returns that same object.
            d.a(json.optJSONObject("md"))?.let {
                json.put("md", it)
            }

            return json
        }
    }

    @JvmField
    val a: Array<String> = a_2.a()
    @JvmField
    val b = c_2()

    /**
     * Reads the globalized token data.
     *
     * @return JSON with globalized token data.
     */
    fun a(): JSONObject {
        // Reads the globalized values for the keys, then applies the same "md" processing as the
        // companion helper.
        return a(
            b.a(a)
        )
    }
}
