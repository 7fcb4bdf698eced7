/* Stand-in for InMobi's InMobiBanner (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InMobiBanner extends RelativeLayout {
    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    /** The banner's deferred-callback lambda; nothing is pending in the stand-in. */
    public static void a(InMobiBanner banner, Function0<Unit> callback) {
    }
}
