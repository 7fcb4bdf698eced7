/* Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
