package di

import com.google.gson.Gson

/**
 * Holds the process-wide container: instances by the class that is asked for them, with one
 * shared Gson for everyone else.
 */
object ContainerHolder {
    /**
     * The Gson entry exists from the start, and resolve falls back to it.
     */
    private val container: MutableMap<Class<*>, Any> = mutableMapOf(Gson::class.java to Gson())

    fun container(): MutableMap<Class<*>, Any> = container
}
