/* Stand-in for BidMachine's internal native-ad VideoPlayerActivity (the SDK is not served): only the members this app calls. */
package io.bidmachine.nativead.view;

public class VideoPlayerActivity {

    /** Lazy value the activity supplies; the stand-in plays no video, so there is none. */
    public static Object a(VideoPlayerActivity activity) {
        return null;
    }
}
