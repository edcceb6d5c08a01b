/*
 * An abstract, non-cancelable rating dialog that subclasses drive by calling onActionCancel,
 * onActionRateNow or onActionRated from their own UI, each of which reports to the optional
 * RateListener and, except for a low rating, dismisses the dialog. RatePref must be loaded before
 * any logic runs, so every show overload and onCreate fetch it. A rating at or above
 * MIN_RATE_STORE opens the store page and registers this fragment as an activity lifecycle
 * callback, so the next activity resume reports the final rate with the second flag true. A result
 * of -1 means no rating was given or the dialog was not shown.
 */
package com.cyrilix

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import listeners.RateListener
import prefs.RatePref

abstract class BaseRateDialog : DialogFragment(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Threshold that splits ratings: 4 or more leads to the store page, anything lower goes to
         * ratedLessThenMin; also passed to RatePref.
         */
        const val MIN_RATE_STORE = 4f
    }

    /*--------------------Fields--------------------*/
    private lateinit var ratePref: RatePref
    private var listener: RateListener? = null
    /**
     * Set only by show(activity, forceShow) as the negation of forceShow, so only automatic shows
     * persist the chosen rate.
     */
    private var updateDialogStatus = false
    /**
     * Applied to the dialog window in onStart, so changes made after the dialog has started take
     * effect on its next start.
     */
    private var dimAmount: Float = 0.4f
    protected var finalRate: Float = 0f  // This variable for last rate taken from the user

    /*--------------------Setters && Getters--------------------*/
    fun setDimAmount(dimAmount: Float): BaseRateDialog {
        // Returns this so calls can be chained before show.
        this.dimAmount = dimAmount
        return this
    }

    fun setRateListener(listener: RateListener): BaseRateDialog {
        this.listener = listener
        return this
    }

    /*--------------------Callback--------------------*/

    protected fun onActionCancel() {
        // -1 with false is the same "no rating" result used when an automatic show is blocked or
        // skipped.
        listener?.onResult(-1f, false)
        this.dismissAllowingStateLoss()
    }

    protected fun onActionRateNow() {

        if (updateDialogStatus)
            ratePref.setRate(finalRate)

        // For example, 3.5 calls ratedLessThenMin and returns before dismissal, so the subclass
        // decides whether to close the dialog.
        if (finalRate < MIN_RATE_STORE) {
            ratedLessThenMin()
            return
        }

        // If the fragment is detached, activity is null, so no store page opens, but the dialog is
        // still dismissed.
        val packageName = activity?.packageName

        packageName?.let {
            try {
                // setPackage limits the intent to the Play Store app; if it is missing,
                // ActivityNotFoundException switches to the web page.
                val ratingIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)
                ).apply { setPackage("com.android.vending") }
                startActivity(ratingIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                )
            }

            // Registered after launching the store, so coming back to any activity of the app
            // triggers onActivityResumed.
            activity?.application?.registerActivityLifecycleCallbacks(this)
        }
        this.dismissAllowingStateLoss()
    }

    protected fun onActionRated() {
        listener?.onResult(finalRate, false)
        this.dismissAllowingStateLoss()
    }

    /**
     * Unregisters before reporting so the result is delivered once; true tells the listener the
     * user was sent to the store.
     */
    override fun onActivityResumed(activity: Activity) {
        activity.application.unregisterActivityLifecycleCallbacks(this)
        listener?.onResult(finalRate, true)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /*--------------------Life cycles--------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloaded here because the fragment can be recreated by the system without passing
        // through show; isCancelable false means only the subclass actions close it.
        ratePref = RatePref.getInstance(requireActivity(), MIN_RATE_STORE)
        isCancelable = false

    }

    override fun onStart() {
        super.onStart()

        // Runs on every start of the dialog, not only the first, because onStart repeats after
        // each stop.
        ratePref.markShown()

        // Remove window Background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set Dialog width
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()

        // Set Dialog Dim Amount
        dialog?.window?.setDimAmount(dimAmount)

        // Set Dialog Size
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /*--------------------Logic--------------------*/

    fun show(currentActivity: FragmentActivity, forceShow: Boolean) {
        try {
            ratePref = RatePref.getInstance(currentActivity, MIN_RATE_STORE)
            updateDialogStatus = forceShow.not()
            // show dialog automatically
            if (!forceShow && ratePref.isBlocked()) {
                listener?.onResult(-1f, false)
                return
            }

            this.show(currentActivity.supportFragmentManager, tag)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    fun show(currentActivity: FragmentActivity) {
        show(currentActivity, false)
    }

    fun show(currentActivity: FragmentActivity, key: String, count: Int, showAfterClick: Int) {

        // Show for the first time
        ratePref = RatePref.getInstance(currentActivity, MIN_RATE_STORE)
        ratePref.saveInt(key, count)
        val initial = ratePref.getInt(key + "_initial")
        val forInitial = count == initial
        // E.g. with showAfterClick 5, a stored count of 10 shows the dialog and 7 does not, unless
        // 7 equals the stored "_initial" value.
        val forNormalClick = ratePref.getInt(key) % showAfterClick == 0

        if (forInitial || forNormalClick)
            show(currentActivity, false)
        else
            listener?.onResult(-1f, false)
    }

    /**
     * Called instead of opening the store when the rate is below 4; the base class does not
     * dismiss in this case.
     */
    abstract fun ratedLessThenMin()

    fun getUserId(): String {
        // ratePref is lateinit, so calling this before show or onCreate throws
        // UninitializedPropertyAccessException.
        return ratePref.getUserId()
    }
}
