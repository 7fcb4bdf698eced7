/* Stand-in for Smaato's VAST InLineParser (the Smaato SDK is not served): only the shrunk static steps this app's consumers call; the stand-in parses nothing. */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;
import java.util.List;

public class InLineParser {
    public static void f(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void k(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void n(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void h(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void g(List errors, Exception exception) {
    }

    public static void d(List errors, Exception exception) {
    }

    public static void l(List errors, Exception exception) {
    }

    public static void c(List errors, Exception exception) {
    }
}
