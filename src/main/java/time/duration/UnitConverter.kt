/*
 * Converts long values between DurationUnits through their backing java.util.concurrent.TimeUnit.
 * Both functions compute the same conversion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package time.duration

import kotlin.time.DurationUnit

internal object UnitConverter {
    @JvmStatic
    fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward zero and clamps overflow to Long.MIN_VALUE or
        // Long.MAX_VALUE. For example, 1500 milliseconds converts to 1 second.
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
    }

    @JvmStatic
    fun convertTime(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
    }
}
