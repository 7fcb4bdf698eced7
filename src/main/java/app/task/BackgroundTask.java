/*
 * Bundles many unrelated background jobs into one Runnable: the constructor fixes an integer kind,
 * and run() switches on it, casting target and argument to whatever that kind expects. The kinds
 * cover analytics property merges, ad display, event delivery, screen on/off handling, cloud
 * config refresh and persistence, NTP clock calibration, frame-callback ticking, JavaScript
 * evaluation, signal reporting and a countdown label. The casts are unchecked, so a caller must
 * pair each kind with the exact target and argument types its case reads, or run() fails with
 * ClassCastException. Any kind without its own case falls through to the screen-state handling in
 * default.
 */
package app.task;

import app.http.ContextHolder;

import android.app.Activity;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Choreographer;
import android.widget.TextView;

import ads.ReloadNativeAdTask;
import app.bridge.MultiSdkManager;
import config.AppConfigUpdater;
import config.CloudConfig;
import config.ConfigCache;
import storage.EventDatabaseHelper;
import diagnostics.ErrorCode;
import diagnostics.ErrorReporter;
import events.EventBus;
import events.PendingPost;
import logging.FormatLogger;
import app.media.ChunkedMediaDownloader;
import media2.AppState;
import app.media2.SdkDispatcher;
import monitor.MonitorTask;
import monitor.ScreenMonitor;
import signals.SignalsCollectionListener;
import storage.SuperPropertyStorage;
import support.TaskRunner;
import threading.MainThread;
import tracking.ScreenStateHandler;
import tracking.TrackingStore;
import viewhost.ViewHost;
import app.wallpaper4.HomeGuideTipBinding;
import logging.Logger2;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.analytics.b0_2;
import cn.thinkingdata.core.utils.TDLog;

import com.app.pelbevan.DetailsActivity;
import com.privelor.launcherhsdprosdio.R;
import com.unity3d.splash.services.core.webview.WebView;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import ads.util.AdAnalyticsLogger;
import ads.util.AppUtils2;
import ads.util.LogUtil;

import org.json.JSONObject;

import sdk.AdResponse;
import sdk.HomeFragment;
import sdk.ItemViewHolder;
import sdk.JsonChecker;
import sdk.TimeCalibrator;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the case run() executes; values 0 to 14 have their own cases and any other value
     * reaches default.
     */
    public final int kind;
    /**
     * Per-kind payload and receiver; both are held as Object and cast in run(), so their real
     * types depend on kind.
     */
    public final Object argument;
    public final Object target;

    /**
     * General constructor; the boolean flag is accepted but never stored or read.
     */
    public BackgroundTask(int kind, Object argument, boolean flag, Object target) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds a kind-12 JavaScript task; the first WebView parameter is ignored, and only the
     * script and the platform WebView are kept.
     */
    public BackgroundTask(WebView view, String script, android.webkit.WebView webView) {
        this.kind = 12;
        this.argument = script;
        this.target = webView;
    }

    /**
     * Note the argument order: the receiver comes first, and the trailing int becomes kind.
     */
    public BackgroundTask(Object fileToCheckTask, Object argument, int cancelable) {
        this.kind = cancelable;
        this.target = fileToCheckTask;
        this.argument = argument;
    }

    /**
     * Kind-10 NTP task; each task gets a fresh AdResponse to carry the measured clock offset.
     */
    public BackgroundTask(TimeCalibrator sdkSignalCollector) {
        this.kind = 10;
        this.target = sdkSignalCollector;
        this.argument = new AdResponse();
    }

    /**
     * Kind-5 delivery task that pairs the bus with its own SdkDispatcher, which run() dequeues
     * from.
     */
    public BackgroundTask(EventBus postOffice) {
        this.kind = 5;
        this.target = postOffice;
        this.argument = new SdkDispatcher(13, false);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                LazyClasses component = (LazyClasses) this.target;
                ContextHolder res;
                // Only a connected service is asked for its version; otherwise the result is an
                // unset holder with an empty string.
                if (component.isConnected()) {
                    try {
                        res = AdAnalyticsLogger.parseVersion(new JSONObject(component.igniteService.version()));
                    } catch (Exception e) {
                        // Malformed JSON or a failing service call is reported and falls back to
                        // the same empty holder, so serviceVersion is assigned on every branch.
                        ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e);
                        FormatLogger.error("%s: resolveIgniteServiceVersion : unable to resolve version : %s", "IgniteAuthenticationComponent", e.toString());
                        res = new ContextHolder(false, "");
                    }
                } else {
                    res = new ContextHolder(false, "");
                }

                // The version is stored before the follow-up ServiceTask is posted to the main
                // thread, so that task runs after the field is set.
                component.serviceVersion = res;
                MainThread.handler.post((ServiceTask) this.argument);
                return;
            case 1:
                SuperPropertyStorage saveObjectTask = ((ThinkingAnalyticsSDK) this.target).mStorageManager;
                JSONObject jSONObject = (JSONObject) this.argument;
                TimeZone defaultTimeZone = ((ThinkingAnalyticsSDK) this.target).mConfig.getDefaultTimeZone();
                boolean shouldThrowException = ((ThinkingAnalyticsSDK) this.target).mConfig.shouldThrowException();
                try {
                    // Null or invalid input writes nothing; if throw-on-error is configured an
                    // exception is raised, otherwise the call returns quietly.
                    if (jSONObject == null || !JsonChecker.isValid(jSONObject)) {
                        if (shouldThrowException) {
                            throw new HomeFragment("Set super properties failed. Please refer to the SDK debug log for details.");
                        }
                        return;
                    }
                    // The read-merge-save of the stored super properties in store slot 10 happens
                    // under the storage lock, so two updates holding that lock cannot interleave
                    // and lose keys; incoming keys are merged into the stored object using the
                    // configured default time zone.
                    synchronized (saveObjectTask.lock) {
                        JSONObject jSONObject2 = (JSONObject) saveObjectTask.store.get(10);
                        ItemViewHolder.mergeJson(jSONObject, jSONObject2, defaultTimeZone);
                        saveObjectTask.store.save(10, jSONObject2);
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                JSONObject jSONObject3 = (JSONObject) this.argument;
                // Null input is ignored; otherwise a valid object is merged into the target's JSON
                // map using the default time zone, and an invalid one is dropped.
                if (jSONObject3 == null) {
                    return;
                }
                try {
                    if (JsonChecker.isValid(jSONObject3)) {
                        ItemViewHolder.mergeJson(jSONObject3, ((b0_2) this.target).a, ((b0_2) this.target).mConfig.getDefaultTimeZone());
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                try {
                    if ((String) this.argument == null) {
                        return;
                    }
                    // Removal locks on the map object itself; a null key returns before the map is
                    // touched.
                    synchronized (((b0_2) this.target).a) {
                        ((b0_2) this.target).a.remove((String) this.argument);
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 4:
                ReloadNativeAdTask action = (ReloadNativeAdTask) this.target;
                // Shows the loaded ad in the Activity passed as argument.
                action.ad.show((Activity) this.argument);
                return;
            case 5:
                // Takes one pending post from the dispatcher; an empty queue is an error rather
                // than a no-op and raises IllegalStateException before the bus is touched.
                PendingPost runnable = ((SdkDispatcher) this.argument).dequeue();
                if (runnable == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBus) this.target).deliver(runnable);
                return;
            case 6:
                ViewHost host = (ViewHost) this.argument;
                // Destroys the hosted view and clears the reference before opening the condition,
                // so a thread blocked on it resumes only after teardown is done.
                host.view.destroy();
                host.view = null;
                ((ConditionVariable) this.target).open();
                return;
            case 7:
                String action2 = (String) this.argument;
                // Only screen on/off actions are acted on, and a monitor task is queued only while
                // the app state is started and not stopped.
                if (TextUtils.equals((CharSequence) action2, (CharSequence) "android.intent.action.SCREEN_OFF") || TextUtils.equals((CharSequence) action2, (CharSequence) "android.intent.action.SCREEN_ON")) {
                    ChunkedMediaDownloader zipper = (ChunkedMediaDownloader) ((ScreenMonitor) this.target).listener;
                    if (!AppState.stopped && AppState.started) {
                        TaskRunner.execute(new MonitorTask(zipper, 1));
                    }
                }
                return;
            case 8:
                String applicationId = (String) this.argument;
                // A null or empty id returns without logging anything.
                if (TextUtils.isEmpty((CharSequence) applicationId)) return;
                if (AppUtils2.isNetworkConnected()) {
                    CloudConfig storedConfig = ConfigCache.instance.find(applicationId);
                    // A missing config counts as expiry 0, which is already past, so in that case
                    // the request is always sent.
                    long cachedExpiry = storedConfig == null ? 0L : storedConfig.timestamp;
                    if (cachedExpiry >= System.currentTimeMillis()) {
                        // The request is skipped only when the expiry is still ahead, at most
                        // 172800000 ms (48 h) away, and no refresh is flagged. For example, an
                        // expiry 1 h ahead skips, while an expiry 3 days ahead or one already
                        // passed falls through and sends the request.
                        long remaining = cachedExpiry - System.currentTimeMillis();
                        // cached config still valid for at most two days
                        if (remaining <= 172800000L && !AppConfigUpdater.needsRefresh(applicationId)) {
                            LogUtil.debug("AppConfigUpdater", "AppConfigUpdater Does not meet prerequisites for request");
                            return;
                        }
                    }
                    // The request API takes a list, so the single id is wrapped in one.
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(applicationId);
                    AppConfigUpdater.request(list);
                    return;
                }
                // When offline the task only logs and gives up; no retry is scheduled here.
                LogUtil.debug("AppConfigUpdater", "net is not connected!");
                LogUtil.debug("AppConfigUpdater", "AppConfigUpdater Does not meet prerequisites for request");
                return;
            case 9:
                if (LogUtil.debugEnabled) {
                    LogUtil.debug("ConfigDbManager", new StringBuilder().append("update: ").append(this.argument).toString());
                }
                MultiSdkManager configDbManager = (MultiSdkManager) this.target;
                ArrayList<CloudConfig> arrayList = (ArrayList) this.argument;
                // Declared outside the try so that finally ends the transaction only if a database
                // was actually opened.
                SQLiteDatabase sQLiteDatabase = null;
                try {
                    try {
                        sQLiteDatabase = ((EventDatabaseHelper) configDbManager.holder).getWritableDatabase();
                        // All configs are written in one transaction. setTransactionSuccessful is
                        // reached only after every row, so an exception mid-loop leaves it
                        // unmarked and endTransaction rolls back the whole batch.
                        sQLiteDatabase.beginTransaction();
                        Iterator<CloudConfig> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            CloudConfig data = iterator.next();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("app_id", data.appId);
                            contentValues.put("timestamp", Long.valueOf(data.timestamp));
                            JSONObject jSONObject4 = data.cloudData;
                            // Null cloud data or a null hash is left out of the values, so an
                            // update keeps the stored column and an insert leaves that column at
                            // its default.
                            if (jSONObject4 != null) {
                                contentValues.put("cloud_data", jSONObject4.toString());
                            }
                            String data_hash = data.dataHash;
                            if (data_hash != null) {
                                contentValues.put("data_hash", data_hash);
                            }
                            // Upsert by app_id: a row count above zero updates the existing row,
                            // otherwise a new row is inserted.
                            if (DatabaseUtils.queryNumEntries(sQLiteDatabase, "events_cloud", "app_id=?", new String[]{data.appId}) > 0) {
                                LogUtil.debug("ConfigDbManager", new StringBuilder().append("database updated, row: ").append(sQLiteDatabase.update("events_cloud", contentValues, "app_id=?", new String[]{data.appId})).toString());
                            } else {
                                LogUtil.debug("ConfigDbManager", new StringBuilder().append("database inserted, row: ").append(sQLiteDatabase.insert("events_cloud", null, contentValues)).toString());
                            }
                            ((ConcurrentHashMap) configDbManager.store).put(data.appId, Boolean.valueOf(true));
                        }
                        sQLiteDatabase.setTransactionSuccessful();
                    } catch (Exception exception2) {
                        LogUtil.error("ConfigDbManager", "updateToDb error: ", exception2);
                    }
                } finally {
                    // Failures in endTransaction are only logged, so they do not escape run().
                    if (sQLiteDatabase != null) {
                        try {
                            sQLiteDatabase.endTransaction();
                        }
                        catch (Exception exception3) {
                            LogUtil.warn("ConfigDbManager", "Exception while endTransaction:" + exception3);
                        }
                    }
                }
                return;
            case 10:
                TimeCalibrator sdkSignalCollector = (TimeCalibrator) this.target;
                // Servers are tried in order, and the first one that answers sets the offset and
                // ends the loop. Any failure, such as an unresolvable host, a send error or no
                // reply within the 3000 ms timeout, moves on to the next server. If none answers,
                // the calibrated fields are not touched.
                for (String str4 : sdkSignalCollector.servers) {
                    AdResponse response = (AdResponse) this.argument;
                    DatagramSocket socket = null;
                    try {
                        socket = new DatagramSocket();
                        socket.setSoTimeout(3000);
                        InetAddress address = InetAddress.getByName(str4);
                        byte[] buffer = new byte[48];
                        // Port 123 is the NTP port; the same 48-byte buffer serves as request and
                        // reply, since receive overwrites it.
                        DatagramPacket request = new DatagramPacket(buffer, 48, address, 123);
                        // NTP client request: leap indicator 0, version 3, mode 3
                        buffer[0] = 27;
                        long requestTime = System.currentTimeMillis();
                        // The monotonic clock is read alongside the wall clock so the arrival time
                        // can be derived without being affected by wall-clock jumps during the
                        // round trip.
                        long requestTicks = SystemClock.elapsedRealtime();
                        AdResponse.writeTimestamp(buffer, requestTime);
                        socket.send(request);
                        socket.receive(new DatagramPacket(buffer, 48));
                        // Arrival time is the send wall time plus the elapsed monotonic time; for
                        // example, sent at 1000 ms with 20 ms elapsed gives 1020.
                        long responseTime = SystemClock.elapsedRealtime() - requestTicks + requestTime;
                        // The reply carries the echoed send time at byte 24, the server receive
                        // time at byte 32 and the server transmit time at byte 40.
                        long originateTime = AdResponse.readTimestamp(buffer, 24);
                        long receiveTime = AdResponse.readTimestamp(buffer, 32);
                        // This is the NTP offset ((T2-T1)+(T3-T4))/2; with originate 1000, receive
                        // 1600, transmit 1610 and arrival 1020, the offset is
                        // ((1600-1000)+(1610-1020))/2 = 595 ms.
                        response.offset = (AdResponse.readTimestamp(buffer, 40) - responseTime + (receiveTime - originateTime)) / 2L;
                    } catch (Exception e) {
                        continue;
                    } finally {
                        // The socket is closed on both success and failure; the continue in catch
                        // still runs this block first.
                        if (socket != null) {
                            socket.close();
                        }
                    }
                    TDLog.i("ThinkingAnalytics.NTP", "[ThinkingData] Info: Time Calibration with NTP(" + str4 + ")" + ", diff = " + response.offset);
                    // Stores the corrected wall time together with the elapsed-realtime reading
                    // taken right after it.
                    sdkSignalCollector.calibratedTime = System.currentTimeMillis() + response.offset;
                    sdkSignalCollector.calibratedElapsed = SystemClock.elapsedRealtime();
                    break;
                }
                return;
            case 11:
                ((Handler) this.argument).postDelayed((Runnable) this, 500L);
                Choreographer.getInstance().postFrameCallback((Choreographer.FrameCallback) this.target);
                return;
            case 12:
                String jsString = (String) this.argument;
                // A null script is logged and skipped, and failures from the reflective call are
                // logged rather than thrown.
                if (jsString != null) {
                    try {
                        WebView.n.invoke((android.webkit.WebView) this.target, jsString, null);
                    } catch (Exception exception5) {
                        Logger2.exception("Error while processing JavaScriptString", exception5);
                    }
                } else {
                    Logger2.error("Could not process JavaScript, the string is NULL");
                }
                return;
            case 13:
                SdkDispatcher sdkDispatcher = (SdkDispatcher) this.target;
                HashMap signalMap = (HashMap) sdkDispatcher.first;
                SignalsCollectionListener sdkCollectionListener = (SignalsCollectionListener) this.argument;
                // A non-empty map is reported as its JSON text. An empty map reports the stored
                // error message as a failure, or a success with an empty string if there is no
                // message.
                if (signalMap.size() <= 0) {
                    String str = (String) sdkDispatcher.second;
                    if (str == null) {
                        sdkCollectionListener.onSignalsCollected("");
                    } else {
                        sdkCollectionListener.onSignalsCollectionFailed(str);
                    }
                } else {
                    sdkCollectionListener.onSignalsCollected(new JSONObject(signalMap).toString());
                }
                return;
            case 14:
                HomeGuideTipBinding anullUser = (HomeGuideTipBinding) this.argument;
                TextView btGuideTextDetailsSync = (TextView) anullUser.syncText;
                // The post-decrement shows the current count and then lowers it: with retryCount 5
                // the label ends in (5s) and the field becomes 4.
                btGuideTextDetailsSync.setText(((DetailsActivity) this.target).getString(R.string.tv_details_sync_string) + "(" + ((DetailsActivity) this.target).retryCount-- + "s)");
                return;
            default:
                // Any kind without its own case lands here and treats argument as a broadcast
                // action; actions other than screen on/off do nothing.
                String action3 = (String) this.argument;
                ScreenStateHandler screenHandler = (ScreenStateHandler) this.target;
                if (TextUtils.equals((CharSequence) action3, (CharSequence) "android.intent.action.SCREEN_OFF")) {
                    // Screen off cancels pending message 123 on the scheduler handler, if that
                    // handler exists, and sets tracking state 2.
                    Handler sourceDataLoader = screenHandler.scheduler.handler;
                    if (sourceDataLoader != null) {
                        sourceDataLoader.removeMessages(123);
                    }
                    TrackingStore.getInstance().setActive(false);
                    TrackingStore.getInstance().updateState(2, false);
                    return;
                }
                if (TextUtils.equals((CharSequence) action3, (CharSequence) "android.intent.action.SCREEN_ON")) {
                    Handler sourceDataLoader = screenHandler.scheduler.handler;
                    if (sourceDataLoader != null) {
                        // Screen on schedules message 123 after 900000 ms (15 minutes) and sets
                        // tracking state 0; both branches call setActive(false).
                        sourceDataLoader.sendEmptyMessageDelayed(123, 900000L);
                    }
                    TrackingStore.getInstance().setActive(false);
                    TrackingStore.getInstance().updateState(0, false);
                    return;
                }
                return;
        }
    }
}
