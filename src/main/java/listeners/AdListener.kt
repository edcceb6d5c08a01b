/*
 * Callback with a single method that runs when an ad is clicked; it can be given as a lambda.
 */
package listeners

fun interface AdListener {
    fun onAdClicked()
}
