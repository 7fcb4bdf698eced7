/*
 * Turns pan and pinch gestures into changes to a VideoRenderer's offset and zoom, scaled by the
 * frame time. After each change, the renderer clamps the position so the video still covers the
 * view, then reapplies its mesh transform. Both handlers return false, so the gesture is not
 * reported as consumed.
 */
package app.video;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.input.GestureDetector.GestureAdapter;

import com.badlogic.gdx.math.MathUtils;
import math.Interpolations;

public final class VideoGestureHandler extends GestureAdapter {
    /**
     * Finger spread seen at the previous zoom call, where 0 means no pinch is in progress;
     * pinchStop puts it back to 0.
     */
    public float lastX;
    public final VideoRenderer renderer;

    public VideoGestureHandler(VideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override // com.badlogic.gdx.input.GestureDetector.GestureAdapter
    public final boolean pan(float x, float y, float deltaX, float deltaY) {
        float deltaTime = Gdx.graphics.getDeltaTime();
        VideoRenderer videoRenderer = this.renderer;
        // Offsets move 50 units per unit of drag per second, so a 10-pixel drag in a 0.02 s frame
        // shifts by 10. The y delta is negated because screen y grows downward.
        videoRenderer.offsetX += deltaX * 50.0f * deltaTime;
        videoRenderer.offsetY += (-deltaY) * 50.0f * deltaTime;
        videoRenderer.clampPosition();
        videoRenderer.updateTransform();
        return false;
    }

    @Override // com.badlogic.gdx.input.GestureDetector.GestureAdapter
    public final void pinchStop() {
        this.lastX = 0.0f;
    }

    @Override // com.badlogic.gdx.input.GestureDetector.GestureAdapter
    public final boolean zoom(float initialDistance, float distance) {
        // On the first call of a pinch, the previous spread is taken to be the initial one, so the
        // first step measures from where the fingers began.
        if (this.lastX == 0.0f) {
            this.lastX = initialDistance;
        }
        float delta = distance - this.lastX;
        this.lastX = distance;
        // Zoom grows with the change since the previous call and the frame time: a 10-unit spread
        // in a 1 s frame adds 2.
        float step = delta * 0.2f * Gdx.graphics.getDeltaTime();
        VideoRenderer videoRenderer = this.renderer;
        float zoom = videoRenderer.zoom + step;
        videoRenderer.zoom = zoom;
        com.badlogic.gdx.math.Interpolation interpolation = Interpolations.defaultInterpolation;
        // keep the zoom between 1x and 3x
        if (zoom < 1.0f) {
            zoom = 1.0f;
        } else if (zoom > 3.0f) {
            zoom = 3.0f;
        }
        videoRenderer.zoom = zoom;
        videoRenderer.clampPosition();
        videoRenderer.updateTransform();
        return false;
    }
}
