/*
 * Runnable that carries one of four tracking jobs, fixed by the constructor that built it and
 * stored in type. The six other fields are shared slots whose meaning depends on the job. Type 0
 * merges auto-track start properties and tracks a ta_app_start event through the ThinkingAnalytics
 * SDK. Type 1 passes an event to trackPbEvent on the downloader's primary dispatcher. Type 2 fills
 * region and EU area attributes, queues a track message and triggers an upload. Type 3 encrypts a
 * JSON record and appends it to a file named for the current date.
 */
package thinkingdata.tasks;

import android.text.TextUtils;

import app.media.ChunkedMediaDownloader;
import app.media2.AdCallback;
import app.media2.SdkDispatcher;
import messaging.ViewManagerClasses;
import app.util3.EuCountries;
import app.util3.RegionDetector;
import ads.util.AppContext;
import ads.util.BitmapUtils;
import ads.util.AppLog;
import ads.util.LogUtil;
import upload.TrackingStore;
import crypto.Base64Util;
import crypto.CryptoUtils;
import tracking.CallbackDispatch;
import sdk.ItemViewHolder;
import tracking.StringCipher;
import event.AdShowRunnable;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.core.utils.TDLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Set to 0, 1, 2 or 3 by the constructors; run() treats any value other than 0, 1 and 2 as the
     * file-append job.
     */
    public final int type;
    /**
     * Holds LazyClasses for type 0, ChunkedMediaDownloader for type 1, AdCallback for type 2 and
     * the attribute Map for type 3.
     */
    public final Object receiver;
    /**
     * Holds the JSON payload for type 0, a string for types 1 and 3 (written as eventName in type
     * 3) and the attribute Map for type 2.
     */
    public final Object payload;
    /**
     * Holds the StringCipher for type 0, a Map for type 1, a string for type 2 and the data string
     * for type 3.
     */
    public final Object extra;
    public final String projectId;
    public final String topic;
    public final boolean flag;

    public BackgroundTask(LazyClasses lazyClasses, JSONObject jSONObject, StringCipher stringCipher, String str, String str2, boolean z) {
        this.type = 0;
        this.receiver = lazyClasses;
        this.payload = jSONObject;
        this.extra = stringCipher;
        this.projectId = str;
        this.topic = str2;
        this.flag = z;
    }

    public BackgroundTask(ChunkedMediaDownloader chunkedMediaDownloader, String str, String str2, String str3, Map map, boolean z) {
        this.type = 1;
        this.receiver = chunkedMediaDownloader;
        this.projectId = str;
        this.topic = str2;
        this.payload = str3;
        this.extra = map;
        this.flag = z;
    }

    /**
     * Type 3 keeps the map in receiver and str4 in extra, and run() reads them back from those
     * same slots.
     */
    public BackgroundTask(String str, String str2, String str3, String str4, Map map, boolean z) {
        this.type = 3;
        this.projectId = str;
        this.topic = str2;
        this.payload = str3;
        this.extra = str4;
        this.receiver = map;
        this.flag = z;
    }

    public BackgroundTask(String str, String str2, String str3, Map map, AdCallback adCallback, boolean z) {
        this.type = 2;
        this.receiver = adCallback;
        this.payload = map;
        this.projectId = str;
        this.topic = str2;
        this.extra = str3;
        this.flag = z;
    }

    @Override
    public final void run() {
        // The constructor used decides which job runs
        switch (this.type) {
            case 0:
                LazyClasses lazyClasses = (LazyClasses) this.receiver;
                JSONObject autoTrackStartProperties = lazyClasses.sdk.getAutoTrackStartProperties();
                try {
                    // mergeJson combines the payload with the start properties using the SDK's
                    // default time zone. A JSONException here is only logged, and the event is
                    // still tracked with the start-properties object.
                    ItemViewHolder.mergeJson((JSONObject) this.payload, autoTrackStartProperties, lazyClasses.sdk.mConfig.getDefaultTimeZone());
                } catch (JSONException e2) {
                    TDLog.i("ThinkingAnalytics.ThinkingDataActivityLifecycleCallbacks", e2);
                }
                ThinkingAnalyticsSDK thinkingAnalyticsSDK = lazyClasses.sdk;
                AdShowRunnable adShowRunnable = new AdShowRunnable(thinkingAnalyticsSDK, CallbackDispatch.TRACK, autoTrackStartProperties, (StringCipher) this.extra, this.projectId, this.topic, this.flag);
                // The event name is set after construction and before trackInternal receives the
                // runnable.
                adShowRunnable.eventName = "ta_app_start";
                lazyClasses.sdk.trackInternal(adShowRunnable);
                return;
            case 1:
                // Any exception from the dispatch is caught and logged, so a type 1 task does not
                // throw out of run().
                try {
                    ((SdkDispatcher) ((ChunkedMediaDownloader) this.receiver).primary).trackPbEvent(this.projectId, this.topic, (String) this.payload, (Map) this.extra, this.flag);
                    return;
                } catch (Exception e3) {
                    LogUtil.logError("PubSubTrackImp", "publish pb data error: " + e3.toString());
                    return;
                }
            case 2:
                Map map2 = (Map) this.payload;
                try {
                    // A null map skips enrichment but is still passed on to addTrackMessage.
                    if (map2 != null) {
                        String regionCode = RegionDetector.getRegion();
                        // An existing region is kept; only a missing key or a null value is filled
                        // with the detected region.
                        if (map2.get("region") == null) {
                            map2.put("region", regionCode);
                        }
                        // area becomes EU only when it is absent, the region is non-empty and its
                        // upper-case form is in EuCountries.codes; for example, region "de" is
                        // checked as "DE".
                        if (map2.get("area") == null && !TextUtils.isEmpty(regionCode) && EuCountries.codes.contains(regionCode.toUpperCase())) {
                            map2.put("area", "EU");
                        }
                    }
                    AdCallback.addTrackMessage(this.projectId, this.topic, (String) this.extra, map2, (AdCallback) this.receiver, this.flag);
                    // Every queued message is followed straight away by an upload trigger on the
                    // shared TrackingStore.
                    TrackingStore.getInstance().triggerUpload(false);
                    return;
                } catch (Exception e5) {
                    AppLog.logException("MessageManager", "EventManager.addTrackMessage exception: ", e5);
                    return;
                }
            default:
                String str = this.projectId;
                String str2 = this.topic;
                String str3 = (String) this.payload;
                String str4 = (String) this.extra;
                Map map3 = (Map) this.receiver;
                boolean z = this.flag;
                // Locking on ViewManagerClasses.class keeps concurrent tasks from interleaving
                // writes to the same daily file and covers the dataSaved update.
                synchronized (ViewManagerClasses.class) {
                    // Appends the encrypted record to the file of the current date
                    String str5 = "ot_pubsub_netaccess_" + ViewManagerClasses.dateFormat.format(new Date());
                    File file = new File(ViewManagerClasses.getDirectory(), str5);
                    FileWriter fileWriter = null;
                    BufferedWriter bufferedWriter = null;
                    try {
                        // A missing parent directory is created before the file itself.
                        if (!file.exists()) {
                            if (file.getParentFile().exists()) {
                                file.createNewFile();
                            } else {
                                new File(file.getParentFile().getAbsolutePath()).mkdirs();
                                file.createNewFile();
                            }
                        }
                        // Each record is one JSON object with the attribute map nested as JSON. It
                        // is encrypted with the key from Base64Util and written as one Base64
                        // line, so the file holds one record per line.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("projectid", str);
                        jSONObject.put("topic", str2);
                        jSONObject.put("eventName", str3);
                        jSONObject.put("data", str4);
                        jSONObject.put("attributes", AppContext.toJson(map3));
                        jSONObject.put("needGzipAndEncrypt", z);
                        String json = jSONObject.toString();
                        String key = Base64Util.encodeKey(Base64Util.getKey());
                        byte[] encrypted = CryptoUtils.encrypt(json.getBytes(), key.getBytes());
                        // Append mode keeps the records already written earlier on the same date.
                        fileWriter = new FileWriter(file, true);
                        bufferedWriter = new BufferedWriter(fileWriter);
                        bufferedWriter.write(Base64Util.encode(encrypted));
                        bufferedWriter.newLine();
                        // Reached only if nothing above threw an exception.
                        ViewManagerClasses.dataSaved = true;
                    } catch (Exception e7) {
                        // Failures are logged and not rethrown; the finally block still closes
                        // both writers.
                        LogUtil.logError("NetworkAccessManager", "cta doSaveData error: " + e7.toString());
                        e7.printStackTrace();
                    } finally {
                        BitmapUtils.closeQuietly(bufferedWriter);
                        BitmapUtils.closeQuietly(fileWriter);
                    }
                }
                AppLog.d("NetworkAccessManager", "save data successfully");
                return;
        }
    }
}
