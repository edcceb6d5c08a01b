/*
 * Checks that AddSuppressedStrategy attaches the second exception to the first, so it is the
 * first's only suppressed exception.
 */
package support.compat

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class AddSuppressedStrategyTest {

    @Test
    fun recordsTheSuppressedException() {
        val cause = IllegalStateException("main")
        val other = IllegalArgumentException("second")
        AddSuppressedStrategy().addSuppressed(cause, other)
        assertArrayEquals(arrayOf<Throwable>(other), cause.suppressed)
    }
}
