package binding

/** The data-binding variable ids of the library layouts. */
object BindingVariables {
    /**
     * Must match the id the module mapper maps to "dialog" in convertBrIdToString.
     */
    const val dialog = 1
}
