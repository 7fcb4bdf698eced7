package app.input;

import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

/**
 * Wallpaper callbacks of a scene: the LibGDX wallpaper listener calls arrive under the scene's own
 * names (offset change, preview state) and touches come in as raw events.
 */
public interface InputCallbacks extends AndroidWallpaperListener {
    void onPointerMoved(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    void onWindowFocusChanged(boolean isPreview);

    void onTouch(MotionEvent event);

    @Override
    default void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        onPointerMoved(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }

    @Override
    default void previewStateChange(boolean isPreview) {
        onWindowFocusChanged(isPreview);
    }

    @Override
    default void iconDropped(int x, int y) {
    }
}
