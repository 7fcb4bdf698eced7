/* Stand-in for Smaato's VAST UniversalAdIdParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class UniversalAdIdParser {
    public static void a(List errors, Exception exception) {
    }
}
