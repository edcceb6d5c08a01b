package remoteconfig

import androidx.appcompat.app.AppCompatActivity
import app.ads.RemoteConfigManager
import com.github.lanvotor.update.UpdateDialog

object FirebaseConnector {
    /**
     * Fetches the remote settings with the app's defaults, then runs the update check; the listener
     * learns whether the app may go on.
     */
    fun connect(activity: AppCompatActivity, listener: UpdateDialog.OnResultListener) {
        RemoteConfigManager(activity).setDefaultsAndFetch(RemoteConfigManager.defaults.orEmpty())
        RemoteConfigManager.checkForUpdate(activity, object : UpdateDialog.Listener {
            // A forced update means the app may not go on, hence the negation.
            override fun onComplete(force: Boolean) = listener.onResult(!force)
        })
    }
}
