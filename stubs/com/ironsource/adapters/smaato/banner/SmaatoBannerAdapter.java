/* Stand-in for IronSource's Smaato adapter SmaatoBannerAdapter (the adapter is not served): only the members this app calls. */
package com.ironsource.adapters.smaato.banner;

public class SmaatoBannerAdapter {
    /** Posted adapter task; no Smaato ad is loaded in the stand-in. */
    public static void b(SmaatoBannerAdapter adapter) {
    }
}
