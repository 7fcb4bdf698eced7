/*
 * Gives an AdProcessCallback whose methods shown here all do nothing. A caller can hold a non-null
 * callback without handling events, and a subclass can override only the events it needs.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

import java.util.Map;

public class EmptyAdProcessCallback implements AdProcessCallback {

    @Override
    public void setVisibilitySource(@NonNull VisibilitySource visibilitySource) {
    }

    @Override
    public void processClosed() {
    }

    @Override
    public void processExpired() {
    }

    @Override
    public void processDestroy() {
    }

    @Override
    public void processFillAd() {
    }

    @Override
    public void processLoadSuccess() {
    }

    @Override
    public void processLoadFail(@NonNull BMError bmError) {
    }

    @Override
    public void processShown() {
    }

    @Override
    public void processClicked() {
    }

    @Override
    public void processFinished() {
    }

    @Override
    public void processShowFail(@NonNull BMError bmError) {
    }

    @Override
    public void processStartVisibilityTracker() {
    }

    @Override
    public void processVisibilityTrackerImpression() {
    }

    /**
     * This is the one method with a result. It answers false rather than true, so this object
     * never reports that the visibility tracker counted a show.
     */
    @Override
    public boolean processVisibilityTrackerShown() {
        return false;
    }

    @Override
    public void onBrokenCreativeEvent(@Nullable Map<String, Object> params) {
    }

}
