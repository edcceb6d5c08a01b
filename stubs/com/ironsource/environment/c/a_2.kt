/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.environment.c

import org.json.JSONObject

interface a_2 {
    /**
     * A source of auction data.
     */
    class a_3(val data: JSONObject)
}
