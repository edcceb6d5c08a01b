/* Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served on Maven Central): only what this project calls. */
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Stored only: trackEvent here keeps just the token, unlike the SDK.
     */
    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
