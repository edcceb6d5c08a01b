/*
 * Top-level shorthands that forward logging calls to Logger and expose AdUtils' liveness check as
 * an Activity property.
 */
package utils

import android.app.Activity
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger

fun logDebug(message: String, tag: String) = Logger.logDebug(message, tag)

fun logVerbose(message: String, tag: String) = Logger.logVerbose(message, tag)

fun logWarning(message: String, tag: String) = Logger.logWarning(message, tag)

val Activity.isActivityAlive: Boolean get() = AdUtils.isActivityAlive(this)
