/*
 * Holds a Waiter in a public field and prints it in toString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package channels

import kotlinx.coroutines.Waiter

internal class WaiterEB(@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
