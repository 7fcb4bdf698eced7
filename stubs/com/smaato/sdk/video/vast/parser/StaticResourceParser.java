/* Stand-in for Smaato's VAST StaticResourceParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class StaticResourceParser {
    public static void a(List errors, Exception exception) {
    }

    /** Maps an attribute value to its model value; the stand-in knows none. */
    public static Object b(String value) {
        return null;
    }
}
