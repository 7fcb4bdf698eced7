/* Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** The state of each mediation adapter, keyed by adapter class name. */
    Map<String, Object> getAdapterStatusMap();
}
