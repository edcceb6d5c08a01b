/*
 * Opens the exit dialog with a 0.3 dim amount and runs the caller's Runnable when the dialog calls
 * onExit.
 */
package com.zentavex.gunsimulator.utils

import androidx.fragment.app.FragmentActivity
import com.exit.ExitDialog
import com.github.lanvotor.exit.BaseExitDialog

object ExitHelper {

    fun showExitDialog(activity: FragmentActivity, runnable: Runnable) {
        val config: BaseExitDialog.ExitConfigure = ExitDialog.Config()
        config.dimAmount = 0.3f
        ExitDialog.Builder(activity)
            .withConfigure(config)
            .withExitListener(ExitCallback(runnable))
            .show()
    }

    /**
     * Adapts a plain Runnable to the dialog's ExitListener interface.
     */
    class ExitCallback(private val runnable: Runnable) : BaseExitDialog.ExitListener {
        override fun onExit() {
            runnable.run()
        }
    }

}
