/* Stand-in for AnyThink's shrunk app-setting store (com.anythink.core.d.b_2; the SDK is not served): only the lookup this app calls. */
package com.anythink.core.d;

public class b_2 {
    /** The settings saved for the app id; the stand-in has none. */
    public a_2 b(String appId) {
        return null;
    }
}
