/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk.listener

interface AdMostInitListener {
    fun onInitCompleted()

    fun onInitFailed(statusCode: Int)
}
