/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.environment.c

import android.content.Context
import org.json.JSONObject

/**
 * Reads the globalized data for a list of keys. The stand-in keeps no globalized values, so every
 * key is present with JSONObject.NULL.
 */
class c_2 {

    fun a(keys: List<String>): JSONObject = JSONObject(keys.associateWith { JSONObject.NULL })

    fun a(keys: Array<String>): JSONObject = a(keys.asList())

    /**
     * The auction data of the source, as a copy.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(context: Context, source: a_2.a_3): JSONObject = JSONObject(source.data.toString())

    companion object {
        /**
         * Adds the globalized keys that the auction data lacks.
         */
        @JvmStatic
        fun a(json: JSONObject?, keys: Array<String>): JSONObject? = json?.apply {
            keys.filterNot { has(it) }.forEach { put(it, JSONObject.NULL) }
        }
    }
}
