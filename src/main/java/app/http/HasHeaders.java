/*
 * Lets a type expose its headers as HeaderParameters.
 */
package app.http;

public interface HasHeaders {
    HeaderParameters getHeaders();
}
