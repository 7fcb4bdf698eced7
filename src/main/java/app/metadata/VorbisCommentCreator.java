/*
 * Parcelable creator for Vorbis comment metadata: it rebuilds an entry by handing the Parcel to
 * the VorbisComment constructor, and it allocates arrays of the requested size.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.flac.VorbisComment;

public final class VorbisCommentCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public VorbisComment createFromParcel(Parcel parcel) {
        return new VorbisComment(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public VorbisComment[] newArray(int i) {
        return new VorbisComment[i];
    }
}
