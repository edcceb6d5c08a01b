/*
 * Checks ofLongUnit and ofIntUnit against kotlin.time's own durations, both within and past the
 * range a Long of nanoseconds covers.
 */
package time.duration

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class DurationTest {

    @Test
    fun valuesInTheNanosRangeKeepTheirNanos() {
        assertEquals(5.seconds, ofLongUnit(5, DurationUnit.SECONDS))
        assertEquals(1_500_000_000L, ofIntUnit(1500, DurationUnit.MILLISECONDS).inWholeNanoseconds)
        assertEquals(2.days, ofIntUnit(2, DurationUnit.DAYS))
    }

    @Test
    fun valuesPastTheNanosRangeFallBackToMillis() {
        val days = 100_000_000L
        val duration = ofLongUnit(days, DurationUnit.DAYS)
        assertEquals(days.days, duration)
        // 100 000 000 days is 8.64e15 ms, past what a Long of nanoseconds holds, yet the whole
        // milliseconds survive exactly.
        assertEquals(days * 86_400_000L, duration.inWholeMilliseconds)
        assertEquals((-days).days, ofLongUnit(-days, DurationUnit.DAYS))
        // Long.MAX_VALUE milliseconds is expected to clamp to Long.MAX_VALUE / 2, the most
        // milliseconds a kotlin Duration holds.
        assertEquals(4_611_686_018_427_387_903L.milliseconds, ofLongUnit(Long.MAX_VALUE, DurationUnit.MILLISECONDS))
    }
}
