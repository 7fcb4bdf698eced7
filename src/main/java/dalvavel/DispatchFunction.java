/*
 * Bundles several small callbacks into one object; an integer fixed at construction picks the
 * branch that runs in whichever interface method is called. apply turns an input into a value,
 * execute runs a call on an ad callback or handler, get returns a value from static factories, and
 * onApplyWindowInsets pads a view. No case number appears in more than one of the four switches,
 * so an instance suits one interface, and the other methods send it to their default branch.
 */
package dalvavel;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;


import com.privelor.launcherhsdprosdio.core.HomeGuideTipDialogActivity;
import com.privelor.launcherhsdprosdio.dialog.DefaultLauncherDialogActivity;
import com.privelor.launcherhsdprosdio.dialog.PermissionDialogActivity;
import com.privelor.launcherhsdprosdio.dialog.ProcessStopDialogActivity;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.Executable;
import io.bidmachine.SessionManager;
import io.bidmachine.ads.networks.nast.NastParams;
import io.bidmachine.utils.lazy.LazyValue;

public final class DispatchFunction implements CheckedFunction, OnApplyWindowInsetsListener, Function, LazyValue, Executable, io.bidmachine.Function {
    /**
     * Selects the branch. Values that no switch lists, including negative ones, go to the default
     * branch. For example, an instance built with 16 and called through apply returns
     * obj.toString().
     */
    public final int caseIndex;

    public DispatchFunction(int i) {
        this.caseIndex = i;
    }

    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return MediaFileParser.d((String) obj);
            case 1:
                return RegistryXmlParser.b((String) obj);
            case 2:
                // Case 2: "1.5" gives Float 1.5. A malformed string throws NumberFormatException,
                // and null throws NullPointerException.
                return Float.valueOf(Float.parseFloat((String) obj));
            case 3:
                // Case 3: "42" gives Integer 42. Inputs such as "4.2", "" or a number outside int
                // range throw NumberFormatException.
                return Integer.valueOf(Integer.parseInt((String) obj));
            case 4:
                return RegistryXmlParser.a((String) obj);
            case 5:
                return StaticResourceParser.b((String) obj);
            case 6:
                return TrackingParser.a((String) obj);
            case 8:
                return FunctionUtils.c(obj);
            case 27:
                return NastParams.b(obj);
            case 28:
                return NastParams.a(obj);
            default:
                // A null input throws NullPointerException here. Any type is accepted because only
                // toString is called.
                return obj.toString();
        }
    }

    /**
     * For cases 16 to 24 the argument must implement AdProcessCallback, or the cast throws
     * ClassCastException.
     */
    public final void execute(Object obj) {
        switch (this.caseIndex) {
            case 16:
                ((AdProcessCallback) obj).processDestroy();
                return;
            case 17:
                ((AdProcessCallback) obj).processLoadSuccess();
                return;
            case 18:
                ((AdProcessCallback) obj).processExpired();
                return;
            case 19:
                ((AdProcessCallback) obj).processClicked();
                return;
            case 20:
                ((AdProcessCallback) obj).processVisibilityTrackerImpression();
                return;
            case 21:
                ((AdProcessCallback) obj).processShown();
                return;
            case 22:
                ((AdProcessCallback) obj).processClosed();
                return;
            case 23:
                ((AdProcessCallback) obj).processFillAd();
                return;
            case 24:
                ((AdProcessCallback) obj).processFinished();
                return;
            case 25:
                ((AdCridThreadHandler) obj).destroy();
                return;
            // Every index not listed above treats the argument as a Context.
            default:
                SessionManager.b((Context) obj);
                return;
        }
    }

    /**
     * Takes no input. Cases 12 to 14 read AdRequest static methods, and every other index uses the
     * default.
     */
    public final Object get() {
        switch (this.caseIndex) {
            case 12:
                return AdRequest.e();
            case 13:
                return AdRequest.c();
            case 14:
                return AdRequest.i();
            default:
                return io.bidmachine.f.a();
        }
    }

    /**
     * All four branches do the same thing: they replace the view's padding with the system-bar
     * insets so content clears the status and navigation bars.
     */
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.caseIndex) {
            case 7: {
                int defaultValue = HomeGuideTipDialogActivity.DEFAULT_VALUE;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // This overwrites any padding set earlier. For example, insets of left 0, top 63,
                // right 0, bottom 126 become exactly those padding values.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // The insets are returned as received, not consumed.
                return windowInsetsCompat;
            }
            case 9: {
                int defaultValue = DefaultLauncherDialogActivity.DEFAULT_VALUE;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 10: {
                int defaultValue = PermissionDialogActivity.DEFAULT_VALUE;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            default: {
                int defaultValue = ProcessStopDialogActivity.DEFAULT_VALUE;
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
        }
    }
}
