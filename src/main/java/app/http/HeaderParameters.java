/*
 * Header type whose firstMarker constant points to the shared Sentinel.first instance.
 */
package app.http;

import headers.Headers2;

public interface HeaderParameters extends Headers2 {
    public static final Sentinel firstMarker = Sentinel.first;
}
