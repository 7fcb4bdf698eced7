/* Stand-in for BidMachine's internal media3 codec score provider w_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.mediacodec;

public interface w_2<T> {
    int getScore(T value);
}
