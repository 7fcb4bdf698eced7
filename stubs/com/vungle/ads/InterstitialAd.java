/* Stand-in for Vungle's InterstitialAd (the Vungle SDK is not served): only the members this app calls (none beyond the type). */
package com.vungle.ads;

public class InterstitialAd {
}
