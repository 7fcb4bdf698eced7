/* Stand-in for Moloco's ExternalLinkHandler (the Moloco SDK is not served): only the members this app calls: built from the app
   context (AdServiceLocator.createRenderer); a(url) opens a link. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ExternalLinkHandler {
    private final Context context;

    public ExternalLinkHandler(Context context) {
        this.context = context;
    }

    public void a(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
