/* Stand-in for Vungle's FilePreferences (the Vungle SDK is not served): only the members this app calls. */
package com.vungle.ads.internal.persistence;

import java.util.HashMap;

public class FilePreferences {
    /** The deferred write-to-file lambda; nothing is written in the stand-in. */
    public static void a(FilePreferences preferences, HashMap<String, Object> values) {
    }
}
