/* Stand-in for the Kwai ad SDK's internal tl (the Kwai ad SDK is not served): only the static calls this app makes. */
package com.kwai.network.expression;

public class tl {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void c() {
    }
}
