/* Stand-in for Bigo Ads' AdLoadListener (the Bigo Ads SDK is not served): only the members this app overrides. */
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
