/*
 * Parcelable creator that rebuilds IcyInfo from a Parcel and allocates arrays of IcyInfo of a
 * requested length.
 */
package app.icy;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.icy.IcyInfo;

public final class IcyInfoCreator implements Parcelable.Creator {
    @Override
    public IcyInfo createFromParcel(Parcel parcel) {
        return new IcyInfo(parcel);
    }

    @Override
    public IcyInfo[] newArray(int i) {
        return new IcyInfo[i];
    }
}
