/* Stand-in for Smaato's VAST LinearParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;
import java.util.List;

public class LinearParser {
    public static void f(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void b(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void g(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void e(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void a(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void h(List errors, Exception exception) {
    }

    public static void d(List errors, Exception exception) {
    }
}
