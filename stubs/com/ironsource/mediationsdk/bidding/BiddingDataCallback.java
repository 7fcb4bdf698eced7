/* Stand-in for ironSource's BiddingDataCallback (the ironSource SDK is not served): only the members this app calls (none beyond the type). */
package com.ironsource.mediationsdk.bidding;

public interface BiddingDataCallback {
}
