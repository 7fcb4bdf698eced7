/*
 * Drives a Unity wallpaper from one of possibly several engines that share the service's single
 * player, active-engine field, lock and engine and visible counters. Surface callbacks keep
 * engineCount, make the newest surface the active engine, create the player when the first engine
 * appears and destroy it when the last surface goes. Visibility callbacks check whether the stored
 * bundle is ready, hand the player to the engine that became visible, and then either send the
 * wallpaper settings to Unity or open a loading screen. Only the active engine pushes its surface
 * to the player or forwards touches.
 */
package app.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.moloco.sdk.internal.publisher.j0_2;
import com.unity3d.player.SurfaceUnityPlayer;
import com.unity3d.player.UnityPlayer;
import com.wave.helper.MultiprocessPreferences;
import com.wave.livewallpaper.unity.UnityWallpaperService;

import java.io.File;
import java.lang.ref.WeakReference;

import ads.util.AdAnalyticsLogger;
import ads.util.AdConfigUtils;
import ads.util.AppUtils2;
import app.task.TaskRunner;

public final class UnityWallpaperEngine extends WallpaperService.Engine {
    /**
     * Starts false and is recomputed on each visibility callback while false; once a config status
     * of 3 or more is seen it stays true, and the config is not read again.
     */
    public boolean bundleReady = false;
    /**
     * Last visibility this engine reported; a callback that repeats it changes no counters and
     * does not touch the player.
     */
    public boolean visible = false;
    public final UnityWallpaperService service;

    public UnityWallpaperEngine(UnityWallpaperService unityWallpaperService) {
        // Engine is an inner class of WallpaperService, so the service must be given as the
        // enclosing instance.
        unityWallpaperService.super();
        this.service = unityWallpaperService;
    }

    /**
     * Only the engine the service marks active binds its surface to the player as display 0. Any
     * other engine returns without a call, so it cannot take the output away from the active one.
     */
    public final void refreshDisplay() {
        UnityWallpaperEngine unityWallpaperEngine = this.service.activeEngine;
        if (unityWallpaperEngine == this) {
            this.service.player.displayChanged(0, unityWallpaperEngine.getSurfaceHolder().getSurface());
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onCreate(SurfaceHolder surfaceHolder) {
        AppUtils2.logDebug("UnityWallpaperService", "Engine > onCreate()");
        super.onCreate(surfaceHolder);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        // Size or format may have changed, so the active engine rebinds its current surface after
        // logging the shortname.
        AppUtils2.logDebug("UnityWallpaperService", "onSurfaceChanged > shortname " + j0_2.j(UnityWallpaperService.appContext, isPreview()));
        refreshDisplay();
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        UnityWallpaperService unityWallpaperService = this.service;
        // The engine is counted before it claims the player, and the newest surface always becomes
        // the active engine; the lock guards only that assignment.
        unityWallpaperService.engineCount++;
        synchronized (unityWallpaperService.engineLock) {
            unityWallpaperService.activeEngine = this;
        }
        super.onSurfaceCreated(surfaceHolder);
        UnityWallpaperService unityWallpaperService2 = this.service;
        // With one engine the visible count restarts at 0, so that engine's first visibility
        // brings it to 1 and resumes the player.
        if (unityWallpaperService2.engineCount == 1) {
            unityWallpaperService2.visibleCount = 0;
        }
        // Creates the player only for the sole engine, and only when none exists. refreshDisplay
        // then works because this engine was just made active, and Unity is told whether this is a
        // preview.
        if (unityWallpaperService2.engineCount == 1 && unityWallpaperService2.player == null) {
            unityWallpaperService2.player = new SurfaceUnityPlayer(this.service.getApplicationContext());
            refreshDisplay();
            UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "SetPreviewMode", String.valueOf(isPreview()));
        }
        // Every new surface asks Unity to unload its asset bundles before the next wallpaper
        // loads, whether or not the player was just created.
        UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "UnloadAssetBundlesBeforeNextWallpaper", "");
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        UnityWallpaperService unityWallpaperService = this.service;
        // The lowered count is kept in remaining, which decides below whether the player is torn
        // down.
        int remaining = unityWallpaperService.engineCount - 1;
        unityWallpaperService.engineCount = remaining;
        // The active engine releases the player: it drops focus, pauses and detaches the surface
        // that is going away.
        if (unityWallpaperService.activeEngine == this && unityWallpaperService.player != null) {
            unityWallpaperService.player.windowFocusChanged(false);
            this.service.player.pause();
            this.service.player.displayChanged(0, null);
        }
        // The player is destroyed only when the last surface goes. Example: preview and applied
        // give 2; destroying preview leaves 1 and keeps the player; destroying applied leaves 0
        // and destroys it, so a later first surface builds a new player.
        if (remaining == 0) {
            unityWallpaperService.activeEngine = null;
            if (unityWallpaperService.player != null) {
                unityWallpaperService.player.destroy();
                unityWallpaperService.player = null;
            }
        }
        super.onSurfaceDestroyed(surfaceHolder);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onTouchEvent(MotionEvent motionEvent) {
        // Touches reach the player only from the active engine, and only while a player exists.
        UnityWallpaperEngine activeEngine = this.service.activeEngine;
        if (activeEngine == this) {
            SurfaceUnityPlayer surfaceUnityPlayer = activeEngine.service.player;
            if (surfaceUnityPlayer != null) {
                surfaceUnityPlayer.injectEvent(motionEvent);
            }
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onVisibilityChanged(boolean isVisible) {
        String path;
        String storedPath;
        super.onVisibilityChanged(isVisible);
        // Picks the preview or applied path key; an applied wallpaper with an empty path uses the
        // preview path. It parses status from config.json in that folder. Example: "3" or more
        // sets ready, "2" leaves it false, and a non-number such as "abc" throws
        // NumberFormatException, which is caught and leaves it false.
        if (!this.bundleReady) {
            boolean ready = false;
            try {
                Context context = UnityWallpaperService.appContext;
                if (isPreview()) {
                    path = MultiprocessPreferences.d(context).r("pref_key_unity_wallpaper_preview_path", "");
                } else {
                    path = MultiprocessPreferences.d(context).r("pref_key_unity_wallpaper_path", "");
                }
                String configPath = path;
                if (AdAnalyticsLogger.isEmpty(path) && !isPreview()) {
                    configPath = MultiprocessPreferences.d(UnityWallpaperService.appContext).r("pref_key_unity_wallpaper_preview_path", "");
                }
                if (Integer.parseInt(AdConfigUtils.loadConfig(new File(configPath, "config.json")).status) >= 3) {
                    ready = true;
                }
            } catch (NumberFormatException ignored) {
            }
            this.bundleReady = ready;
        }
        // Runs on every callback that reports visible while the bundle is not ready, even if
        // visibility did not change.
        if (isVisible && !this.bundleReady) {
            String shortname = j0_2.j(UnityWallpaperService.appContext, isPreview());
            String resolvedShortname = shortname;
            // An applied wallpaper without a shortname falls back to the preview one
            if (AdAnalyticsLogger.isEmpty(shortname) && !isPreview()) {
                // Both branches take the preview shortname, so if it is empty as well,
                // resolvedShortname stays empty and the error branch below runs.
                String previewShortname = MultiprocessPreferences.d(UnityWallpaperService.appContext).r("pref_key_unity_wallpaper_preview_shortname", "");
                if (AdAnalyticsLogger.isNotEmpty(previewShortname)) {
                    AppUtils2.logDebug("LogDump", AppUtils2.readTempLog(UnityWallpaperService.appContext));
                    AppUtils2.logStackTrace(new RuntimeException("Use preview shortname"));
                    resolvedShortname = previewShortname;
                    // Besides logging the temp log and a diagnostic exception, posts action 0 to
                    // the service handler.
                    this.service.handler.post(new EngineRunnable(this, 0));
                } else {
                    resolvedShortname = previewShortname;
                }
            }
            AppUtils2.logDebug("onVisibilityChanged", "shortname " + resolvedShortname + " isPreview " + isPreview() + " bundleReady " + this.bundleReady);
            if (!AdAnalyticsLogger.isEmpty(resolvedShortname)) {
                UnityWallpaperService unityWallpaperService = this.service;
                // Posts a TaskRunner with action 1 for the service on its handler.
                unityWallpaperService.handler.post(new TaskRunner(unityWallpaperService, 1));
                // A null active network, meaning none is available, counts as no internet; the
                // flag is only logged.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) UnityWallpaperService.appContext.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean isInternet = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                AppUtils2.logDebug("downloadWallpaperBundle", "getWallpaperDetails > shortname " + resolvedShortname + " isInternet " + isInternet);
                Context appContext = UnityWallpaperService.appContext;
                new WeakReference(appContext);
                // The bundle download that followed here is lost (no endpoint in the code); the
                // engine goes on to the loading screen below.
            } else {
            // Tells Unity to show an error asking the user to re-apply the wallpaper, posts action
            // 1, and logs the temp log with an exception. The getClass call throws if no engine is
            // active.
            this.service.activeEngine.getClass();
            UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "OpenLoadingScreenWithMessage", "Error code 1. Please re-apply your wallpaper.");
            this.service.handler.post(new EngineRunnable(this, 1));
            AppUtils2.logDebug("LogDump", AppUtils2.readTempLog(UnityWallpaperService.appContext));
            AppUtils2.logStackTrace(new IllegalStateException("Empty shortname"));
            }
        }
        // The bundle check and shortname handling above have already run, so a callback that
        // repeats the same visibility stops here.
        boolean wasVisible = this.visible;
        if (wasVisible == isVisible) {
            return;
        }
        this.visible = isVisible;
        if (isVisible) {
            UnityWallpaperService unityWallpaperService2 = this.service;
            // The count rises even when no engine is active. In that case the method returns
            // without touching the player, which may be null then.
            unityWallpaperService2.visibleCount++;
            if (unityWallpaperService2.activeEngine == null) {
                return;
            }
            // Hand the player over to this engine if another one held it
            boolean handedOver = unityWallpaperService2.activeEngine != this;
            if (handedOver) {
                UnityWallpaperService unityWallpaperService3 = this.service;
                synchronized (unityWallpaperService3.engineLock) {
                    unityWallpaperService3.activeEngine = this;
                }
                // The player is paused and detached from the previous engine's surface before
                // refreshDisplay binds this engine's surface.
                this.service.player.windowFocusChanged(false);
                this.service.player.pause();
                this.service.player.displayChanged(0, null);
                refreshDisplay();
            } else {
                refreshDisplay();
            }
            // The first visible engine, or one that took the player over, resumes the player and
            // gives it focus. Later ones share the running player.
            if (this.service.visibleCount == 1 || handedOver) {
                isPreview();
                this.service.player.resume();
                this.service.player.windowFocusChanged(true);
                UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "SetPreviewMode", String.valueOf(isPreview()));
            }
            // Reads the path, shortname and three switches from the multiprocess preferences; 3D
            // defaults to on, and touch and background VFX default to off.
            if (this.bundleReady) {
                Context applicationContext = this.service.getApplicationContext();
                boolean isPreview = isPreview();
                if (isPreview) {
                    storedPath = MultiprocessPreferences.d(applicationContext).r("pref_key_unity_wallpaper_preview_path", "");
                } else {
                    storedPath = MultiprocessPreferences.d(applicationContext).r("pref_key_unity_wallpaper_path", "");
                }
                String wallpaperPath = storedPath;
                String wallpaperShortname = j0_2.j(applicationContext, isPreview);
                boolean enable3d = MultiprocessPreferences.d(applicationContext).o("pref_key_unity_wallpaper_3d_enabled", true);
                boolean touchVfx = MultiprocessPreferences.d(applicationContext).o("pref_key_unity_wallpaper_vfx_touch_enabled", false);
                boolean backgroundVfx = MultiprocessPreferences.d(applicationContext).o("pref_key_unity_wallpaper_vfx_bg_enabled", false);
                AppUtils2.logDebug("initializeUnityWallpaper", "shortname " + wallpaperShortname + " preview " + isPreview);
                // Same fallback as the readiness check: an applied wallpaper with no path of its
                // own uses the preview path.
                if (AdAnalyticsLogger.isEmpty(wallpaperPath) && !isPreview) {
                    wallpaperPath = MultiprocessPreferences.d(applicationContext).r("pref_key_unity_wallpaper_preview_path", "");
                }
                // An empty shortname is only logged: preview logs an error, and applied tries the
                // preview shortname and logs either way. The messages below are still sent,
                // possibly with an empty shortname.
                if (AdAnalyticsLogger.isEmpty(wallpaperShortname)) {
                    if (isPreview) {
                        AppUtils2.logDebug("LogDump", AppUtils2.readTempLog(applicationContext));
                        AppUtils2.logStackTrace(new IllegalStateException("Empty shortname"));
                    } else {
                        wallpaperShortname = MultiprocessPreferences.d(applicationContext).r("pref_key_unity_wallpaper_preview_shortname", "");
                        if (AdAnalyticsLogger.isEmpty(wallpaperShortname)) {
                            AppUtils2.logDebug("LogDump", AppUtils2.readTempLog(applicationContext));
                            AppUtils2.logStackTrace(new IllegalStateException("Empty shortname"));
                        } else {
                            AppUtils2.logDebug("LogDump", AppUtils2.readTempLog(applicationContext));
                            AppUtils2.logStackTrace(new RuntimeException("Use preview shortname"));
                        }
                    }
                }
                // Sends the shortname, fixed bundle and video file names and the path, then asks
                // Unity to load the bundle, and sends the 3D and VFX switches after that.
                UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "SetWallpaperShortname", wallpaperShortname);
                UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "SetWallpaperBundleFile", "wallpaperbundle");
                UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "SetWallpaperVideoFile", "video");
                UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "SetWallpaperPath", wallpaperPath);
                UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "LoadWallpaperFromAssetBundle", "");
                if (enable3d) {
                    UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "Enable3DMode", "");
                } else {
                    UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "Disable3DMode", "");
                }
                if (backgroundVfx) {
                    UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "EnableBackgroundVfx", "");
                } else {
                    UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "DisableBackgroundVfx", "");
                }
                if (touchVfx) {
                    UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "EnableTouchVfx", "");
                    return;
                } else {
                    UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "DisableTouchVfx", "");
                    return;
                }
            }
            // The bundle is not ready, so after the player is resumed Unity shows a loading screen
            // that asks for an active internet connection.
            UnityPlayer.UnitySendMessage("AndroidWallpaperManager", "OpenLoadingScreenWithMessage", "Updating wallpaper...\n\n Please make sure your internet connection is active");
            return;
        }
        UnityWallpaperService unityWallpaperService4 = this.service;
        // Becoming hidden lowers the shared visible count before it is checked against the live
        // engine count.
        int remaining = unityWallpaperService4.visibleCount - 1;
        unityWallpaperService4.visibleCount = remaining;
        int engineCount = unityWallpaperService4.engineCount;
        // Keep the visible count below the number of live engines
        if (remaining >= engineCount) {
            // Example: with one live engine and a count left at 2, remaining is 1, which is at
            // least 1, so the count becomes max(0, 0) = 0.
            unityWallpaperService4.visibleCount = Math.max(engineCount - 1, 0);
        }
        // The player is paused and loses focus only when an engine is active and no engine remains
        // visible; a still-visible preview, for example, keeps it running.
        if (this.service.activeEngine == null || this.service.visibleCount != 0) {
            return;
        }
        this.service.player.windowFocusChanged(false);
        this.service.player.pause();
    }
}
