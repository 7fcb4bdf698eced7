/* Stand-in for Smaato's internal MraidPresenterImpl (the Smaato SDK is not served): only the static step this app calls. */
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.fi.BiConsumer;

public class MraidPresenterImpl {
    /** Body of a presenter callback; the stand-in has no MRAID session to act on. */
    public static void b(String first, String second, BiConsumer consumer) {
    }
}
