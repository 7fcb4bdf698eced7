/* Stand-in for Mintegral's RewardInfo (the Mintegral SDK is not served): the app only receives it. */
package com.mbridge.msdk.out;

public final class RewardInfo {

    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    @Override
    public String toString() {
        return "RewardInfo{completeView=" + completeView + "}";
    }
}
