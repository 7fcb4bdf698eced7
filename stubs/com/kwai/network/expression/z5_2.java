/* Stand-in for the Kwai ad SDK's helper z5_2 (the Kwai SDK is not served): only the members this app's code uses. */
package com.kwai.network.expression;

public final class z5_2 {
    /** The request's address. */
    public static String a(c0_2.c requestInfo) {
        return requestInfo instanceof t5 ? ((t5) requestInfo).url : "";
    }
}
