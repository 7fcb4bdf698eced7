/* Stand-in for BidMachine's AdProcessCallback (the SDK is not served): only the members this app's code uses. */
package io.bidmachine;

import java.util.Map;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

public interface AdProcessCallback {
    void setVisibilitySource(VisibilitySource visibilitySource);

    void processClosed();

    void processExpired();

    void processDestroy();

    void processFillAd();

    void processLoadSuccess();

    void processLoadFail(BMError bmError);

    void processShown();

    void processClicked();

    void processFinished();

    void processShowFail(BMError bmError);

    void processStartVisibilityTracker();

    void processVisibilityTrackerImpression();

    boolean processVisibilityTrackerShown();

    void onBrokenCreativeEvent(Map<String, Object> params);
}
