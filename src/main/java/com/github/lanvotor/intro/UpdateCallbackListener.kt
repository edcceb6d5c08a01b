/*
 * Takes the update dialog's result and, through the shared callback runner, resumes the intro
 * activity's startup flow only when the result says to go on.
 */
package com.github.lanvotor.intro

import com.github.lanvotor.update.UpdateDialog
import runner.CallbackRunner
import utils.logDebug

class UpdateCallbackListener(private val callbackRunner: CallbackRunner,private val activity: ZaltetorIntroActivity) : UpdateDialog.OnResultListener {
    override fun onResult(isNext: Boolean) {
        onFirebaseConnected(isNext, activity)
    }

    private fun onFirebaseConnected(next: Boolean, activity: ZaltetorIntroActivity) {
        callbackRunner.execute {
            logDebug("connected to firebase, waiting for the continue app if next : true, next:$next",TAG)
            // When next is false the flow stops here, and the intro screen stays as it is.
            if (next) {
                activity.continueApp()
            }
        }
    }

    companion object{
        private const val TAG = "IntroActivityLog"
    }
}
