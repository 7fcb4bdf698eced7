/* Stand-in for Google Mobile Ads' AdValue (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads;

/** The value of one impression; the stand-ins cannot know a price, so they report 0 micros. */
public final class AdValue {

    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
