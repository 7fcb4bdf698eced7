/* Stand-in for ktor-io's shrunk blocking-adapter part c (the shrunk name is not in the served ktor-io): only the members this app calls. */
package io.ktor.utils.io.jvm.javaio;

import kotlin.coroutines.Continuation;

public class c {
    /** The suspended block waiting for its result. */
    public final Continuation<Object> b;

    public c(Continuation<Object> b) {
        this.b = b;
    }
}
