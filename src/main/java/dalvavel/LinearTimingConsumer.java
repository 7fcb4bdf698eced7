/*
 * Writes the duration (index 0) or the skip offset (any other index) into a Linear.Builder.
 */
package dalvavel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Linear;

public final class LinearTimingConsumer implements Consumer {
    public final int caseIndex;
    public final Linear.Builder builder;

    public LinearTimingConsumer(Linear.Builder builder, int i) {
        this.caseIndex = i;
        this.builder = builder;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Stored as a raw string. No time parsing happens here.
                this.builder.setDuration((String) obj);
                return;
            default:
                this.builder.setSkipOffset((String) obj);
                return;
        }
    }
}
