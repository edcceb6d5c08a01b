/*
 * Callback told whether a load succeeded; it can be given as a lambda.
 */
package listeners

fun interface LoadListener {
    fun onLoadFinished(loaded: Boolean)
}
