/*
 * Hands out the shared natural-order comparator and compares nullable values with nulls first.
 */
package comparisons

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrder as Comparator<T>
}

/**
 * For example, compareNullable(null, 2) returns -1, and two identical references return 0.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else (a as Comparable<Any>).compareTo(b)
