/*
 * Parcelable creator that rebuilds IcyHeaders from a Parcel and allocates arrays of IcyHeaders of
 * a requested length.
 */
package app.icy;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.icy.IcyHeaders;

public final class IcyHeadersCreator implements Parcelable.Creator {
    @Override
    public IcyHeaders createFromParcel(Parcel parcel) {
        return new IcyHeaders(parcel);
    }

    @Override
    public IcyHeaders[] newArray(int i) {
        return new IcyHeaders[i];
    }
}
