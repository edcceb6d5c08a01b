/*
 * Turns a numeric ad error code into its constant-style name for logging. The codes fall into
 * groups by range: 500s for connection and request rate, 100s for setup and SDK problems, 300s for
 * frequency caps, passive or timed-out tags and zones, and show failures, and 400s for fill and
 * waterfall.
 */
package ads.admost

/**
 * Maps ad error codes to their names.
 */
object AdErrorCodes {
    
    /** Get the error name for a given error code */
    fun getErrorName(code: Int): String {
        // Any code not listed, including negative or zero, gives an empty string rather than null.
        // For example, 999 returns "".
        return when (code) {
            500 -> "AD_ERROR_CONNECTION"
            501 -> "AD_ERROR_TOO_MANY_REQUEST"
            101 -> "AD_ERROR_VOLLEY_LIB_NOT_FOUND"
            102 -> "AD_ERROR_NULL_CONFIGURATION"
            103 -> "AD_ERROR_INVALID_LAUNCHER_ACTIVITY"
            104 -> "AD_ERROR_INAPPROPRIATE_SDK_VERSION"
            105 -> "AD_ERROR_NULL_CONTEXT"
            106 -> "AD_ERROR_INVALID_APP_ID"
            300 -> "AD_ERROR_FREQ_CAP"
            301 -> "AD_ERROR_FREQ_CAP_ON_SHOWN"
            302 -> "AD_ERROR_TAG_PASSIVE"
            303 -> "AD_ERROR_ZONE_PASSIVE"
            304 -> "AD_ERROR_ZONE_TIMEOUT"
            305 -> "AD_ERROR_FAILED_TO_SHOW"
            306 -> "AD_ERROR_DEVICE_SCORE_IS_TOO_LOW"
            400 -> "AD_ERROR_NO_FILL"
            401 -> "AD_ERROR_WATERFALL_EMPTY"
            402 -> "AD_ERROR_INCOMPATIBLE_APP_ZONE_ID"
            else -> ""
        }
    }
}
