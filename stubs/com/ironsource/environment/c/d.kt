/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.environment.c

import org.json.JSONObject

object d {
    /**
     * The processed "md" (metadata) entry: a copy of it, or null without one.
     */
    @JvmStatic
    fun a(md: JSONObject?): JSONObject? = md?.let { JSONObject(it.toString()) }
}
