/* Stand-in for Smaato's VAST ParseResult (the Smaato SDK is not served): the type the app's parse consumers cast to. */
package com.smaato.sdk.video.vast.parser;

public class ParseResult<T> {
}
