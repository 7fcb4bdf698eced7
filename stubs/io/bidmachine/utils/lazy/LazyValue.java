/* Stand-in for BidMachine's internal LazyValue supplier (the SDK is not served): only the members this app calls. */
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
