/* Stand-in for Google's User Messaging Platform (com.google.android.ump, not served on Maven Central): only the members this project calls. */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    /** 1: the device is treated as being in the EEA, where consent is required. */
    final int debugGeography;

    private ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public static class Builder {
        private int debugGeography;

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugGeography);
        }
    }
}
