/* Stand-in for Smaato's VAST ViewableImpressionParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class ViewableImpressionParser {
    public static void a(List errors, Exception exception) {
    }

    public static void e(List errors, Exception exception) {
    }

    public static void b(List errors, Exception exception) {
    }

    public static void d(List errors, Exception exception) {
    }
}
