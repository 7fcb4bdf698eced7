/*
 * Parcelable creator for FLAC picture metadata: it rebuilds a frame by handing the Parcel to the
 * PictureFrame constructor, and it allocates arrays of the requested size.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.flac.PictureFrame;

public final class PictureFrameCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public PictureFrame createFromParcel(Parcel parcel) {
        return new PictureFrame(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public PictureFrame[] newArray(int i) {
        return new PictureFrame[i];
    }
}
