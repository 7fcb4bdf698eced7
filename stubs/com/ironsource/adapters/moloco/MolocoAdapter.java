/* Stand-in for ironSource's Moloco adapter (the ironSource SDK is not served): only the members this app calls.
   The Moloco types of the last parameters are left as Object so this file does not depend on Moloco stand-ins. */
package com.ironsource.adapters.moloco;

import com.ironsource.mediationsdk.bidding.BiddingDataCallback;

public class MolocoAdapter {
    /** Moloco reported its init status; the stand-in keeps nothing. */
    public static void a(MolocoAdapter adapter, Object initStatus) {
    }

    /** Moloco answered a bid-token request; the stand-in keeps nothing. */
    public static void b(BiddingDataCallback callback, String bidToken, Object errorType) {
    }
}
