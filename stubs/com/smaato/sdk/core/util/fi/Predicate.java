/* Stand-in for Smaato's Predicate (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T value);
}
