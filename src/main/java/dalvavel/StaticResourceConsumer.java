/*
 * Sets either the creative type (index 0) or the URI (any other index) on a
 * StaticResource.Builder. The type of the accepted value must match the branch.
 */
package dalvavel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class StaticResourceConsumer implements Consumer {
    public final int caseIndex;
    public final StaticResource.Builder builder;

    public StaticResourceConsumer(StaticResource.Builder builder, int i) {
        this.caseIndex = i;
        this.builder = builder;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Expects a StaticResource.CreativeType value, not raw text.
                this.builder.setCreativeType((StaticResource.CreativeType) obj);
                return;
            default:
                this.builder.setUri((String) obj);
                return;
        }
    }
}
