/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk.base

import android.app.Activity

class AdMostConfiguration private constructor(val activity: Activity, val appId: String, val useHttps: Boolean, val userConsent: Boolean?) {

    class Builder(private val activity: Activity, private val appId: String) {
        private var useHttps = false
        private var userConsent: Boolean? = null

        fun setUseHttps(): Builder = apply { useHttps = true }

        fun setUserConsent(consent: Boolean): Builder = apply { userConsent = consent }

        fun build() = AdMostConfiguration(activity, appId, useHttps, userConsent)
    }
}
