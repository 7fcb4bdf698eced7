/* Stand-in for Smaato's animated VAST element, under the package name its callers use (the Smaato SDK is not served):
   only the members this app calls. */
package vast;

import android.view.View;

public class AnimatedVastElement {
    public boolean showPending;
    public View view;
    public final AnimationHelper animationHelper = new AnimationHelper();

    /** Adds the element's view with its show animation; the stand-in adds nothing. */
    public static class AnimationHelper {
        public void addView(View view) {
        }
    }
}
