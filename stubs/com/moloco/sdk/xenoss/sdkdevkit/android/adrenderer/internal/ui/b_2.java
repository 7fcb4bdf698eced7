/* Stand-in for Moloco's internal ad-renderer UI class b_2 (the Moloco SDK is not served): only the members this app calls:
   n, the link handler its clicks open URLs with. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler;

public class b_2 {
    public ExternalLinkHandler n;
}
