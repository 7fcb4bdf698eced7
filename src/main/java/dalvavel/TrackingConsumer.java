package dalvavel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

/**
 * Sets one field of a Tracking.Builder per call: the VastEvent for index 0, the offset string for
 * index 1, and the URL for any other index.
 */
public final class TrackingConsumer implements Consumer {
    public final int caseIndex;
    public final Tracking.Builder builder;

    public TrackingConsumer(Tracking.Builder builder, int i) {
        this.caseIndex = i;
        this.builder = builder;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.builder.setVastEvent((VastEvent) obj);
                return;
            case 1:
                // The offset is kept as text. Nothing here converts it to a time.
                this.builder.setOffset((String) obj);
                return;
            default:
                this.builder.setUrl((String) obj);
                return;
        }
    }
}
