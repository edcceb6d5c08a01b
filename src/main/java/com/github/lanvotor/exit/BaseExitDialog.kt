/*
 * Shows a non-cancelable exit-confirmation dialog that subclasses lay out and style. Builder puts
 * the dialog type and an ExitConfigure into the fragment arguments, attaches the listener and adds
 * the fragment. onCreate reads those arguments back, onViewCreated wires the exit and cancel
 * buttons and applies the main color, onStart sizes and places the window, and onResume asks the
 * configure object to load a native ad into nativeLarge. Every dismissal, including the cancel
 * button, reaches exitListener through onDismiss.
 */
package com.github.lanvotor.exit

import ads.Fallback
import ads.NativeAdLoader
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.zaltetor.utils.AdUtils
import java.io.Serializable

// Reads a Serializable argument, using the typed lookup on API 33 and above.
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getSerializable(key, T::class.java)
    } else {
        // Below API 33 the lookup is untyped, so a value of another type becomes null instead of
        // throwing.
        getSerializable(key) as? T
    }

abstract class BaseExitDialog : DialogFragment() {

    /**
     * Stays CENTER until onCreate reads the arguments, so onStart always sees the parsed value.
     */
    private var dialogType = DialogType.CENTER
    protected var configure: ExitConfigure? = null
    /**
     * Set directly by Builder and never put in the arguments, so a fragment the system recreates
     * has no listener.
     */
    var exitListener: ExitListener? = null

    protected abstract val nativeLarge: LinearLayout?
    protected abstract fun designDefault(color: Int)
    protected abstract fun designWithNative(color: Int)
    protected abstract val btnExit: TextView
    protected abstract val btnCancel: TextView

    private fun designConfigurations() {
        // Does nothing until the fragment has a view, so subclasses can touch their views inside
        // designDefault.
        view?.context ?: return
        // This is a color resource id rather than a color value, and both branches give the same
        // resource because mainColor is fixed.
        val color = configure?.mainColor ?: R.color.zaltetor_tutorial_main_color

        designDefault(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do nothing, so only the two buttons close the dialog.
        isCancelable = false

        // Falls back to CENTER when there are no arguments or the key is missing.
        dialogType =
            arguments?.getSerializableCompat<DialogType>("dialogType") ?: DialogType.CENTER

        configure =
            arguments?.getSerializableCompat<ExitConfigure>("configure")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        exitListener?.onExit()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a load is requested again each time the dialog returns to the
        // foreground. It is skipped when the activity is not alive or there is no ad container.
        if (AdUtils.isActivityAlive(activity) && nativeLarge != null) {
            configure?.loadNative(requireActivity(), nativeLarge!!)
        }
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("exit_opened", null)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // On a 1080 px wide screen, BOTTOM spans 1080 px and CENTER spans 972 px, which is 90% of
        // the width.
        val windowWidth = if (dialogType == DialogType.BOTTOM) {
            resources.displayMetrics.widthPixels
        } else {
            (resources.displayMetrics.widthPixels * 0.9f)
        }
        dialog?.window?.setLayout(windowWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // If no configure object is set, the dim is 1f, so the content behind is fully darkened.
        dialog?.window?.setDimAmount(configure?.dimAmount ?: 1f)
        dialog?.window?.setGravity(dialogType.gravity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The abstract button properties must return inflated views by this point.
        btnExit.setOnClickListener { closeApp() }
        btnCancel.setOnClickListener { stayApp() }
        designConfigurations()
    }

    protected fun closeApp() {
        Firebase.analytics.logEvent("user_exit_with_dialog", null)
        // finishAndRemoveTask also drops the task from the recents list.
        activity?.finishAndRemoveTask()
    }

    protected fun stayApp() {
        Firebase.analytics.logEvent("user_in_app_from_exit_dialog", null)
        // Dismissing triggers onDismiss, so choosing to stay also calls exitListener.onExit.
        dismissAllowingStateLoss()
    }

    enum class DialogType(val gravity: Int) { BOTTOM(Gravity.BOTTOM), CENTER(Gravity.CENTER) }

    fun interface ExitListener {
        fun onExit()
    }

    /**
     * Self-typed so that chained with-calls return the concrete builder subclass, using an
     * unchecked cast.
     */
    abstract class Builder<T : Builder<T>>(private val activity: FragmentActivity?) {

        private var configure: ExitConfigure? = null
        private var exitListener: ExitListener? = null

        fun withConfigure(configure: ExitConfigure): T {
            this.configure = configure
            return this as T
        }

        fun withExitListener(exitListener: ExitListener): T {
            this.exitListener = exitListener
            return this as T
        }

        protected fun show(dialog: BaseExitDialog, dialogType: DialogType = DialogType.CENTER) {
            // When the activity is not alive, nothing is shown and the listener is not attached.
            if (!AdUtils.isActivityAlive(activity)) return
            val transaction = activity!!.supportFragmentManager.beginTransaction()

            dialog.arguments = bundleOf(
                "dialogType" to dialogType,
                "configure" to configure
            )

            dialog.exitListener = exitListener
            transaction.add(dialog, dialog.tag)
            // Allowing state loss lets this run after onSaveInstanceState without throwing.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Must be Serializable, because it travels through the fragment arguments and is read back
     * with getSerializableCompat.
     */
    abstract class ExitConfigure(
        fallback: Fallback? = null,
        nativeLoader: NativeAdLoader.NativeLoader? = null
    ) : NativeAdLoader("exit", null, null, nativeLoader, fallback) {
        @ColorRes
        val mainColor = R.color.zaltetor_tutorial_main_color
        /**
         * Read in onStart as the window's dim amount, from 0 to 1.
         */
        var dimAmount = 1f
    }
}
