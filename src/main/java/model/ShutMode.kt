package model

import androidx.annotation.StringRes
import com.zentavex.gunsimulator.R

/** How the gun fires: a tap on the screen, or a shake of the phone. */
enum class ShutMode(@StringRes val titleResId: Int) {
    /**
     * Each constant names its title through a string resource id.
     */
    TOUCH(R.string.mode_touch),
    SHAKE(R.string.mode_shake)
}
