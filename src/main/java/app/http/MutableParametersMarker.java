/*
 * Marker interface that joins QueryParameters and adds no members.
 */
package app.http;

import headers.QueryParameters;

public interface MutableParametersMarker extends QueryParameters {
}
