/*
 * Lists the SDK's ad error kinds, each pairing a numeric code with a readable message.
 */
package app.ads.error;

/**
 * Error code
 */
public enum AdErrorCode {

    /**
     * Codes run consecutively from 10000 to 10009 in declaration order.
     */
    UNKNOWN(10000, "Unknown."),
    INVALID_REQUEST(10001, "Invalid Ad request."),
    NO_FILL(10002, "Ad request successful, but no ad returned due to lack of ad inventory."),
    NETWORK_ERROR(10003, "A network error occurred."),
    INTERNAL_ERROR(10004, "There was an internal error."),
    REQUEST_TIMES_ERROR(10005, "don't request multiple times, please create a new loader"),
    FEATURE_INIT_ERROR(10006, "Please initialize SDK."),
    FEATURE_DISABLE(10007, "Function not available."),
    OPERATION_ERROR(10008, "Operation error"),
    BID_FLOOR_ERROR(10009, "BidFloor error"),
    ;

    public final int code;
    /**
     * Not final, so an assignment through any reference changes the message for every user of that
     * shared constant.
     */
    public String message;

    AdErrorCode(int code, String msg) {
        this.code = code;
        this.message = msg;
    }
}
