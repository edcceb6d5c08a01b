/*
 * Immutable value holding a title, two Int fields and a nullable eventName, with generated
 * equality and copy.
 */
package app.dravirix

data class DraviRixModel(
    val title: String,
    val image: Int,
    val btnId: Int,
    val eventName: String?
)
