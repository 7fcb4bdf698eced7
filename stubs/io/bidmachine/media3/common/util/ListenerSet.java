/* Stand-in for BidMachine's internal repackaged media3 ListenerSet (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common.util;

import io.bidmachine.media3.common.FlagSet;

/**
 * Holds the listener-event types; the served androidx.media3.common.util.ListenerSet does the
 * listener work. The event types are this package's own: the served Event's parameter is non-null
 * (media3's @NonNullApi) while the app's Kotlin overrides take nullable ones, and
 * IterationFinishedEvent takes this package's FlagSet wrapper.
 */
public final class ListenerSet<T> {

    private ListenerSet() {
    }

    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
