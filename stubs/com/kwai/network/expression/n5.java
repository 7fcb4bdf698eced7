/* Stand-in for the Kwai ad SDK's internal n5 (the Kwai ad SDK is not served): only the static calls this app makes. */
package com.kwai.network.expression;

public class n5 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void h() {
    }
}
