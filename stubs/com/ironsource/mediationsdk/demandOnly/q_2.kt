/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.mediationsdk.demandOnly

/**
 * The model of a demand-only instance: [a_2] holds its value, [b] stands for an unknown instance.
 */
sealed class q_2 {
    class a_2(val a: String) : q_2()

    class b : q_2()
}
