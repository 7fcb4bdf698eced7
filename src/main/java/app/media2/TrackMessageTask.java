/*
 * Runnable that tags an event's extras with the detected region, plus an "EU" area when the region
 * is an EU country. It then stores the event and records the message type with the tracking store.
 * Any exception is logged instead of propagating.
 */
package app.media2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ads.util.AppLog;
import app.model2.PackInfo;
import app.util3.EuCountries;
import app.util3.RegionDetector;
import tracking.TrackingStore;

public final class TrackMessageTask implements Runnable {

    public final OtMessageStore tracker;
    public final Map extras;
    public final String category, label;
    public final PackInfo message;

    public TrackMessageTask(String category, String label, HashMap extras, OtMessageStore trackMessageStore, PackInfo mediaInfo) {
        this.tracker = trackMessageStore;
        this.extras = extras;
        this.category = category;
        this.label = label;
        this.message = mediaInfo;
    }

    @Override
    public final void run() {
        final PackInfo message = this.message;
        final Map extras = this.extras;
        try {
            if (extras != null) {
                String region = RegionDetector.getRegion();
                // An existing "region" entry is kept, not overwritten.
                if (extras.get("region") == null) {
                    extras.put("region", region);
                }
                // The region is upper-cased before lookup, so "de" matches as "DE" if that code is
                // in the set.
                if (extras.get("area") == null && !TextUtils.isEmpty(region) && EuCountries.countries.contains(region.toUpperCase())) {
                    extras.put("area", "EU");
                }
            }
            // The extras are passed even when null, cast back to the HashMap the constructor
            // accepted.
            OtMessageStore.addEventToDatabase(category, label, (HashMap) extras, tracker, message);
            TrackingStore.getInstance().record(message.type, false);
        } catch (Exception exception) {
            AppLog.logException("MessageOTManager", "EventManager.addTrackMessage exception: ", exception);
        }
    }
}
