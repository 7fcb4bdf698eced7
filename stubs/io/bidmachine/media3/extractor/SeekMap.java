/* Stand-in for BidMachine's internal repackaged media3 SeekMap (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.extractor;

public interface SeekMap {
}
