/* Stand-in for Google's User Messaging Platform (com.google.android.ump, not served on Maven Central): only the members this project calls. */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The consent form: a dialog whose answer, once it is dismissed, leaves consent obtained.
 */
public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Fixed text here, unlike UMP, which shows the app's configured message.
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app and its partners use data to show ads.")
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .setOnDismissListener(dialog -> {
                    information.setConsentStatus(3);
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }
}
