/* Stand-in for Smaato's Function (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T value);
}
