/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.sdk.e.a

object a_2 {
    /** The OMID library version of this stand-in. */
    const val a = "0.0.0-stub"
}
