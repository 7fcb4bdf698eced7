/* Stand-in for BidMachine's BMError (the SDK is not served): only the members this app calls. */
package io.bidmachine.utils;

/** An error: a kind (the constants) plus, for a network error, the network's code and message. */
public class BMError {

    public static final BMError NoFill = new BMError(null, 0, "No fill");
    public static final BMError InternalUnknownError = new BMError(null, 0, "Internal unknown error");

    private final BMError origin;
    private final int code;
    private final String message;

    public BMError(BMError origin, int code, String message) {
        this.origin = origin;
        this.code = code;
        this.message = message;
    }

    public static BMError internal(String message) {
        return new BMError(InternalUnknownError, 0, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
