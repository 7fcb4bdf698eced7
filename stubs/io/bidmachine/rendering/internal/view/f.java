/* Stand-in for BidMachine rendering's internal placeholder view f (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

public class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }

    /** The view's broken-creative lambda; nothing is reported in the stand-in. */
    public static void d(f view, BrokenCreativeEvent event) {
    }

    /** The view's log tag. */
    public static String a(f view) {
        return "AdPhaseView";
    }

    /** Broken creative seen by the current phase; nothing is reported in the stand-in. */
    public static void a(f view, BrokenCreativeEvent event) {
    }

    /** The view's owner listener. */
    public static Listener b(f view) {
        return view.listener;
    }

    /** Shows the loaded phase. */
    public static void c(f view) {
    }

    /** Hides the current phase. */
    public static void e(f view) {
    }

    /** The phase is loaded and attached. */
    public void g() {
    }

    /** The phase asks to move on. */
    public void a() {
    }

    private final Listener listener = new Listener() {
        @Override
        public void a() {
        }

        @Override
        public void c() {
        }
    };

    /** Told of the phase's clicks (c) and closes (a). */
    public interface Listener {
        void a();

        void c();
    }
}
