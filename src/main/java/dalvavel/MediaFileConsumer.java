/*
 * Sets one MediaFile.Builder attribute per call, chosen by the index. The accepted value's runtime
 * type must match that setter's cast, or a ClassCastException is thrown. Values of the kind
 * DispatchFunction's cases 2 and 3 produce fit the setters here: Float fits cases 4 and 5, and
 * Integer fits cases 8 to 10 and the default.
 */
package dalvavel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileConsumer implements Consumer {
    public final int caseIndex;
    public final MediaFile.Builder builder;

    public MediaFileConsumer(MediaFile.Builder builder, int i) {
        this.caseIndex = i;
        this.builder = builder;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.builder.setMediaType((String) obj);
                return;
            case 1:
                this.builder.setDelivery((Delivery) obj);
                return;
            case 2:
                this.builder.setUrl((String) obj);
                return;
            case 3:
                this.builder.setType((String) obj);
                return;
            case 4:
                // Width and height take Float. Passing a String such as "640" fails the cast.
                this.builder.setWidth((Float) obj);
                return;
            case 5:
                this.builder.setHeight((Float) obj);
                return;
            case 6:
                this.builder.setCodec((String) obj);
                return;
            case 7:
                this.builder.setId((String) obj);
                return;
            case 8:
                // The three bitrate setters take Integer values.
                this.builder.setBitrate((Integer) obj);
                return;
            case 9:
                this.builder.setMinBitrate((Integer) obj);
                return;
            case 10:
                this.builder.setMaxBitrate((Integer) obj);
                return;
            case 11:
                // Cases 11 and 12 take Boolean values.
                this.builder.setScalable((Boolean) obj);
                return;
            case 12:
                this.builder.setMaintainAspectRatio((Boolean) obj);
                return;
            case 13:
                this.builder.setApiFramework((String) obj);
                return;
            // Every index above 13 sets the file size as an Integer.
            default:
                this.builder.setFileSize((Integer) obj);
                return;
        }
    }
}
