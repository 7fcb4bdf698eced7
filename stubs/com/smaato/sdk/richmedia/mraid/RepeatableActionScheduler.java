/* Stand-in for Smaato's RepeatableActionScheduler (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.richmedia.mraid;

import java.util.concurrent.atomic.AtomicReference;

public class RepeatableActionScheduler {
    /** The action to repeat, or null once there is none. */
    public final AtomicReference<Runnable> actionRef = new AtomicReference<>();
}
