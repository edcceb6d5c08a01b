@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package time.duration

import kotlin.time.Duration
import kotlin.time.DurationUnit

// We use division in the check for `value` bounds instead of multiplication to avoid Long overflow,
// It's fine because the values are so large that precision loss due to the integer division doesn't matter.
fun ofLongUnit(value: Long, unit: DurationUnit): Duration {
    // For SECONDS this is about 4_611_686_018; values beyond it fall back to millis.
    val maxNsInUnit = UnitConverter.convertTime(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
    // Example: 5 SECONDS is inside the bound and becomes 5_000_000_000 ns. Larger values become
    // millis, clamped to the storable range.
    return if (value in -maxNsInUnit..maxNsInUnit) durationOfNanos(UnitConverter.convertTime(value, unit, DurationUnit.NANOSECONDS))
    else durationOfMillis(UnitConverter.convertDuration(value, unit, DurationUnit.MILLISECONDS).coerceIn(-MAX_MILLIS_IN_MILLIS, MAX_MILLIS_IN_MILLIS))
}

// Int values in units up to seconds always fit into the nanosecond range
fun ofIntUnit(value: Int, unit: DurationUnit): Duration =
    if (unit <= DurationUnit.SECONDS) durationOfNanos(UnitConverter.convertTime(value.toLong(), unit, DurationUnit.NANOSECONDS))
    else ofLongUnit(value.toLong(), unit)

/**
 * The raw value is nanos shifted left with the low bit 0. For example, 5 ns is stored as raw 10.
 */
internal fun durationOfNanos(normalNanos: Long) =
    Duration(normalNanos shl 1)

/**
 * Nanos beyond MAX_NANOS drop to millisecond precision.
 */
internal fun durationOfNanosRange(normalNanos: Long): Duration =
    if (normalNanos in -MAX_NANOS..MAX_NANOS) durationOfNanos(normalNanos)
    else durationOfMillis(nanosToMillis(normalNanos))

/**
 * Low bit 1 marks millis, so 5 ms is stored as raw 11.
 */
internal fun durationOfMillis(normalMillis: Long): Duration =
    Duration((normalMillis shl 1) + 1)

/**
 * Millis within MAX_MILLIS are stored exactly as nanos; beyond that, they are stored as clamped
 * millis.
 */
internal fun durationOfMillisValue(value: Long): Duration =
    if (value in -MAX_MILLIS..MAX_MILLIS) durationOfNanos(millisToNanos(value))
    else durationOfMillis(value.coerceIn(-MAX_MILLIS_IN_MILLIS, MAX_MILLIS_IN_MILLIS))

// The lowest bit of the raw value tells the unit of the stored value
internal fun durationWithUnitBit(normalValue: Long, unitBit: Int): Duration =
    Duration((normalValue shl 1) + unitBit)

/**
 * Nanoseconds per millisecond.
 */
private inline val MILLI_NANOS: Long get() = 1_000_000

private inline val MAX_NANOS get() = 4_611_686_018_426_999_999L
/**
 * MAX_NANOS / 1_000_000, rounded down.
 */
private inline val MAX_MILLIS get() = 4_611_686_018_426L

/**
 * This equals Long.MAX_VALUE shr 1, the largest value that survives shl 1 plus the unit bit.
 */
private inline val MAX_MILLIS_IN_MILLIS get() = 4_611_686_018_427_387_903L

/**
 * There is no overflow check. Callers keep millis within MAX_MILLIS, and 4_611_686_018_426 ×
 * 1_000_000 is still below MAX_NANOS.
 */
internal fun millisToNanos(millis: Long): Long = millis * MILLI_NANOS

/**
 * Integer division truncates toward zero, so -1_500_000 ns gives -1 ms.
 */
internal fun nanosToMillis(nanos: Long): Long = nanos / MILLI_NANOS
