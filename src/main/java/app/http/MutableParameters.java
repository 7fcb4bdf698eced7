/*
 * Headers type tagged with the shared Sentinel.second instance as secondMarker.
 */
package app.http;

import headers.Headers2;

public interface MutableParameters extends Headers2 {
    public static final Sentinel secondMarker = Sentinel.second;
}
