/* Stand-in for Moloco's ExternalLinkHandler (the Moloco SDK is not served): only the members this app calls: a(url) opens a link. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public interface ExternalLinkHandler {
    void a(String url);
}
