/* Stand-in for Smaato's internal FunctionUtils (Smaato is not served): only the static calls this app makes. */
package com.smaato.sdk.core.util.fi;

public class FunctionUtils {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }

    /** Identity step of the SDK's function helpers. */
    public static Object c(Object value) {
        return value;
    }
}
