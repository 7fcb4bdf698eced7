/* Stand-in for Smaato's internal RichMediaHtmlUtils (the Smaato SDK is not served): only the static steps this app calls. */
package com.smaato.sdk.richmedia.util;

public class RichMediaHtmlUtils {
    public static void a(StringBuilder builder, Boolean value) {
    }

    public static void b(StringBuilder builder, Integer value) {
    }

    public static void c(String value, StringBuilder builder) {
    }
}
