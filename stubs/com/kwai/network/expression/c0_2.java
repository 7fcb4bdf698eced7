/* Stand-in for the Kwai ad SDK's network service interface c0_2 (the Kwai SDK is not served): only the members this app's code uses. */
package com.kwai.network.expression;

public interface c0_2 {
    void a(c requestInfo, b_2 callback);

    /** A request: c() is its body. */
    interface c {
        String c();
    }

    /** Told of a request's result. */
    interface b_2 {
    }
}
