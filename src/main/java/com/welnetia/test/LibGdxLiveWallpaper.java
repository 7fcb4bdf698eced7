package com.welnetia.test;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import wallpaper.AdShowRunnable;
import wallpaper.LoadingBinding;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

import media.ShaderProvider;

import java.io.File;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ads.util.AppContext;

import utils.ObjectList;
import utils.NativeLibraries;
import utils.LibraryLoader;

import receivers.StringCipher;

import backend.PreviewMessenger;
import backend.HttpClient;
import backend.GameInput;
import backend.SurfaceController;

import events.AdShowListener2;

import files.FileStore;

import threads.NamedThreadFactory;

/**
 * Live wallpaper service that wires one PreviewMessenger's subsystems and hands out a new
 * WallpaperEngine for each onCreateEngine call.
 */
public class LibGdxLiveWallpaper extends WallpaperService implements AdShowRunnable   {

    public static AssetManager sharedAssets;

    public LoadingBinding diskCache;

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public volatile PreviewMessenger game = null;
    public SurfaceHolder.Callback surfaceCallback = null;
    public int state = 0;
    public int flags = DEFAULT_FLAGS;

    public volatile HttpClient renderer = null;

    public volatile boolean paused = false;
    public volatile boolean disposed = false;
    public volatile int[] pendingIds = new int[0];
    public int lastSpan;
    public int lastHeight;
    public int lastWidth;

    public final StringCipher broadcastReceiver = new StringCipher(this, 1);

    public void startDefault() {
        startWithDiskPath("wallpaper_disk_path");
    }

    /**
     * Precondition: game must already be set, since every step below reads or assigns its fields.
     */
    public final void startWithDiskPath(String diskPath) {
        Context applicationContext = getApplicationContext();
        LoadingBinding binding = diskCache = new LoadingBinding(diskPath, applicationContext);
        AdShowListener2 listener1 = new AdShowListener2(19);
        AdShowListener2 listener2 = new AdShowListener2(22);
        PreviewMessenger messenger = this.game;

        // Native libraries are loaded only once per process
        synchronized (NativeLibraries.class) {
            // The flag is set only after load returns, so if load throws, the next caller retries.
            // The class lock keeps two services from loading at once.
            if (!NativeLibraries.loaded) {
                boolean disabled = LibraryLoader.disabled;
                LibraryLoader.load();
                NativeLibraries.loaded = true;
            }
        }

        messenger.showListener = new AdShowListener2(20);
        SurfaceController surfaceController = messenger.surfaceController = new SurfaceController(messenger, listener1, listener2);
        LibGdxLiveWallpaper inputService = messenger.service;
        GLSurfaceView20 view = surfaceController.n;
        messenger.gameInput = new GameInput(messenger, inputService, view, listener1);
        LibGdxLiveWallpaper audioService = messenger.service;
        messenger.shaderProvider = new ShaderProvider(audioService, listener1);

        LibGdxLiveWallpaper filesService = messenger.service;
        filesService.getFilesDir();
        AssetManager assets = filesService.getAssets();
        FileStore fileStore = new FileStore(0);
        fileStore.assets = assets;
        String absolutePath = filesService.getFilesDir().getAbsolutePath();
        // A trailing "/" is added only when missing, so relative names can be appended directly; a
        // path already ending in "/" is kept as is.
        fileStore.localPath = !absolutePath.endsWith("/") ? absolutePath.concat("/") : absolutePath;
        String externalPath = null;
        // External storage may be unavailable, in which case this is null and externalPath stays
        // null.
        File externalFilesDir = filesService.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            String externalAbsolutePath = externalFilesDir.getAbsolutePath();
            externalPath = !externalAbsolutePath.endsWith("/") ? externalAbsolutePath.concat("/") : externalAbsolutePath;
        }
        fileStore.externalPath = externalPath;
        messenger.files = fileStore;

        TimeUnit unit = TimeUnit.SECONDS;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        NamedThreadFactory threadFactory = new NamedThreadFactory(0);
        threadFactory.threadCount = new AtomicInteger();
        new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory).allowCoreThreadTimeOut(false);
        new ObjectList();
        new ObjectList();
        new ObjectList();
        messenger.diskCache = binding;

        ClipboardManager cm =
                (ClipboardManager) messenger.service.getSystemService(CLIPBOARD_SERVICE);
        // Static references are published only after every subsystem is built, so readers never
        // see a half-set messenger.
        AppContext.messenger = messenger;
        AppContext.gameInput = messenger.gameInput;
        AppContext.shaderProvider = messenger.shaderProvider;
        AppContext.files = messenger.files;
        AppContext.surfaceController = messenger.surfaceController;
    }

    public final void createService() {
        android.util.Log.i("WallpaperService", "service created");
        super.onCreate();
    }

    /**
     * Runs super.onDestroy first, then tears down only if game exists. Clearing game makes a
     * repeated call do nothing.
     */
    public final void destroyService() {
        android.util.Log.i("WallpaperService", "service destroyed");
        super.onDestroy();
        if (game != null) {

            PreviewMessenger messenger = this.game;
                    com.badlogic.gdx.backends.android.a_2 surfaceController = messenger.surfaceController;
                    if (surfaceController != null) {
                        GLSurfaceView20 view = surfaceController.n;

                        if (view != null) {
                            // Detaching stops the GL view's render thread. Any Throwable is caught
                            // so shader disposal and field clearing still run.
                            try {
                                view.onDetachedFromWindow();
                            } catch (Throwable e) {
                                Log.e("WallpaperService", "failed to destroy GLSurfaceView's thread! GLSurfaceView.onDetachedFromWindow impl changed since API lvl 16!");
                                e.printStackTrace();
                            }
                        }
                    }

                    ShaderProvider shaderProvider = messenger.shaderProvider;
                    if (shaderProvider != null) {
                        shaderProvider.dispose();
                    }

            game = null;
            surfaceCallback = null;

        }
    }

    @Override
    public final void finalize() throws Throwable {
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

        // RECEIVER_EXPORTED exists only from API 33. Older versions use the overload without
        // flags.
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

        // Unregistered after teardown. The cache check covers a service whose startWithDiskPath
        // never ran.
        unregisterReceiver(broadcastReceiver);

        if (diskCache != null) diskCache.release();
    }

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new engine.WallpaperEngine(this);
    }
}
