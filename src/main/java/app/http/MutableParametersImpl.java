/*
 * HeaderSink built from an int argument and typed as mutable query parameters.
 */
package app.http;

import headers.HeaderSink;

public final class MutableParametersImpl extends HeaderSink implements MutableParametersMarker {
    public MutableParametersImpl(int i) {
        super(i);
    }
}
