/* Stand-in for AnyThink's end-card red-packet page (the AnyThink SDK is not served): a plain layout the app's view-lookup helper searches. */
package com.anythink.basead.ui.component.emdcardimprove;

import android.content.Context;
import android.widget.RelativeLayout;

public class RedPacketPage extends RelativeLayout {
    public RedPacketPage(Context context) {
        super(context);
    }
}
