/* Stand-in for BidMachine rendering's internal progress view b_2 (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.view.View;

public class b_2 extends View {
    private final i_2 progress = new i_2();

    public b_2(Context context) {
        super(context);
    }

    /** Whether progress only runs while the view is shown. */
    public boolean c() {
        return false;
    }

    /** Shows percent done and the seconds left. */
    public void a(float percent, int secondsLeft) {
    }

    public static i_2 a(b_2 view) {
        return view.progress;
    }

    /** Progress finished. */
    public static void b(b_2 view) {
    }

    /** Told when the view's progress completes. */
    public interface d_2 {
        void a();
    }
}
