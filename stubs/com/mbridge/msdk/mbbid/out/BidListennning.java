/* Stand-in for Mintegral's BidListennning (the Mintegral SDK is not served): answers a bid with its token. */
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(String bidToken);
}
