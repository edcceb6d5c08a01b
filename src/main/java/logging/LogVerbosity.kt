package logging

import android.util.Log

/**
 * The lowest level that the logger writes.
 */
enum class LogVerbosity(val priority: Int) {
    /**
     * Priorities follow android.util.Log, rising from VERBOSE to ERROR.
     */
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
}
