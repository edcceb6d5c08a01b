/* Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served on Maven Central): only what this project calls. */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
