/*
 * A singleton comparator that uses each value's compareTo; reversing it gives ReverseOrder.
 */
package comparisons

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
