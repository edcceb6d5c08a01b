/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk.base

/**
 * AdMost's remote settings. The stand-in fetches none, so every lookup answers its default.
 */
@Suppress("UNUSED_PARAMETER")
class AdMostRemoteConfig private constructor() {

    fun getLong(key: String, default: Long): Long = default

    fun getDouble(key: String, default: Double): Double = default

    fun getBoolean(key: String, default: Boolean): Boolean = default

    fun getString(key: String, default: String?): String? = default

    companion object {
        private val instance = AdMostRemoteConfig()

        @JvmStatic
        fun getInstance(): AdMostRemoteConfig = instance
    }
}
