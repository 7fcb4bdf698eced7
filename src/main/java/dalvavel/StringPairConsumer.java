/*
 * Holds two strings and, when given a consumer, passes both strings and that consumer to a static
 * helper. Case 0 expects a Consumer and goes to the registry parser. Every other index expects a
 * BiConsumer and goes to the MRAID presenter.
 */
package dalvavel;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class StringPairConsumer implements Consumer {
    public final int caseIndex;
    public final String first;
    public final String second;

    public StringPairConsumer(String str, String str2, int i) {
        this.caseIndex = i;
        this.first = str;
        this.second = str2;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The two strings are passed in constructor order.
                RegistryXmlParser.c(this.first, this.second, (Consumer) obj);
                return;
            default:
                MraidPresenterImpl.b(this.first, this.second, (BiConsumer) obj);
                return;
        }
    }
}
