package com.ironsource.c

import com.ironsource.sdk.utils.SDKUtils

object b {

    /**
     *
     * @return the SDK version
     */
    @JvmStatic
    fun a(): String {
        return SDKUtils.getSDKVersion()
    }

    /**
     * Returns the OMID library version.
     */
    @JvmStatic
    fun b(): String {
        // Reads a constant from another class instead of building the string here.
        return com.ironsource.sdk.e.a.a_2.a
    }

    @JvmStatic
    fun c(): String {
        // Fixed value, returned unchanged on every call.
        return "7"
    }
}
