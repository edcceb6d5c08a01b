package listeners

/**
 * The result of the rate dialog: the rating (-1 when none was given) and whether the user came
 * back from the store.
 */
fun interface RateListener {
    /**
     * A fun interface; a lambda of (Float, Boolean) can stand in.
     */
    fun onResult(rate: Float, thanks: Boolean)
}
