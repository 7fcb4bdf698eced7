/* Stand-in for BidMachine's internal Executable callback (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}
