/* Stand-in for Smaato's internal NativeSomaAdRequest (Smaato is not served): only the static calls this app makes. */
package com.smaato.sdk.nativead.model;

public class NativeSomaAdRequest {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void b() {
    }
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
}
