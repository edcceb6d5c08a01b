/*
 * Central logging facade over android.util.Log. It offers Java-callable methods that take a tag
 * suffix, plus shorthand variants that log with an empty suffix. Every method funnels into one
 * private filter that compares the Android priority with the stored verbosity. That verbosity
 * stays VERBOSE until init replaces it.
 */
package app.zaltetor.utils

import android.content.Context
import android.util.Log
import logging.LogVerbosity

/**
 * Every tag is "ADKIT_" plus the suffix; with no suffix it is just "ADKIT_". Messages below the
 * verbosity given to [init] are dropped.
 */
object Logger {
    private var verbosity = LogVerbosity.VERBOSE

    @JvmStatic
    fun init(context: Context, verbosity: LogVerbosity) {
        this.verbosity = verbosity
        // Logged after the new level is stored, so this INFO line is itself filtered by that
        // level.
        logInfo("logging for ${context.packageName} at $verbosity")
    }

    private fun log(priority: Int, tag: String, message: String) {
        // A message passes when its Log priority is at least the verbosity's priority value. With
        // Log.DEBUG at 3 and Log.ERROR at 6, a threshold of 4 drops debug messages and keeps
        // errors.
        if (priority >= verbosity.priority) Log.println(priority, "ADKIT_$tag", message)
    }

    @JvmStatic
    fun logDebug(message: String, tag: String = "") {
        log(Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun logError(message: String, tag: String = "") {
        log(Log.ERROR, tag, message)
    }

    @JvmStatic
    fun logVerbose(message: String, tag: String = "") {
        log(Log.VERBOSE, tag, message)
    }

    @JvmStatic
    fun logWarning(message: String, tag: String = "") {
        log(Log.WARN, tag, message)
    }

    fun logTrace(message: String) = log(Log.VERBOSE, "", message)

    fun logDebugMessage(message: String) = log(Log.DEBUG, "", message)

    fun logInfo(message: String) = log(Log.INFO, "", message)

    fun logNotice(message: String) = log(Log.WARN, "", message)

    fun logSevere(message: String) = log(Log.ERROR, "", message)

    fun trace(message: String, tag: String) = log(Log.VERBOSE, tag, message)

    fun debug(message: String, tag: String) = log(Log.DEBUG, tag, message)

    fun info(message: String, tag: String) = log(Log.INFO, tag, message)

    /**
     * Logs at the same INFO level as info; the two differ only in name.
     */
    fun event(message: String, tag: String) = log(Log.INFO, tag, message)
}
