/* Stand-in for BidMachine's internal repackaged media3 Cue (the SDK is not served): the element type of the app's cue store. */
package io.bidmachine.media3.common.text;

public class Cue {
}
