package comparisons

@Suppress("UNCHECKED_CAST")
fun <T : kotlin.Comparable<T>> naturalOrder(): java.util.Comparator<T> {
    return NaturalOrder as Comparator<T>
}

/**
 * Nulls sort first; identical references, including two nulls, compare equal.
 */
@Suppress("UNCHECKED_CAST")
fun <T : kotlin.Comparable<*>> compareNullable(t: T?, t1: T?): Int = if (t === t1) 0 else if (t == null) -1 else if (t1 == null) 1 else (t as kotlin.Comparable<Any>).compareTo(t1)
