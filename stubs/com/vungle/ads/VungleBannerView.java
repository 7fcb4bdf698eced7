/* Stand-in for Vungle's VungleBannerView (the Vungle SDK is not served): only the members this app calls. */
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBannerView extends FrameLayout {
    public VungleBannerView(Context context) {
        super(context);
    }
}
