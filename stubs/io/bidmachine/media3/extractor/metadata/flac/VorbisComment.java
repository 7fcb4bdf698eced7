/* Stand-in for BidMachine's internal repackaged media3 VorbisComment metadata entry (the SDK is not served): only the parcel constructor this app's creator calls. */
package io.bidmachine.media3.extractor.metadata.flac;

import android.os.Parcel;

public class VorbisComment {
    public VorbisComment(Parcel in) {
    }
}
