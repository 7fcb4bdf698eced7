/*
 * Packs many small jobs into one Runnable: each instance holds an integer selector and one target
 * object, and run() casts the target to the type that selector expects and performs one action on
 * it. The jobs include binding a remote service, rebuilding ad media views, scanning cached crash
 * files, ticking a clock view, loading a local web app, resizing a libGDX viewport, purging
 * week-old rows from two SQLite message tables, replaying stored pub/sub events, setting up a GL
 * render state and driving a tracking-upload timer. Nothing is shared between instances;
 * coordination happens through static flags and locks on the target classes, such as the dbChanged
 * flags that the purges write and the upload timer reads.
 */
package app.task;

import callback.ClearActionCallback;
import com.badlogic.gdx.graphics.OrthographicCamera;
import storage.EventDatabaseHelper;
import common.ValueHolder;
import app.http.ContextHolder;
import crash.CrashFileVisitor;
import dispatch.Dispatcher;
import errors.ErrorCategory;
import errors.ErrorCode;
import errors.ErrorReporter;
import input.TapDetector;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import ignite.IgniteHolder;
import logging.Logger2;
import app.parallax.CameraPreview;
import parallax.ParallaxAction;
import parallax.ParallaxEvent;
import app.parallax.SceneAppListener;
import app.parallax.VideoWallpaper;
import app.media2.AdCallback;
import app.media2.MediaUtils;
import app.media2.OtMessageStore;
import pubsub.PendingEvents;
import app.media2.SdkDispatcher;
import receiver.Receiver;
import registry.Registry;
import com.badlogic.gdx.utils.viewport.Viewport;
import report.ErrorBuilder;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import unnamed.InterpolationUtils;
import upload.TrackingStore;
import upload.UploadEngine;
import ads.util.AppContext;
import ads.util.CacheUtils;
import ads.util.LogUtil;
import ads.util.NetUtils;
import ads.util.AppUtils2;

import app.video.VideoRenderer;
import water.CountdownState;
import water.RenderTarget;
import webview.WebViewHost;
import worker.Holder;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.privelor.launcherhsdprosdio.view.TimeView;
import com.badlogic.gdx.Gdx;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.fyber.inneractive.sdk.ignite.k_2;
import com.moloco.sdk.acm.eventprocessing.m_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.wave.livewallpaper.unity.UnityWallpaperService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Can be posted to any Handler or executor; which job runs depends only on taskId, so a target of
 * the wrong type for its id fails with ClassCastException inside run().
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); 0 to 19 have their own cases and every other value falls to the
     * tap-detector branch.
     */
    public final int taskId;
    /**
     * Cast in run() to the type the selected branch needs; the branches never reassign it.
     */
    public final Object target;

    /**
     * Both floats are ignored; this overload always builds the viewport-resize job (id 9) for the
     * given renderer.
     */
    public TaskRunner(VideoRenderer videoRenderer, float f, float f2) {
        this.taskId = 9;
        this.target = videoRenderer;
    }

    /**
     * No check ties the id to the target's type; the caller must pair them the way run() expects.
     */
    public TaskRunner(Object obj, int taskId) {
        this.taskId = taskId;
        this.target = obj;
    }

    /**
     * Purges rows older than the cutoff from the othbpubsub table while holding the helper's
     * monitor, so two purges on the same helper cannot interleave.
     */
    private void deleteObsoleteRecords() {
        SQLiteOpenHelper dbHelper = (EventDatabaseHelper) ((OtMessageStore) target).target;
        if (dbHelper != null) {
            synchronized (dbHelper) {
                Cursor cursor = null;
                try {
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    // Cutoff: midnight seven days ago
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(System.currentTimeMillis());
                    // Calendar field 6 is DAY_OF_YEAR, and lenient Calendar rolls a negative day
                    // back into the previous year, e.g. day 3 minus 7 becomes late December.
                    instance.set(6, instance.get(6) - 7);
                    // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; milliseconds are
                    // not cleared, so the cutoff keeps the current millisecond.
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    // The same one-element argument array feeds both the query and the delete, so
                    // both use an identical cutoff.
                    String[] args = new String[]{Long.toString(instance.getTimeInMillis())};
                    cursor = writableDatabase.query("othbpubsub", new String[]{"timestamp"}, "timestamp < ? ", args, null, null, "timestamp ASC");
                    // The query only counts matching rows so the delete, and its log line, are
                    // skipped when nothing is old enough.
                    if (cursor.getCount() != 0) {
                        LogUtil.log("MessageOTManager", "*** deleted obsolete item count=" + writableDatabase.delete("othbpubsub", "timestamp < ? ", args));
                    }
                    // The remaining count is read through the singleton's helper rather than
                    // through dbHelper.
                    long remaining = DatabaseUtils.queryNumEntries(((EventDatabaseHelper) OtMessageStore.getInstance().target).getReadableDatabase(), "othbpubsub");
                    OtMessageStore otMessageStore = (OtMessageStore) target;
                    // The flag stores whether the table ended up empty; the scheduled upload job
                    // (id 19) reads a flag of this kind to decide whether to reschedule itself.
                    boolean empty = remaining == 0;
                    synchronized (otMessageStore) {
                        OtMessageStore.dbChanged = empty;
                    }
                    LogUtil.log("MessageOTManager", "after delete obsolete record remains=" + remaining);
                } catch (Exception e) {
                    String message = "remove obsolete messages failed with " + e;
                    if (LogUtil.debugEnabled) {
                        LogUtil.log("OT-PubSub-".concat("MessageOTManager"), message, 2);
                    }
                } finally {
                    // Closing runs on success and on failure; a failing close is swallowed so it
                    // cannot hide the outcome of the purge.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Each case ends with break, except the web-app case, which returns early when its host
        // cannot be built.
        switch (taskId) {
            case 0: {
                IgniteConnection connection = (IgniteConnection) target;
                // Binding happens under the connection's lock, so concurrent bind attempts on one
                // connection run one at a time.
                synchronized (connection.lock) {
                    Intent intent = new Intent();
                    intent.setClassName(connection.packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService");
                    Context context = connection.context;
                    if (context != null) {
                        try {
                            // Flag 1 is Context.BIND_AUTO_CREATE, and the connection object itself
                            // receives the service callbacks.
                            context.bindService(intent, connection, 1);
                        } catch (Throwable th) {
                            Object[] objArr = new Object[]{th};
                            k_2 igniteLogger = IgniteHolder.instance.logger;
                            if (igniteLogger != null) {
                                igniteLogger.e("Failed to bind IgniteRemoteService", objArr);
                            }
                            // Errors whose message mentions too many bind requests are only
                            // logged; all others, including ones with a null message, are also
                            // sent to the error reporter.
                            if (th.getMessage() == null || !th.getMessage().contains("Too many bind requests")) {
                                ErrorReporter.report(ErrorCategory.ONE_DT_GENERAL_ERROR, ErrorBuilder.build(th, ErrorCode.IGNITE_SERVICE_UNAVAILABLE));
                            }
                        }
                    }
                }
                break;
            }
            case 1:
                // Null check only
                ((UnityWallpaperService) target).getClass();
                break;
            case 2:
                // Null check only
                ((SceneAppListener) target).getClass();
                break;
            case 3: {
                MediaView mediaView = (MediaView) target;
                // Order matters: old children and the component reference are dropped before a
                // fresh media API is created, attached and only then initialized with the stored
                // constructor parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            }
            case 4: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
                // Its refresh listener (t0) is the served layout's protected mRefreshListener, so the listener branch stays out.
                smartRefreshLayout.finishRefresh(2000, true, false);
                break;
            }
            case 5: {
                Context context = (Context) ((ContextHolder) target).context;
                // The path is the app cache directory plus the separator plus "tacrash", e.g.
                // "/data/.../cache/tacrash".
                String path = InterpolationUtils.appendAndBuild(new StringBuilder().append(context.getCacheDir().getAbsolutePath()), File.separator, "tacrash");
                CrashFileVisitor visitor = new CrashFileVisitor(7);
                File file = new File(path);
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    // listFiles returns null when the path is not a readable directory, so that
                    // case is skipped rather than dereferenced.
                    if (listFiles != null) {
                        for (File crashFile : listFiles) {
                            visitor.onFile(crashFile);
                        }
                    }
                }
                break;
            }
            case 6: {
                int mode = TimeView.DEFAULT_MODE;
                TimeView timeView = (TimeView) target;
                timeView.updateTime();
                timeView.invalidate();
                // The runner reposts itself on the view's handler, refreshing the clock every 10
                // seconds until something removes it from that handler.
                timeView.handler.postDelayed(this, 10000L);
                break;
            }
            case 7: {
                String key = (String) target;
                Registry.register(Arrays.asList(new String[]{key}));
                // The put follows registration so the key's entry ends up as FALSE.
                Registry.entries.put(key, Boolean.FALSE);
                break;
            }
            case 8: {
                m_2 webAppConfig = (m_2) target;
                WebViewHost webViewApp;
                // Query string for the web app; origin and version are appended only when present,
                // e.g. origin "a b" gives "?platform=android&origin=a+b".
                String str = "?platform=android";
                try {
                    webViewApp = new WebViewHost(webAppConfig);
                } catch (Exception unused) {
                    Logger2.log("Couldn't construct WebViewApp");
                    // The static lock is opened even when construction fails, and the early return
                    // skips loading and publishing a host.
                    WebViewHost.lock.open();
                    return;
                }
                if (((String) webAppConfig.b) != null) {
                    try {
                        // Every Java platform supports UTF-8, so the catch below only logs and
                        // keeps the string built so far.
                        str = str + "&origin=" + URLEncoder.encode((String) webAppConfig.b, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Logger2.exception("Unsupported charset when encoding origin url", e);
                    }
                }
                if (((String) webAppConfig.d) != null) {
                    try {
                        str = str + "&version=" + URLEncoder.encode((String) webAppConfig.d, "UTF-8");
                    } catch (UnsupportedEncodingException e2) {
                        Logger2.exception("Unsupported charset when encoding webview version", e2);
                    }
                }
                // The HTML comes from the config and the base URL is the cached web-app file plus
                // the query, so relative references resolve against that file.
                webViewApp.webView.loadDataWithBaseURL("file://" + CacheUtils.getWebAppFilePath() + str, (String) webAppConfig.e_3, "text/html", "UTF-8", null);
                // Published only after the load has been started, so other code never sees a host
                // without content.
                WebViewHost.current = webViewApp;
                break;
            }
            case 9: {
                VideoRenderer videoRenderer = (VideoRenderer) target;
                Viewport config = videoRenderer.config;
                // Without a viewport the resize is skipped but the wallpaper is still told the
                // renderer is ready.
                if (config != null) {
                    int width = Gdx.graphics.getWidth();
                    int height = Gdx.graphics.getHeight();
                    // Stores the view size before the update so the world size and the update
                    // agree. The viewport is applied afterwards.
                    config.setWorldSize(width, height);
                    config.update(width, height, false);
                    videoRenderer.config.apply(false);
                }
                AdCallback callback = videoRenderer.callback;
                if (callback != null) {
                    // The delegate is cast to VideoWallpaper; marking it ready before emitting the
                    // event means subscribers already see the ready flag.
                    VideoWallpaper wallpaper = (VideoWallpaper) callback.delegate;
                    wallpaper.rendererReady = true;
                    ParallaxEvent event = new ParallaxEvent();
                    wallpaper.subject.onNext(event);
                }
                break;
            }
            case 10: {
                // Same purge as deleteObsoleteRecords, but for the otpubsub table, locking on and
                // flagging through AdCallback instead of OtMessageStore.
                EventDatabaseHelper dbHelper = (EventDatabaseHelper) ((AdCallback) target).delegate;
                if (dbHelper != null) {
                    synchronized (dbHelper) {
                        Cursor cursor = null;
                        try {
                            SQLiteDatabase writableDatabase = ((EventDatabaseHelper) ((AdCallback) target).delegate).getWritableDatabase();
                            // Cutoff: midnight seven days ago
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(System.currentTimeMillis());
                            instance.set(6, instance.get(6) - 7);
                            instance.set(11, 0);
                            instance.set(12, 0);
                            instance.set(13, 0);
                            String[] args = new String[]{Long.toString(instance.getTimeInMillis())};
                            // Rows older than the cutoff are counted first so the delete and its
                            // log run only when some exist.
                            cursor = writableDatabase.query("otpubsub", new String[]{"timestamp"}, "timestamp < ? ", args, null, null, "timestamp ASC");
                            if (cursor.getCount() != 0) {
                                LogUtil.log("MessageManager", "*** deleted obsolete item count=" + writableDatabase.delete("otpubsub", "timestamp < ? ", args));
                            }
                            // The remaining count again comes from the singleton's helper, not
                            // from the helper locked above.
                            long remaining = DatabaseUtils.queryNumEntries(((EventDatabaseHelper) AdCallback.getInstance().delegate).getReadableDatabase(), "otpubsub");
                            AdCallback adCallback = (AdCallback) target;
                            boolean empty = remaining == 0;
                            synchronized (adCallback) {
                                // Stores true only when no otpubsub rows remain; the upload job
                                // (id 19) skips its reschedule in that case.
                                AdCallback.dbChanged = empty;
                            }
                            LogUtil.log("MessageManager", "after delete obsolete record remains=" + remaining);
                        } catch (Exception e) {
                            String message = "remove obsolete messages failed with " + e;
                            if (LogUtil.debugEnabled) {
                                LogUtil.log("OT-PubSub-".concat("MessageManager"), message, 2);
                            }
                        } finally {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 11:
                deleteObsoleteRecords();
                break;
            case 12: {
                String tag = "NetworkAccessManager";
                try {
                    // Replays events stored while they could not be sent; null and empty lists do
                    // nothing but still reach the flag updates below.
                    List events = PendingEvents.load();
                    LogUtil.log(tag, "jsonData :" + events);
                    if (events != null && events.size() > 0) {
                        for (JSONObject event : (List<JSONObject>) events) {
                            // optString returns an empty string for missing keys, so an absent
                            // eventName selects the raw-data path below.
                            String projectId = event.optString("projectid");
                            String topic = event.optString("topic");
                            String eventName = event.optString("eventName");
                            String data = event.optString("data");
                            HashMap attributes = AppContext.parseAttributes(event.optString("attributes"));
                            LogUtil.log(tag, "attributes values : " + attributes.toString());
                            boolean needGzipAndEncrypt = event.optBoolean("needGzipAndEncrypt", false);
                            // Raw data is published with the stored gzip/encrypt flag; named
                            // events go through publishEvent, which takes no such flag.
                            if (TextUtils.isEmpty(eventName)) {
                                ((SdkDispatcher) target).publishData(projectId, topic, data, attributes, needGzipAndEncrypt);
                            } else {
                                ((SdkDispatcher) target).publishEvent(projectId, topic, eventName, data, attributes);
                            }
                        }
                    }
                    // Skipped when any event throws, which also stops the loop at that event; the
                    // field below is cleared on both paths.
                    PendingEvents.setSending(true);
                } catch (Exception e) {
                    LogUtil.warn(tag, "cta event error: " + e.toString());
                }
                PendingEvents.sending = false;
                break;
            }
            case 13:
                ((Dispatcher) target).onResult(null);
                break;
            case 14:
                // The consumer runs only when the scheduler still holds an action, so a cleared
                // action makes this a no-op.
                Objects.onNotNull((Runnable) ((RepeatableActionScheduler) target).actionRef.get(), new com.smaato.sdk.core.mvvm.viewmodel.a_2(this, 25));
                break;
            case 15: {
                RenderTarget renderTarget = (RenderTarget) target;
                // Setup runs only once per render target; later runs just set the ready flag
                // again.
                if (renderTarget.state == null) {
                    CountdownState countdownState = new CountdownState();
                    int width = countdownState.width = Gdx.graphics.getWidth();
                    int height = countdownState.height = Gdx.graphics.getHeight();
                    // 2304 is 48 × 48, one entry per texel of the 48 by 48 texture created below;
                    // the direct buffer holds one byte per texel.
                    countdownState.pixelsA = new int[2304];
                    countdownState.pixelsB = new int[2304];
                    countdownState.pixelsC = new int[2304];
                    countdownState.buffer = ByteBuffer.allocateDirect(2304);
                    int textureId = countdownState.textureId = Gdx.gl.glGenTexture();
                    // Each getClass() throws if Gdx.gl is null, before the matching raw GLES20
                    // call.
                    Gdx.gl.getClass();
                    // 3553 is GL_TEXTURE_2D; the new texture must be bound before its parameters
                    // and storage are set.
                    GLES20.glBindTexture(3553, textureId);
                    Gdx.gl.getClass();
                    // Parameters 10240 and 10241 are the magnification and minification filters,
                    // both set to 9729, GL_LINEAR.
                    GLES20.glTexParameterf(3553, 10240, 9729.0f);
                    Gdx.gl.getClass();
                    GLES20.glTexParameterf(3553, 10241, 9729.0f);
                    Gdx.gl.getClass();
                    // 10242 and 10243 are the S and T wrap modes, both set to 33071,
                    // GL_CLAMP_TO_EDGE.
                    GLES20.glTexParameteri(3553, 10242, 33071);
                    Gdx.gl.getClass();
                    GLES20.glTexParameteri(3553, 10243, 33071);
                    Gdx.gl.getClass();
                    // Allocates 48 by 48 storage in format 6409, GL_LUMINANCE, with type 5121,
                    // GL_UNSIGNED_BYTE, and null data, so the contents start undefined.
                    GLES20.glTexImage2D(3553, 0, 6409, 48, 48, 0, 6409, 5121, null);
                    countdownState.ready = true;
                    countdownState.texelSize = 0.03472222f;
                    ShaderProgram shader = countdownState.shader = NetUtils.createShaderProgram("water");
                    countdownState.batch = new SpriteBatch(1000, shader);
                    countdownState.viewport = new TextureRegion();
                    // Flipped vertically so the region draws upright against the camera's y-up
                    // coordinates.
                    countdownState.viewport.flip(false, true);
                    OrthographicCamera camera = new OrthographicCamera(width, height);
                    countdownState.camera = camera;
                    float halfWidth = camera.viewportWidth / 2.0f;
                    float halfHeight = camera.viewportHeight / 2.0f;
                    // Centering the camera puts world (0,0) at the bottom-left corner, e.g. a 1080
                    // by 1920 screen gives position (540, 960).
                    camera.position.set(halfWidth, halfHeight, 0.0f);
                    camera.update();
                    renderTarget.state = countdownState;
                    // A resize requested before this state existed is applied now, recentering the
                    // camera the same way on the stored size.
                    if (renderTarget.resizePending) {
                        int newWidth = renderTarget.newWidth;
                        int newHeight = renderTarget.newHeight;
                        float viewportWidth = newWidth;
                        OrthographicCamera resized = countdownState.camera;
                        resized.viewportWidth = viewportWidth;
                        float viewportHeight = resized.viewportHeight = newHeight;
                        resized.position.set(viewportWidth / 2.0f, viewportHeight / 2.0f, 0.0f);
                        resized.update();
                    }
                }
                // Set outside the setup block, so it is true after every run of this job.
                renderTarget.ready = true;
                break;
            }
            case 16:
                ((Receiver) target).onReceive(null);
                break;
            case 17: {
                Holder holder = (Holder) target;
                // Stops the worker held by the holder.
                holder.worker.stop();
                break;
            }
            case 18: {
                UploadEngine uploadEngine = (UploadEngine) target;
                // Throws if the engine has no store, before anything is posted or sent.
                uploadEngine.store.getClass();
                // Posts action 3 to the database handler before the network check, so it is queued
                // whether or not the network is up.
                MediaUtils.postToDbHandler(new ParallaxAction(3));
                try {
                    boolean networkAvailable = AppUtils2.isNetworkConnected();
                    LogUtil.log("UploaderEngine", "UploadTimer netReceiver, \u7f51\u7edc\u662f\u5426\u53ef\u7528=" + networkAvailable);
                    TrackingStore store = uploadEngine.store;
                    // When online, tries the general send and then categories 0, 1 and 2, and arms
                    // message 123 to fire again after 900000 ms, i.e. 15 minutes.
                    if (networkAvailable) {
                        TrackingStore.getInstance().trySend(false);
                        TrackingStore.getInstance().trySend(0, false);
                        TrackingStore.getInstance().trySend(1, false);
                        TrackingStore.getInstance().trySend(2, false);
                        Handler handler = store.handler;
                        if (handler != null) {
                            // Uses the engine's own store handler, and does nothing when that
                            // handler is null.
                            handler.sendEmptyMessageDelayed(123, 900000);
                        }
                    } else {
                        // When offline, pending 123 messages are removed so the timer stays idle
                        // until connectivity returns.
                        Handler handler = store.handler;
                        if (handler != null) {
                            handler.removeMessages(123);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log("UploaderEngine", "netReceiver: " + e);
                }
                break;
            }
            case 19: {
                // elapsedRealtime is monotonic, so the logged duration is not affected by changes
                // to the wall clock.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TrackingStore.getInstance().trySend(false);
                LogUtil.log("UploaderEngine", "Scheduled try track events cost: " + (SystemClock.elapsedRealtime() - elapsedRealtime));
                boolean empty;
                // Reads the flag under the same singleton monitor the otpubsub purge uses when
                // writing it, so the value is current.
                synchronized (AdCallback.getInstance()) {
                    empty = AdCallback.dbChanged;
                }
                // Reschedules the 15-minute message only when the last purge did not report an
                // empty otpubsub table.
                if (!empty) {
                    ((TrackingStore) ((ValueHolder) target).value).handler.sendEmptyMessageDelayed(123, 900000);
                }
                break;
            }
            // Reached by every id other than 0 to 19; the target must then be a TapDetector.
            default: {
                // A present callback only marks a capture as pending on its camera preview; no
                // capture happens here.
                ClearActionCallback callback = ((TapDetector) target).callback;
                if (callback != null) {
                    ((CameraPreview) callback.target).capturePending = true;
                }
                break;
            }
        }
    }
}
