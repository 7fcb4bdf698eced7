/* Stand-in for Verve HyBid's MRAIDNativeFeatureProvider (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.mraid.nativefeature;

public class MRAIDNativeFeatureProvider {
    /** The deferred native-feature lambda (e.g. store picture); nothing is done in the stand-in. */
    public static void b(MRAIDNativeFeatureProvider provider, String url) {
    }
}
