/* Stand-in for Google Mobile Ads' AdapterResponseInfo (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads;

public final class AdapterResponseInfo {

    private final String adSourceName;
    private final String adSourceInstanceName;

    public AdapterResponseInfo(String adSourceName, String adSourceInstanceName) {
        this.adSourceName = adSourceName;
        this.adSourceInstanceName = adSourceInstanceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceInstanceName() {
        return adSourceInstanceName;
    }
}
