package engine;

import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.welnetia.test.LibGdxLiveWallpaper;

/** The LibGDX wallpaper engine that also hands raw touches to the running scene. */
public final class WallpaperEngine extends AndroidLiveWallpaperService.AndroidWallpaperEngine {
    public final LibGdxLiveWallpaper service;

    public WallpaperEngine(LibGdxLiveWallpaper service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (service.scene != null) service.scene.onTouch(event);
    }
}
