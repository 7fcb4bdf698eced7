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

    /** The stand-ins report no currency of their own; the value is 0 in any case. */
    public String getCurrencyCode() {
        return "USD";
    }

    /** Precision type 0 (unknown). */
    public int getPrecisionType() {
        return 0;
    }
}
