package com.ironsource.environment.d

import com.ironsource.environment.c.c_2
import org.json.JSONObject

/**
 * Handles the init data.
 *
 */
internal class b {

    /**
     * Copied once per instance; every call to a() reads the same keys.
     */
    private val keys = ArrayList<String>(a_2().a)
    private val globalizedData = c_2()

    /**
     * Reads the globalized init data.
     *
     * @return JSON with globalized init data.
     */
    fun a(): JSONObject {
        return globalizedData.a(keys)
    }
}
