/* Stand-in for BidMachine's internal Function (the SDK is not served). */
package io.bidmachine;

public interface Function<T, R> {
    R apply(T value);
}
