/* Stand-in for Bigo Ads' AdError (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class AdError {

    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
