/*
 * Forwards each ParseResult to one of four InLineParser static helpers, chosen by the index given
 * at construction. The helper also receives the shared InLine.Builder and results list. Instances
 * built with the same builder and list all update those same objects.
 */
package dalvavel;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class InLineParseConsumer implements NonNullConsumer {
    public final int caseIndex;
    public final InLine.Builder builder;
    /**
     * This list is held by reference and not copied, so additions made by the helpers are visible
     * to whoever created it.
     */
    public final List results;

    public InLineParseConsumer(InLine.Builder builder, List list, int i) {
        this.caseIndex = i;
        this.builder = builder;
        this.results = list;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                InLineParser.f(this.builder, this.results, (ParseResult) obj);
                return;
            case 1:
                InLineParser.k(this.builder, this.results, (ParseResult) obj);
                return;
            case 2:
                InLineParser.n(this.builder, this.results, (ParseResult) obj);
                return;
            // Indexes other than 0 to 2 all go to InLineParser.h.
            default:
                InLineParser.h(this.builder, this.results, (ParseResult) obj);
                return;
        }
    }
}
