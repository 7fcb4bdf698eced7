/* Stand-in for Smaato's BiConsumer (the Smaato SDK is not served). */
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
