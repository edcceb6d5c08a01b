/*
 * Builds the consent dialog's views inside a host DialogFragment and stores the user's choice.
 * Callers pass the activity, fragment and optional resources through the setters first. createView
 * inflates the layout that bindViews then wires up. Tapping yes saves consent only while the check
 * image is on. The thanks button always saves false. Both buttons then dismiss the fragment. The
 * click path never runs the callback; runCallbackOnUiThread must be called on its own.
 */
package app.consent.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.github.zaltetor.mediation.R
import app.zaltetor.utils.AdUtils
import consent.legacy.ConsentManager

/**
 * Builds the content of the GDPR consent dialog and stores the user's choice.
 */
class ConsentDialog : View.OnClickListener {

    private var activity: Activity? = null
    private var callback: Runnable? = null
    private var dialogFragment: DialogFragment? = null
    private var buttonBackgroundRes: Int? = null
    private var topImageRes: Int? = null
    /**
     * Starts true, so pressing yes without touching the check image saves consent as true.
     */
    private var consentChecked = true

    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setDialogFragment(dialogFragment: DialogFragment?) {
        this.dialogFragment = dialogFragment
    }

    fun setButtonBackgroundRes(backgroundRes: Int?) {
        this.buttonBackgroundRes = backgroundRes
    }

    fun setTopImageRes(topImageRes: Int?) {
        this.topImageRes = topImageRes
    }

    companion object {

        fun saveConsent(activity: Activity?, consent: Boolean) {
            // If isActivityAlive rejects the activity, nothing is stored.
            if (!AdUtils.isActivityAlive(activity)) {
                return
            }
            ConsentManager.save(activity!!, consent)
        }
    }

    fun runCallbackOnUiThread(activity: Activity?) {
        // The null check lets activity be used without !!. A null callback is skipped on the UI
        // thread.
        if (AdUtils.isActivityAlive(activity) && activity != null) {
            activity.runOnUiThread { callback?.run() }
        }
    }

    fun setupDialogWindow() {
        // Does nothing until the fragment's dialog exists. The transparent background and
        // MATCH_PARENT size let the layout fill the screen.
        dialogFragment?.dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun bindViews(rootView: View) {
        val txtDialog = rootView.findViewById<TextView>(R.id.txt_dialog)
        val btnYes = rootView.findViewById<Button>(R.id.btn_yes)
        val btnThanks = rootView.findViewById<TextView>(R.id.btn_thanks)
        val btnTap = rootView.findViewById<TextView>(R.id.btn_tap)
        val imageConsentChecked = rootView.findViewById<ImageView>(R.id.image_consent_checked)

        topImageRes?.let {
            rootView.findViewById<ImageView>(R.id.zugar_image_top).setImageResource(it)
        }

        buttonBackgroundRes?.let {
            btnYes.setBackgroundResource(it)
        }

        // Local functions are passed as click listeners by reference at the end of bindViews.
        fun onTapClicked(view: View) {
            btnTap.visibility = View.GONE
            btnThanks.visibility = View.VISIBLE
        }

        fun toggleConsent(view: View) {
            consentChecked = !consentChecked
            imageConsentChecked.setImageResource(if (consentChecked) R.drawable.admost_consent_checked else R.drawable.admost_consent_unchecked)
        }

        val policyUrl = rootView.context.getString(R.string.zaltetor_mediation_privacy_policy_url)
        // The dialog text is a format pattern whose placeholder takes the policy URL. Linkify
        // makes that URL a link, and LinkMovementMethod is needed for taps on it to open it.
        val text = String.format(rootView.context.getString(R.string.zaltetor_dialog_text), policyUrl)

        txtDialog.text = text
        Linkify.addLinks(txtDialog, Linkify.ALL)
        txtDialog.movementMethod = LinkMovementMethod.getInstance()

        btnYes.setOnClickListener(this)
        btnThanks.setOnClickListener(this)

        btnTap.setOnClickListener(::onTapClicked)
        imageConsentChecked.setOnClickListener(::toggleConsent)
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        // If the check image was toggled once, consentChecked is false and yes saves false. The
        // thanks button or a null view always saves false.
        val consent = viewId == R.id.btn_yes && consentChecked
        Log.d("ZalteTorGDPRDialog", "onClick: consent:$consent")
        saveConsent(activity, consent)
        // A failure to dismiss is swallowed, so the consent already saved still stands.
        try {
            dialogFragment?.dismiss()
        } catch (_: Exception) {
        }
    }

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Not attached to the container, since the caller attaches the returned view.
        return inflater.inflate(R.layout.zaltetor_gdpr_dialog, container, false)
    }
}
