/* Stand-in for AnyThink's own-ad banner view (the AnyThink SDK is not served): a plain layout the app's view-lookup helper searches. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public class SdkBannerATView extends RelativeLayout {
    public SdkBannerATView(Context context) {
        super(context);
    }
}
