/* Stand-in for Smaato's internal MraidInteractor (the Smaato SDK is not served): only the static step this app calls. */
package com.smaato.sdk.richmedia.mraid.interactor;

import java.util.List;

public class MraidInteractor {
    public interface Callback {
    }

    /** Reports collected errors to the MRAID callback; the stand-in has no MRAID session to tell. */
    public static void w(List errors, Callback callback) {
    }
}
