/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk.listener

import android.view.View

interface AdMostViewListener {
    fun onReady(network: String?, ecpm: Int, adView: View)

    fun onClick(showMethod: String?)

    fun onFail(errorCode: Int)
}
