/* Stand-in for Smaato's RewardedAdViewModel (the Smaato SDK is not served): only the members this app calls.
   Nothing is ever loaded through it, so it has no ids and nothing to present. */
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdViewModel {
    public String getAdSpaceId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public boolean isAvailableForPresentation() {
        return false;
    }

    /** Shows the loaded ad; nothing is ever loaded in the stand-in. */
    public void showAd() {
    }
}
