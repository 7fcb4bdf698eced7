/* Stand-in for Unity LevelPlay's LevelPlayAdError (the LevelPlay SDK is not served): only the members this app calls. */
package com.unity3d.mediation;

public final class LevelPlayAdError {
    private final String errorMessage;

    public LevelPlayAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
