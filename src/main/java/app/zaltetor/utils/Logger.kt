package app.zaltetor.utils

import android.util.Log

/**
 * Every tag is "ADKIT_" plus the suffix; with no suffix it is just "ADKIT_".
 */
object Logger {
    @JvmStatic
    fun logDebug(msg: String, suffix: String = "") {
        Log.d("ADKIT_$suffix", msg)
    }

    @JvmStatic
    fun logError(msg: String, suffix: String = "") {
        Log.e("ADKIT_$suffix", msg)
    }

    @JvmStatic
    fun logVerbose(msg: String, suffix: String = "") {
        Log.v("ADKIT_$suffix", msg)
    }

    @JvmStatic
    fun logWarning(msg: String, suffix: String = "") {
        Log.w("ADKIT_$suffix", msg)
    }
}
