package app.http;

import headers.HeaderSink;

/**
 * Stand-in for the Ktor HTTP client's HeadersBuilder as the app's copy names it: a header
 * name-to-values builder.
 */
public class HeaderBuilder extends HeaderSink {
    public HeaderBuilder() {
        this(8);
    }

    public HeaderBuilder(int size) {
        super(size);
    }
}
