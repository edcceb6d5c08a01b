/* Stand-in for Google's User Messaging Platform (com.google.android.ump, not served on Maven Central): only the members this project calls. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's consent state, kept in its preferences: status 0 unknown, 1 not required, 2 required,
 * 3 obtained. An update in the EEA (debug geography 1) makes consent required until a form is
 * shown and dismissed; elsewhere it is not required.
 */
public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private static final String STATUS = "consent_status";
    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return preferences.getInt(STATUS, 0);
    }

    void setConsentStatus(int status) {
        preferences.edit().putInt(STATUS, status).apply();
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == 1 || status == 3;
    }

    /** Fails with 1 (internal error) for an activity that is finishing. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        if (activity.isFinishing()) {
            onFailure.onConsentInfoUpdateFailure(new FormError(1, "activity is finishing"));
            return;
        }
        boolean eea = parameters.debugSettings != null && parameters.debugSettings.debugGeography == 1;
        if (getConsentStatus() != 3) setConsentStatus(eea ? 2 : 1);
        // Called before this method returns, unlike UMP, which answers after a network request.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
