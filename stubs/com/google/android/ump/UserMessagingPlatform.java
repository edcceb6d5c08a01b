/* Stand-in for Google's User Messaging Platform (com.google.android.ump, not served on Maven Central): only the members this project calls. */
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** A form loads where consent applies (required or obtained); otherwise it fails with 3 (invalid operation). */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentInformation information = getConsentInformation(context);
        int status = information.getConsentStatus();
        // Answers at once, unlike UMP, which first loads the form.
        if (status == 2 || status == 3) onSuccess.onConsentFormLoadSuccess(new ConsentForm(information));
        else onFailure.onConsentFormLoadFailure(new FormError(3, "no form is required"));
    }
}
