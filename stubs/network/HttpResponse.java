package network;

/**
 * Stand-in for the OT pub-sub analytics SDK's HTTP result: status code, response body
 * ({@code message}) and the "error.status" name of a Google API error body, if any.
 */
public class HttpResponse {
    public final int code;
    public final String message;
    public final String status;

    public HttpResponse(int code, String message, String status) {
        this.code = code;
        this.message = message;
        this.status = status;
    }
}
