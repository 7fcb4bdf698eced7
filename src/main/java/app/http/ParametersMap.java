/*
 * Map-backed parameters whose toString prints the word Parameters followed by the map's entries.
 */
package app.http;

import java.util.Map;

import headers.HeaderMap;

public final class ParametersMap extends HeaderMap implements MutableParameters {

    public ParametersMap(Map map) {
        super(map);
    }

    @Override
    public final String toString() {
        return "Parameters " + entries();
    }
}
