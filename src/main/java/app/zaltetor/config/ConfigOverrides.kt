package app.zaltetor.config

/**
 * Values that win over the built-in defaults (premium or debuggable builds); DebugRcDialog edits
 * them.
 */
object ConfigOverrides {
    private val overrides = HashMap<String, Any>()

    /**
     * Returns the live map, not a copy: whatever a caller puts here changes the overrides.
     */
    fun getOverrides(): MutableMap<String, Any> = overrides
}
