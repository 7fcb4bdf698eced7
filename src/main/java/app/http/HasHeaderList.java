/*
 * Lets a type expose its headers as a HeaderBuilder.
 */
package app.http;

public interface HasHeaderList {
    HeaderBuilder getHeaders();
}
