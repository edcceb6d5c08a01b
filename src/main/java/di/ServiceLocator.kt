package di

import com.google.gson.Gson

/**
 * Lookup is by exact runtime class; a subclass does not match its superclass's entry.
 */
object ServiceLocator {
    /**
     * The instance registered for the requester's class, else the container's shared Gson.
     */
    fun resolve(container: Map<Class<*>, Any>, requester: Any): Any =
        container[requester.javaClass] ?: container.getValue(Gson::class.java)
}
