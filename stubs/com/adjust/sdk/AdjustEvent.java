/* Stand-in for Adjust's AdjustEvent (the Adjust SDK is not served): only the members this app calls. */
package com.adjust.sdk;

public final class AdjustEvent {
    private final String eventToken;
    private String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "AdjustEvent{token=" + eventToken + ", orderId=" + orderId + "}";
    }
}
