/*
 * Stores one parsed text value on an InLine.Builder: the ad title, the description or the ad
 * serving id. The value is passed through without trimming or checks.
 */
package dalvavel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineTextConsumer implements Consumer {
    public final int caseIndex;
    public final InLine.Builder builder;

    public InLineTextConsumer(InLine.Builder builder, int i) {
        this.caseIndex = i;
        this.builder = builder;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.builder.setAdTitle((String) obj);
                return;
            case 1:
                this.builder.setDescription((String) obj);
                return;
            // Any index other than 0 or 1 sets the ad serving id.
            default:
                this.builder.setAdServingId((String) obj);
                return;
        }
    }
}
