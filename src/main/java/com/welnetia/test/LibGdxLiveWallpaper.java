/*
 * Runs a live wallpaper on the LibGDX backend. onCreateApplication calls startDefault, which
 * builds a LoadingBinding from a disk path key, reads the config at the binding's path and hands
 * the scene chosen by ScenePicker to initialize. The lifecycle methods log, register the broadcast
 * receiver on create, and on destroy unregister it and release the binding. A subclass changes
 * only the path key, by overriding startDefault.
 */
package com.welnetia.test;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Build;
import android.service.wallpaper.WallpaperService;

import wallpaper.LoadingBinding;

import receivers.StringCipher;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import app.parallax.SceneAppListener;

/**
 * Live wallpaper service: reads the applied theme folder and its config.json, and runs the scene
 * picked for it on the LibGDX live-wallpaper backend.
 */
public class LibGdxLiveWallpaper extends AndroidLiveWallpaperService {

    public LoadingBinding diskCache;

    public SceneAppListener scene;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the service
     * does.
     */
    public final StringCipher broadcastReceiver = new StringCipher(this, 1);

    @Override
    public void onCreateApplication() {
        startDefault();
    }

    /**
     * Hook for subclasses, which pick another disk path key here.
     */
    public void startDefault() {
        startWithDiskPath("wallpaper_disk_path");
    }

    public final void startWithDiskPath(String diskPath) {
        Context applicationContext = getApplicationContext();
        // Stored in diskCache as well, so that onDestroy can release it later.
        LoadingBinding binding = diskCache = new LoadingBinding(diskPath, applicationContext);
        scene = engine.ScenePicker.create(applicationContext, binding.path, engine.ScenePicker.readConfig(binding.path));
        initialize(scene, new AndroidApplicationConfiguration());
    }

    public final void createService() {
        android.util.Log.i("WallpaperService", "service created");
        super.onCreate();
    }

    /**
     * The backend's onDestroy tears down the GL view, the audio and the application.
     */
    public final void destroyService() {
        android.util.Log.i("WallpaperService", "service destroyed");
        super.onDestroy();
    }

    @Override
    protected final void finalize() throws Throwable {
        android.util.Log.i("WallpaperService", "service finalized");
        super.finalize();
    }

    @Override
    public final AssetManager getAssets() {
        return getApplicationContext().getAssets();
    }

    @Override
    public final void onCreate() {
        createService();

        // The three-argument registerReceiver with RECEIVER_EXPORTED exists from API 33; older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, new IntentFilter("LIBGDX_BROADCAST_ACTION"),
                    RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("LIBGDX_BROADCAST_ACTION"));
        }
    }

    @Override
    public final void onDestroy() {
        destroyService();

        unregisterReceiver(broadcastReceiver);

        // diskCache stays null if startWithDiskPath never ran.
        if (diskCache != null) diskCache.release();
    }

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new engine.WallpaperEngine(this);
    }
}
