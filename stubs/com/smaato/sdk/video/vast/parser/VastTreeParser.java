/* Stand-in for Smaato's VAST VastTreeParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VastTreeParser {
    public static void c(List errors, Exception exception) {
    }

    public static void d(String value, List errors) {
    }

    public static void e(List errors, Exception exception) {
    }
}
