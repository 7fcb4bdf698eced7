/* Stand-in for Smaato's video CheckedFunction (the Smaato SDK is not served). */
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T value) throws Exception;
}
