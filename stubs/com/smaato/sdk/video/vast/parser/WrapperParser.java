/* Stand-in for Smaato's VAST WrapperParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class WrapperParser {
    public static void c(List errors, Exception exception) {
    }

    public static void d(List errors, Exception exception) {
    }

    public static void i(List errors, Exception exception) {
    }

    public static void h(List errors, Exception exception) {
    }
}
