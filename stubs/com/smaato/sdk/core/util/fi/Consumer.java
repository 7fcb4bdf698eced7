/* Stand-in for Smaato's Consumer (the Smaato SDK is not served): the type Objects.onNotNull takes. */
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
