/* Stand-in for Smaato's VastElementPresenterImpl (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    /** Posted presenter task; nothing is shown in the stand-in. */
    public static void c(VastElementPresenterImpl presenter) {
    }
}
