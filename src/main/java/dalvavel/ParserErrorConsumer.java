/*
 * Gathers parse failures and related values into one list fixed at construction, choosing the
 * target helper by index. Most branches pass an Exception, with the list, to a VAST parser's
 * static helper. Case 12 passes a String, case 25 a Collection, and the default an MRAID callback.
 */
package dalvavel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ParserErrorConsumer implements Consumer {
    public final int caseIndex;
    /**
     * Shared by reference. For cases 2, 4, 6 to 11, 14, 16, 20 and 21 it must be an ArrayList,
     * because those branches cast it and any other List type throws ClassCastException.
     */
    public final List collector;

    public ParserErrorConsumer(List list, int i) {
        this.caseIndex = i;
        this.collector = list;
    }

    /**
     * The accepted object must match the branch: an Exception in most cases, a String in case 12,
     * a Collection in case 25 and a callback otherwise.
     */
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                InLineParser.g(this.collector, (Exception) obj);
                return;
            case 1:
                InLineParser.d(this.collector, (Exception) obj);
                return;
            case 2:
                InLineParser.c((ArrayList) this.collector, (Exception) obj);
                return;
            case 3:
                InLineParser.l(this.collector, (Exception) obj);
                return;
            case 4:
                JavaScriptResourceParser.a((ArrayList) this.collector, (Exception) obj);
                return;
            case 5:
                LinearParser.h(this.collector, (Exception) obj);
                return;
            case 6:
                LinearParser.d((ArrayList) this.collector, (Exception) obj);
                return;
            case 7:
                MediaFileParser.c((ArrayList) this.collector, (Exception) obj);
                return;
            case 8:
                StaticResourceParser.a((ArrayList) this.collector, (Exception) obj);
                return;
            case 9:
                TrackingParser.b((ArrayList) this.collector, (Exception) obj);
                return;
            case 10:
                UniversalAdIdParser.a((ArrayList) this.collector, (Exception) obj);
                return;
            case 11:
                VastTreeParser.c((ArrayList) this.collector, (Exception) obj);
                return;
            case 12:
                // The argument order is reversed here: the string comes first and the list second.
                VastTreeParser.d((String) obj, this.collector);
                return;
            case 13:
                VastTreeParser.e(this.collector, (Exception) obj);
                return;
            case 14:
                VerificationParser.c((ArrayList) this.collector, (Exception) obj);
                return;
            case 15:
                VerificationParser.a(this.collector, (Exception) obj);
                return;
            case 16:
                VideoClicksParser.a((ArrayList) this.collector, (Exception) obj);
                return;
            case 17:
                ViewableImpressionParser.a(this.collector, (Exception) obj);
                return;
            case 18:
                ViewableImpressionParser.e(this.collector, (Exception) obj);
                return;
            case 19:
                ViewableImpressionParser.b(this.collector, (Exception) obj);
                return;
            case 20:
                ViewableImpressionParser.d((ArrayList) this.collector, (Exception) obj);
                return;
            case 21:
                WrapperParser.c((ArrayList) this.collector, (Exception) obj);
                return;
            case 22:
                WrapperParser.d(this.collector, (Exception) obj);
                return;
            case 23:
                WrapperParser.i(this.collector, (Exception) obj);
                return;
            case 24:
                WrapperParser.h(this.collector, (Exception) obj);
                return;
            case 25:
                // Appends directly without a helper. An empty collection leaves the list
                // unchanged, and a null one throws NullPointerException.
                this.collector.addAll((Collection) obj);
                return;
            default:
                // Every index above 25 ends up here, with the object cast to
                // MraidInteractor.Callback.
                MraidInteractor.w(this.collector, (MraidInteractor.Callback) obj);
                return;
        }
    }
}
