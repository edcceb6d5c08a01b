/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk.listener

/**
 * Full-screen ad events; ecpm is the ad's value in cents per thousand.
 */
interface AdMostAdListener {
    fun onReady(network: String, ecpm: Int)

    fun onShown(showMethod: String)

    fun onClicked(showMethod: String)

    fun onComplete(showMethod: String)

    fun onDismiss(showMethod: String)

    fun onFail(errorCode: Int)

    fun onStatusChanged(status: Int)
}
