/* Stand-in for BidMachine's internal util.Executable callback (the SDK is not served): only the members this app calls. */
package io.bidmachine.util;

public interface Executable<T> {
    void execute(T value);
}
