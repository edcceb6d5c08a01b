package channels

import s8.Waiter

internal class WaiterEB(@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
