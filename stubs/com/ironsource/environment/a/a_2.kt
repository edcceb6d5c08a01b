/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.environment.a

/**
 * The keys that this part of the SDK reads from the globalized data.
 */
class a_2 {
    val a: List<String> = listOf("sessionId", "md")
}
