@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package support.compat

import kotlin.internal.PlatformImplementations

/**
 * Strategy that uses [Throwable.addSuppressed] when the API level allows it and otherwise
 * falls back to [PlatformImplementations].
 */
internal open class AddSuppressedStrategy : PlatformImplementations() {
    /**
     * Appends the specified exception to the exceptions that were suppressed in order to deliver
     * this exception.
     *
     * @param exception the exception to be added to the suppressed exceptions
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Returns whether the API level of the current device fulfills the minimum API level
     * requirement.
     *
     * @param minApi minimum API level
     * @return `true` if the API level is unknown or at least [minApi], `false` otherwise.
     */
    private fun isAtLeast(minApi: Int): Boolean {
        // An unknown SDK level counts as new enough, so addSuppressed is tried directly.
        return BuildInfo.sdkInt == null || BuildInfo.sdkInt >= minApi
    }

    /**
     * Device SDK level read by reflection; `null` when unavailable or not positive.
     */
    private object BuildInfo {
        val sdkInt: Int?

        init {
            val sdkInt = try {
                val sdkIntField = Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                // A static field is read with a null receiver; a non-Int value becomes null.
                sdkIntField[null] as? Int
            } catch (t: Throwable) {
                null
            }
            // Zero or negative levels are treated the same as unknown.
            this.sdkInt = if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }
}
