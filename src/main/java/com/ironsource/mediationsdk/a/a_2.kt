package com.ironsource.mediationsdk.a

import com.ironsource.mediationsdk.demandOnly.q_2
import org.json.JSONObject

/**
 * Each instance must be able to give you its instance model.
 */

internal interface a_2 {

    /**
     * Get the [q_2] model of the instance.
     *
     * @param instanceId the id of your instance.
     * @return The instance model or [q_2.b] if id is not found.
     */
    fun a(instanceId: String): q_2

    /**
     * A null or missing map, or an instance without "plumbus", returns q_2.b().
     */
    class a_3(private val instances: JSONObject? = JSONObject()): a_2 {
        override fun a(instanceId: String): q_2 =
            instances?.optJSONObject(instanceId)
                ?.optString("plumbus", null)
                ?.let { q_2.a_2(it) }
                ?: q_2.b()
    }
}
