/*
 * Forwards each ParseResult, together with a shared Linear.Builder and results list, to one of
 * five LinearParser static helpers chosen by the index. Several instances built over the same
 * builder and list let each child element of a linear node add to one model.
 */
package dalvavel;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class LinearParseConsumer implements NonNullConsumer {
    public final int caseIndex;
    public final Linear.Builder builder;
    /**
     * Held by reference and shared with the caller. It collects what the helpers add during
     * parsing.
     */
    public final List results;

    public LinearParseConsumer(Linear.Builder builder, List list, int i) {
        this.caseIndex = i;
        this.builder = builder;
        this.results = list;
    }

    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                LinearParser.f(this.builder, this.results, (ParseResult) obj);
                return;
            case 1:
                LinearParser.b(this.builder, this.results, (ParseResult) obj);
                return;
            case 2:
                LinearParser.g(this.builder, this.results, (ParseResult) obj);
                return;
            case 3:
                LinearParser.e(this.builder, this.results, (ParseResult) obj);
                return;
            // Any index outside 0 to 3 goes to LinearParser.a.
            default:
                LinearParser.a(this.builder, this.results, (ParseResult) obj);
                return;
        }
    }
}
