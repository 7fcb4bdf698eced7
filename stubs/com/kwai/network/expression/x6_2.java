/* Stand-in for the Kwai ad SDK's internal x6_2 (the Kwai ad SDK is not served): only the static calls this app makes. */
package com.kwai.network.expression;

public class x6_2 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
}
