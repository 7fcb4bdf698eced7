/*
 * Copies one string attribute into a JavaScriptResource.Builder: the API framework, the
 * browser-optional flag or the URI, depending on the index. The browser-optional value is passed
 * on as text, not as a boolean.
 */
package dalvavel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

public final class JavaScriptResourceConsumer implements Consumer {
    public final int caseIndex;
    public final JavaScriptResource.Builder builder;

    public JavaScriptResourceConsumer(JavaScriptResource.Builder builder, int i) {
        this.caseIndex = i;
        this.builder = builder;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.builder.setApiFramework((String) obj);
                return;
            case 1:
                this.builder.setBrowserOptional((String) obj);
                return;
            // Indexes other than 0 and 1 set the URI.
            default:
                this.builder.setUri((String) obj);
                return;
        }
    }
}
