/*
 * Crash-report step that runs against the ThinkingAnalytics SDK. When the SDK allows crash
 * tracking, it stores the size-limited crash reason under #app_crashed_reason, unless that preset
 * property is disabled. It then reports the event and deletes the crash file. Type 0 reports
 * through trackAppCrashAndEndEvent, and any other type reports through autoTrack as ta_app_crash;
 * the two branches are otherwise the same.
 */
package thinkingdata.tasks;

import cn.thinkingdata.analytics.TDPresetProperties;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.analytics.q;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportTask implements q {
    public final int type;
    /**
     * Crash text that goes into #app_crashed_reason.
     */
    public final String crashReason;
    /**
     * File deleted once the report has been sent.
     */
    public final File crashFile;

    public CrashReportTask(String str, File file, int i) {
        this.type = i;
        this.crashReason = str;
        this.crashFile = file;
    }

    @Override
    public final void process(ThinkingAnalyticsSDK thinkingAnalyticsSDK) {
        switch (this.type) {
            case 0:
                String str = this.crashReason;
                // When crash tracking is off, nothing is sent and the crash file stays on disk.
                if (thinkingAnalyticsSDK.shouldTrackCrash()) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            // Reasons over 16384 UTF-8 bytes are shortened first
                            if (str.getBytes("UTF-8").length > 16384) {
                                if (!TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                                    // The shortened bytes from StringLimiter.limitBytes are
                                    // decoded back as UTF-8 before they are stored.
                                    jSONObject.put("#app_crashed_reason", new String(tracking.StringLimiter.limitBytes(str), "UTF-8"));
                                }
                            } else if (!TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                                jSONObject.put("#app_crashed_reason", str);
                            }
                        } catch (UnsupportedEncodingException unused) {
                            // This fallback runs only if UTF-8 encoding throws. Reasons over 8192
                            // characters are cut to the first 8192, and shorter reasons are left
                            // out of the JSON entirely.
                            if (str.length() > 8192 && !TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                                jSONObject.put("#app_crashed_reason", str.substring(0, 8192));
                            }
                        }
                        // A JSONException while building the object returns early, so neither the
                        // report nor the file delete happens.
                        thinkingAnalyticsSDK.trackAppCrashAndEndEvent(jSONObject);
                        this.crashFile.delete();
                        return;
                    } catch (JSONException unused2) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                String str2 = this.crashReason;
                if (thinkingAnalyticsSDK.shouldTrackCrash()) {
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        try {
                            // Byte length, not character count, decides the cut. For example, 6000
                            // three-byte characters are 18000 bytes and get shortened.
                            if (str2.getBytes("UTF-8").length > 16384) {
                                if (!TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                                    jSONObject2.put("#app_crashed_reason", new String(tracking.StringLimiter.limitBytes(str2), "UTF-8"));
                                }
                            } else if (!TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                                jSONObject2.put("#app_crashed_reason", str2);
                            }
                        } catch (UnsupportedEncodingException unused3) {
                            if (str2.length() > 8192 && !TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                                jSONObject2.put("#app_crashed_reason", str2.substring(0, 8192));
                            }
                        }
                        // Carries the same payload as type 0, but as an auto-tracked ta_app_crash
                        // event.
                        thinkingAnalyticsSDK.autoTrack("ta_app_crash", jSONObject2);
                        this.crashFile.delete();
                        return;
                    } catch (JSONException unused4) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
