/* Stand-in for BidMachine's internal repackaged media3 Consumer (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common.util;

/**
 * Own interface, not a sub-interface of the served androidx.media3.common.util.Consumer: that one's
 * parameter is non-null (media3's @NonNullApi) and the app's Kotlin override takes a nullable one.
 */
public interface Consumer<T> {
    void accept(T value);
}
