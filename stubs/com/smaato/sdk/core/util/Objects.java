/* Stand-in for Smaato's Objects utility (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {
    }

    /** Gives the value to the consumer when it is not null. */
    public static <T> void onNotNull(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
