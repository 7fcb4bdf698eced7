/* Stand-in for AnyThink's shrunk SDK-state holder (com.anythink.core.common.c.t_2; the SDK is not served): only the calls this app makes. */
package com.anythink.core.common.c;

public class t_2 {
    private static final t_2 instance = new t_2();

    public static t_2 b() {
        return instance;
    }

    /** The AnyThink app id; the stand-in has none. */
    public String p() {
        return null;
    }
}
