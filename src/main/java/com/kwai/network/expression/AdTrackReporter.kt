/*
 * Sends tracking requests for one ad action. It takes the first track-info entry whose action type
 * matches, passes each non-empty URL to TrackSender with the shared params, and logs and reports a
 * failure event when no URL was handed off.
 */
package com.kwai.network.expression

import android.text.TextUtils
import com.kwai.network.framework.adCommon.model.AdTrackInfo
import org.json.JSONObject

object AdTrackReporter {

    fun reportAdTrack(
        requestId: String?,
        creativeId: Long?,
        actionType: Int,
        adTrackInfoList: List<AdTrackInfo>?,
        paramsMap: Map<String, String>
    ) {
        var anySuccess = false
        // Only the first entry with a matching action type is used, and any later entries with the
        // same type are ignored.
        adTrackInfoList?.firstOrNull { it.actionType == actionType }?.adTrackUrl?.let { urlList ->
            for (info in urlList) {
                if (!TextUtils.isEmpty(info.url)) {
                    TrackSender.send(
                        HttpRequest(info.url), paramsMap
                    )
                    anySuccess = true
                }
            }
        }

        // This path is taken when the list is null, has no matching entry, or has only empty URLs.
        if (!anySuccess) {
            Logger2.log(requestId, "reportEvent working failed actionType = $actionType")
            ReporterHolder.reporter.report("alliance_ad_log_failed",
                JSONObject().apply {
                    put("msg", actionType.toString())
                    requestId?.let { put("track_id", it) }
                    creativeId?.let { put("creative_id", it) }
                })
        }
    }
}
