/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.environment

import android.content.Context

/**
 * Gives the SDK the application context: the process's current application.
 */
class ContextProvider private constructor() {

    val applicationContext: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    companion object {
        private val instance = ContextProvider()

        @JvmStatic
        fun getInstance(): ContextProvider = instance
    }
}
