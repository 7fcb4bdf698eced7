/*
 * Builds nine text media-type dispatch objects once, when the class loads; only the text/plain one
 * is kept, in the public plainText field.
 */
package app.http;

public abstract class ContentTypes {
    public static final CallbackDispatch plainText;

    static {
        new CallbackDispatch("text", "*");
        plainText = new CallbackDispatch("text", "plain");
        new CallbackDispatch("text", "css");
        new CallbackDispatch("text", "csv");
        new CallbackDispatch("text", "html");
        new CallbackDispatch("text", "javascript");
        new CallbackDispatch("text", "vcard");
        new CallbackDispatch("text", "xml");
        new CallbackDispatch("text", "event-stream");
    }
}
