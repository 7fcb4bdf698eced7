/*
 * Extends the event tracker with a call that also carries the ad format, event data and an
 * optional error.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.utils.BMError;

public interface GamDynamicEventTracker extends EventTracker {
    /**
     * The error is nullable for events that have none.
     */
    void trackEvent(
            @NonNull TrackEventType eventType,
            @NonNull AdsFormat adsFormat,
            @NonNull EventData eventData,
            @Nullable BMError bMError
    );
}
