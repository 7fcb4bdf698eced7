/* Stand-in for BidMachine's internal GAM dynamic InternalAdLoadData (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

/** What a load learned: the estimated price (may be null) and GAM's response token. */
public final class InternalAdLoadData {

    private final Waterfall.Result.EstimatedPrice price;
    private final String token;

    public InternalAdLoadData(Waterfall.Result.EstimatedPrice price, String token) {
        this.price = price;
        this.token = token;
    }

    public Waterfall.Result.EstimatedPrice getPrice() {
        return price;
    }

    public String getToken() {
        return token;
    }
}
