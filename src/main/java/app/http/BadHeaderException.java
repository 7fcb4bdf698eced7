/*
 * Unchecked exception that carries a message about a bad header.
 */
package app.http;

public final class BadHeaderException extends IllegalArgumentException {
    public BadHeaderException(String str) {
        super(str);
    }
}
