/* Stand-in for AppLovin MAX's MaxError (the AppLovin MAX SDK is not served): only the members this app calls. */
package com.applovin.mediation;

public final class MaxError {

    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
