/* Stand-in for Smaato's video NonNullConsumer (the Smaato SDK is not served). */
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T value);
}
