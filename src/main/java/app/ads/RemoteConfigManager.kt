/*
 * Loads Firebase Remote Config at startup and holds back an update dialog until that load has
 * finished. setDefaultsAndFetch stores the defaults, applies the fetch settings and starts
 * fetchAndActivate. Its completion listener sets the shared fetched flag, logs an analytics event
 * with the elapsed time, and runs any action that checkForUpdate left pending. checkForUpdate
 * shows its dialog at once if the fetch has already finished, or leaves it for the listener, so
 * the two calls may come in either order. In debuggable builds the listener also logs a table that
 * compares the defaults with the remote values.
 */
package app.ads

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger
import com.github.lanvotor.update.DebugRcDialog
import com.github.lanvotor.update.UpdateDialog
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import ads.AdManager

/**
 * Only the fetch setup uses the context; the fetch state lives in the companion, so checkForUpdate
 * can reach it without an instance.
 */
class RemoteConfigManager(private var context: Context) {


    fun setDefaultsAndFetch(defaultValues: Map<String, Any>) {
        val settings = AdSettings.getInstance(context)
        // Publishes the settings so that printDefaultsTable can read remote values through
        // AdManager.config.
        AdManager.config = settings
        FirebaseApp.initializeApp(context)
        val isDebug = AdUtils.isAppDebuggable(context)
        val remoteConfig = Firebase.remoteConfig
        // Stored for printDefaultsTable, which logs a notice and returns while this is null.
        defaults = defaultValues
        val config = remoteConfigSettings {
            // A fetch within an hour of the last successful one is served from Firebase's cache
            // instead of the network.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(config)
        remoteConfig.setDefaultsAsync(defaultValues)
        // The listener runs on success and on failure, so the fetched flag and the pending action
        // are handled even when the fetch fails.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // Set first, so a checkForUpdate call made from now on runs its dialog directly.
            fetched = true
            try {
                if (it.isSuccessful) {
                    Logger.logInfo("Config params updated: ${it.result}")
                    if (isDebug) printDefaultsTable()
                } else {
                    Logger.logInfo("Config params failed : ${it.exception}")
                }
                // Milliseconds since startTime, which is the class load or the latest
                // checkForUpdate call, whichever came last.
                val time = (System.currentTimeMillis() - startTime)
                Firebase.analytics.logEvent("remote_config_loaded",bundleOf("time" to time))
            } catch (e: RuntimeExecutionException) {
                e.printStackTrace()
                val time = (System.currentTimeMillis() - startTime)
                Firebase.analytics.logEvent("remote_config_loading_error",bundleOf("time" to time))
                Logger.logSevere("error : ${e.message} or no internet connection")
            }

            // Runs the action last left by checkForUpdate, then clears it so it cannot run a
            // second time.
            pendingAction?.run()
            pendingAction = null
        }

    }

    companion object {
        var defaults: Map<String, Any>? = null
        private var startTime = System.currentTimeMillis()
        /**
         * Holds at most one deferred dialog; a second checkForUpdate call before the fetch ends
         * replaces the first.
         */
        private var pendingAction: Runnable? = null
        private var fetched = false

        /**
         * Shows the update dialog once the Remote Config fetch has completed.
         */
        fun checkForUpdate(activity: AppCompatActivity, listener: UpdateDialog.Listener) {
            startTime = System.currentTimeMillis()

            pendingAction = Runnable {
                showUpdateDialog(activity, listener)
            }

            if (fetched) {
                pendingAction?.run()
                pendingAction = null
            }
        }

        private fun showUpdateDialog(activity: AppCompatActivity, listener: UpdateDialog.Listener) {
            // In debuggable builds the debug dialog comes first, and the update dialog opens only
            // from its onComplete, whatever the value of force.
            if (AdUtils.isAppDebuggable(activity)) DebugRcDialog.show(activity, object : UpdateDialog.Listener {
                override fun onComplete(force: Boolean) {
                    UpdateDialog.show(activity, listener)
                }
            })
            else UpdateDialog.show(activity, listener)
        }
    }

    /**
     * Splits the text into 3900-character pieces; for example, 8000 characters are logged as
     * 0–3900, 3900–7800 and 7800–8000.
     */
    private fun logChunked(message: String) {
        val chunkSize = 3900
        for (i in 0..message.length / chunkSize) {
            Logger.logInfo(message.substring(i * chunkSize, if ((i + 1) * chunkSize < message.length) (i + 1) * chunkSize else message.length))
        }
    }

    /**
     * Sorts the default keys into three groups: keys whose value is not remote-sourced, keys whose
     * remote string differs from the default, and keys whose remote value matches the default.
     */
    private fun printDefaultsTable() {
        if (defaults == null) {
            Logger.logNotice("Default values empty!")
            return
        }

        val updatedKeys = HashSet<Any>()
        val fullList: MutableSet<String> = HashSet<String>()

        val remoteList = Firebase.remoteConfig.all
        for ((key, value) in remoteList) {
            // keys whose value comes from the remote config
            if (value.source == 2) {
                updatedKeys.add(key)
            }
        }

        // The union of remote and default keys sets only the column width; the rows come from the
        // defaults alone.
        fullList.addAll(Firebase.remoteConfig.all.keys)
        fullList.addAll(defaults?.keys ?: emptySet())

        var keyPad = 0
        for (key in fullList) {
            // keyPad is the length of the longest key plus one; for example, keys "a" and "ads_on"
            // give 7, which the %-7s format uses.
            if (key.length + 1 > keyPad) keyPad = key.length + 1
        }

        val REMOTE = StringBuilder()
        val DEFAULTS = StringBuilder()
        val DIFF = StringBuilder()

        for (key in defaults!!.keys.toSortedSet()) {
            var symbol = "▢ "
            var flavor: CharSequence = ""
            val value: Any? = defaults?.get(key)
            if (updatedKeys.contains(key)) {
                symbol = "▣ "
                val configValue: FirebaseRemoteConfigValue? = AdManager.config?.getConfigValue(key)
                flavor = configValue?.asString() ?: ""
            }
            // An empty remote string never counts as a difference; for example, a default of 5
            // with a remote "5" is not a difference, but a remote "10" is.
            val isDiff = flavor.isNotEmpty() && value?.toString() != flavor
            val message = StringBuilder()
                    .append('\n')
                    .append(symbol)
                    .append(String.format("%-${keyPad}s", key))
                    .append(": ")
                    .append(String.format("%s", value))
            if (isDiff) {
                message.append(String.format("\t\t(%s) ******", flavor))
            }
            if (!updatedKeys.contains(key)) {
                DEFAULTS.append(message) // default value
            } else if (isDiff) {
                DIFF.append(message) // different value
            } else {
                REMOTE.append(message) // updated value
            }
        }

        // Rows appear in this order: the default group, then the keys that differ, then the
        // matching remote keys.
        val table = StringBuilder()
                .append("\n")
                .append("-|-KEY".padEnd(keyPad + 2, '-'))
                .append(String.format("%s", "|-default (remote if different)-"))
                .append(DEFAULTS)
                .append('\n')
                .append(DIFF)
                .append("\n")
                .append(REMOTE)
                .append('\n')
                .append("------------------")
                .append('\n')
        logChunked(table.toString())
    }
}
