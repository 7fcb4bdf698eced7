/* Stand-in for Smaato's RewardedRequestError (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
}
