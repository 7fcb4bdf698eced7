/* Stand-in for the Kwai ad SDK's AdTrackInfo model (the Kwai SDK is not served): only the members this app's code uses. */
package com.kwai.network.framework.adCommon.model

/** The tracking URLs of one action type. */
class AdTrackInfo {
    @JvmField var actionType: Int = 0
    @JvmField var adTrackUrl: List<AdTrackUrl>? = null

    class AdTrackUrl {
        @JvmField var url: String? = null
    }
}
