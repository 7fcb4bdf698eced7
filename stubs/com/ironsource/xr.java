/* Stand-in for IronSource's internal xr (IronSource is not served): only the static calls this app makes. */
package com.ironsource;

public class xr {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void g() {
    }
}
