/* The live wallpaper service whose engines (app.wallpaper.UnityWallpaperEngine) share one Unity player. */
package com.wave.livewallpaper.unity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.unity3d.player.SurfaceUnityPlayer;

import app.wallpaper.UnityWallpaperEngine;

public class UnityWallpaperService extends WallpaperService {
    /**
     * Static and set in onCreate, so it is null until a service instance has been created.
     */
    public static Context appContext;

    /**
     * Every engine is built with this service, so the lock, handler, player and counters below are
     * one set shared by all its engines.
     */
    public final Object engineLock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public UnityWallpaperEngine activeEngine;
    public SurfaceUnityPlayer player;
    public int engineCount;
    public int visibleCount;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public Engine onCreateEngine() {
        // A new engine for each request, each handed this same service.
        return new UnityWallpaperEngine(this);
    }
}
