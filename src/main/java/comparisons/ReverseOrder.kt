/*
 * A singleton comparator that swaps the compareTo arguments; reversing it gives NaturalOrder.
 */
package comparisons

internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
