/* Stand-in for the Ktor HTTP client's ContentType as the app's copy names it: a content type and subtype. */
package app.http;

public class CallbackDispatch {
    public final String contentType;
    public final String contentSubtype;

    public CallbackDispatch(String contentType, String contentSubtype) {
        this.contentType = contentType;
        this.contentSubtype = contentSubtype;
    }

    @Override
    public String toString() {
        return contentType + "/" + contentSubtype;
    }
}
