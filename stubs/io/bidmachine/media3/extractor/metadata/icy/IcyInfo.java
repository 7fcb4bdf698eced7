/* Stand-in for BidMachine's internal repackaged media3 IcyInfo metadata entry (the SDK is not served): only the parcel constructor this app's creator calls. */
package io.bidmachine.media3.extractor.metadata.icy;

import android.os.Parcel;

public class IcyInfo {
    public IcyInfo(Parcel in) {
    }
}
