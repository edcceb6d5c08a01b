/*
 * Checks the ordering helpers used by the comparisons package. naturalOrder sorts strings
 * alphabetically, one reversed() flips that order, and a second reversed() restores it.
 * compareNullable orders null before any value: two nulls give 0, a null and a value give -1 or 1,
 * and two values are compared by their natural order.
 */
package comparisons

import org.junit.Assert.assertEquals
import org.junit.Test

class ComparisonsTest {

    @Test
    fun ordersSortNaturallyAndReversed() {
        val words = listOf("pear", "apple", "fig")
        assertEquals(listOf("apple", "fig", "pear"), words.sortedWith(naturalOrder()))
        assertEquals(listOf("pear", "fig", "apple"), words.sortedWith(naturalOrder<String>().reversed()))
        assertEquals(listOf("apple", "fig", "pear"), words.sortedWith(naturalOrder<String>().reversed().reversed()))
    }

    @Test
    fun nullsComeFirst() {
        assertEquals(0, compareNullable<String>(null, null))
        assertEquals(-1, compareNullable(null, "a"))
        assertEquals(1, compareNullable("a", null))
        assertEquals(true, compareNullable("a", "b") < 0)
    }
}
