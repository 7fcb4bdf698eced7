/* Stand-in for BidMachine rendering's internal video ad form a_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.internal.adform.video;

import android.net.Uri;

public class a_2 {
    /** The form's error lambda; nothing is reported in the stand-in. */
    public static void F(a_2 form, String message) {
    }

    public static final class b_2 {
        /** The form's video-loaded lambda; no video is played in the stand-in. */
        public static void b(a_2 form, Uri uri) {
        }
    }
}
