/*
 * Process-wide singleton holding the ad collaborators that each NativeAdLoader construction
 * overwrites; loadNative passes the call to the last stored native loader.
 */
package ads

import android.app.Activity
import android.widget.LinearLayout
import app.ads.AdSettings
import java.io.Serializable

object AdManager : Serializable {
    var config: AdSettings? = null
    var tracker: NativeAdLoader.Tracker? = null
    var nativeLoader: NativeAdLoader.NativeLoader? = null
    var displayer: NativeAdLoader.Displayer? = null
    var options: NativeAdLoader.Options? = null
    var provider: NativeAdLoader.Provider? = null

    fun loadNative(
        act: Activity,
        bottomLayout: LinearLayout,
    ) {
        // Does nothing until a NativeAdLoader has supplied a non-null loader.
        nativeLoader?.loadNative(act, bottomLayout)
    }
}
