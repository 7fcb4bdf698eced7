/* Stand-in for Smaato's VAST RegistryXmlParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import java.util.List;

public class RegistryXmlParser {
    public static void c(String first, String second, Consumer consumer) {
    }

    /** Maps an attribute value to its model value; the stand-in knows none. */
    public static Object b(String value) {
        return null;
    }

    /** Maps an attribute value to its model value; the stand-in knows none. */
    public static Object a(String value) {
        return null;
    }
}
