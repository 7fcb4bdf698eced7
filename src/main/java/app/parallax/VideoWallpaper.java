/*
 * Plays movie.mp4 from the scene directory as a wallpaper through a VideoRenderer, drawing its
 * external texture with a fade at each end of the clip. create() bumps a start counter in
 * multiprocess preferences and schedules the first load 400 ms later. pause() cancels any pending
 * load and releases the player, and resume() schedules another delayed load only when coming back
 * from the CREATED state. lifecycleState alternates between CREATED and RESUMED, so repeated
 * resume calls do not queue extra loads. Player errors come back through errorListener, which
 * clears rendererReady and may schedule a retry.
 */
package app.parallax;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import androidx.lifecycle.Lifecycle;

import com.wave.helper.MultiprocessPreferences;

import ads.util.AdConfigUtils;
import com.badlogic.gdx.Gdx;
import ads.util.FileUtils;
import app.bridge.MultiSdkManager;
import app.media2.AdCallback;
import app.video.VideoRenderer;
import app.wallpaper3.ConfigFile;
import app.wallpaper3.SortOrder;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import unnamed.InterpolationUtils;
import com.badlogic.gdx.utils.viewport.Viewport;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

public final class VideoWallpaper extends SceneAppListener {
    public final VideoErrorListener errorListener;
    public int errorCount = 0;
    /**
     * Starts as INITIALIZED, so resume() does nothing until create() has run.
     */
    public Lifecycle.State lifecycleState = Lifecycle.State.INITIALIZED;
    /**
     * Handle for the scheduled load; pause() disposes it, and the error handler and resume() check
     * it to avoid queuing a second load.
     */
    public Disposable pendingLoad;
    /**
     * Gates drawing in renderFrame; the error handler sets it to false.
     */
    public boolean rendererReady = false;
    public VideoRenderer renderer;
    /**
     * Wall-clock start time in milliseconds, set in create().
     */
    public long startTime;

    public VideoWallpaper(String str, Context context) {
        super(str, context);
        VideoErrorListener videoErrorListener = new VideoErrorListener(this, 0);
        this.errorListener = videoErrorListener;
        ConfigFile loadConfig = AdConfigUtils.loadConfig(new File(str, "config.json"));
        loadConfig.getClass();
        SortOrder sortOrder = loadConfig.fallbackOrder;
    }

    public final void loadVideo() {
        // The video is the file movie.mp4 inside the directory held in name.
        String path = InterpolationUtils.appendAndBuild(new StringBuilder(), this.name, "/movie.mp4");
        try {
            FileHandle fileHandle = Gdx.files.absolute(path);
            Gdx.app.log("VideoAppListener", "Loading file : " + fileHandle.file().getAbsolutePath());
            // Requires renderer to be set; a missing file is logged and otherwise ignored.
            this.renderer.loadVideo(fileHandle);
        } catch (FileNotFoundException e) {
            Gdx.app.log("VideoAppListener", "Err: " + e);
        }
    }

    /**
     * Stops, resets and releases the renderer's MediaPlayer under the renderer's lock, the same
     * lock renderFrame holds while pulling a frame, so the two never overlap. stop() is called
     * only while the player is playing; the renderer itself is kept.
     */
    public final void releasePlayer() {
        VideoRenderer videoRenderer = this.renderer;
        if (videoRenderer != null) {
            synchronized (videoRenderer) {
                if (videoRenderer.mediaPlayer != null) {
                    MediaPlayer mediaPlayer = videoRenderer.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        videoRenderer.mediaPlayer.stop();
                    }
                    videoRenderer.mediaPlayer.reset();
                    videoRenderer.mediaPlayer.release();
                    videoRenderer.mediaPlayer = null;
                    // Also clears the global input processor.
                    Gdx.input.setInputProcessor(null);
                }
            }
        }
    }

    @Override
    public final void create() {
        super.create();
        String str = this.name;
        FileUtils.getExtension(str.substring(str.lastIndexOf("/") + 1));
        Thread.currentThread().toString();
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();
        try {
            // Increments the stored start count; any preferences failure is swallowed so the
            // wallpaper still starts.
            MultiprocessPreferences.Editor editor = MultiprocessPreferences.get(this.context).edit();
            Integer num = MultiprocessPreferences.get(this.context).getInt("pref_key_wallpaper_video_start_count") + 1;
            editor.values.put("pref_key_wallpaper_video_start_count", num);
            editor.commit();
        } catch (Exception unused) {
        }
        this.startTime = System.currentTimeMillis();
        // A fresh create gives the error handler a new retry, since it retries only while
        // errorCount is below 2.
        this.errorCount = 0;
        // The first load is deferred 400 ms through IntegerConsumer mode 2 and kept in pendingLoad
        // so pause() can cancel it.
        this.pendingLoad = Observable.just(1).delay(400L, TimeUnit.MILLISECONDS).subscribe(new IntegerConsumer(this, 2));
        this.lifecycleState = Lifecycle.State.CREATED;
    }

    public final void createRenderer() {
        // Replaces renderer with a new one sized to the current screen, with ready starting false,
        // and wires in the completion callback and this wallpaper's error listener so renderer
        // errors come back through errorListener.
        VideoRenderer videoRenderer = new VideoRenderer();
        this.renderer = videoRenderer;
        videoRenderer.ready = false;
        int i = Gdx.graphics.getWidth();
        int i2 = Gdx.graphics.getHeight();
        Viewport cameraControl = videoRenderer.config;
        if (cameraControl != null) {
            cameraControl.setWorldWidth(i);
            cameraControl.setWorldHeight(i2);
            cameraControl.update(i, i2, false);
        }
        videoRenderer.updateScale();
        this.renderer.callback = new AdCallback(this, 1);
        this.renderer.errorListener = this.errorListener;
    }

    @Override
    public final void dispose() {
        Thread.currentThread().toString();
        // The player goes first, while the renderer that holds it still exists.
        releasePlayer();
        if (this.renderer != null) {
            this.renderer.dispose();
            this.renderer = null;
        }
        super.dispose();
    }

    @Override
    public final void pause() {
        Thread.currentThread().toString();
        // Cancels a load that has not run yet, so nothing starts playing while paused.
        Disposable disposable = this.pendingLoad;
        if (disposable != null && !disposable.isDisposed()) {
            this.pendingLoad.dispose();
        }
        // Cleared even if already disposed, so resume() sees no pending load.
        this.pendingLoad = null;
        releasePlayer();
        // Returns to CREATED so the next resume() schedules a new load.
        this.lifecycleState = Lifecycle.State.CREATED;
    }

    @Override
    public final void renderFrame() {
        VideoRenderer videoRenderer;
        Gdx.gl.getClass();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.getClass();
        GLES20.glClear(16384);
        // Nothing but the black clear is drawn until rendererReady is set and a renderer exists.
        if (this.rendererReady && (videoRenderer = this.renderer) != null) {
            float f = this.touchScale;
            synchronized (videoRenderer) {
                // Pulls the newest decoded frame and its transform into the texture only when a
                // new frame is flagged and touchScale is positive; otherwise the last frame stays
                // in the texture.
                if (videoRenderer.frameAvailable && f > 0.0f) {
                    videoRenderer.surfaceTexture.updateTexImage();
                    videoRenderer.surfaceTexture.getTransformMatrix(videoRenderer.matrixValues);
                    videoRenderer.frameAvailable = false;
                }
            }
            // Until the renderer's GL objects are initialized, the frame stays just cleared.
            if (!videoRenderer.initialized) {
                return;
            }
            Viewport cameraControl = videoRenderer.config;
            if (cameraControl != null) {
                cameraControl.apply(false);
            }
            // Video frames arrive through a SurfaceTexture, so they are bound as
            // GL_TEXTURE_EXTERNAL_OES rather than as a normal 2D texture.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoRenderer.textureIds[0]);
            if (videoRenderer.shader != null) {
                float alpha = 1.0f;
                // alpha stays 1 until the player is ready; the fade applies only once duration and
                // position can be read.
                if (videoRenderer.ready && videoRenderer.mediaPlayer != null) {
                    int duration = videoRenderer.mediaPlayer.getDuration();
                    int currentPosition = videoRenderer.mediaPlayer.getCurrentPosition();
                    float clipLength = duration;
                    // The fade lasts 1000 ms for clips longer than 3 s, otherwise a third of the
                    // clip. For a 2400 ms clip the fade is 800 ms, so alpha is 0.5 at 400 ms, 0.5
                    // at 2000 ms, and 1 in between.
                    float fadeLength = clipLength > 3000.0f ? 1000.0f : clipLength / 3.0f;
                    float position = currentPosition;
                    // Fade in at the start of the clip and out towards its end
                    if (position < fadeLength) {
                        alpha = position / fadeLength;
                    } else if (clipLength - position < fadeLength) {
                        alpha = (clipLength - position) / fadeLength;
                    }
                }
                videoRenderer.shader.bind();
                videoRenderer.shader.setUniformMatrix("camTransform", videoRenderer.camera.combined);
                videoRenderer.shader.setUniformf("alpha", alpha);
                ShaderProgram shaderProgram2 = videoRenderer.shader;
                float[] fArr2 = videoRenderer.matrixValues;
                int length2 = fArr2.length;
                int location2 = shaderProgram2.getUniformLocation("uTexMatrix");
                Gdx.gl20.getClass();
                // The program must be bound before glUniformMatrix4fv, which writes to the current
                // program; length / 16 is the number of 4×4 matrices, so a 16-float array gives 1.
                shaderProgram2.bind();
                GLES20.glUniformMatrix4fv(location2, length2 / 16, false, fArr2, 0);
                // Draws the renderer's mesh, sampling the external texture through uTexMatrix.
                videoRenderer.mesh.render(videoRenderer.shader, videoRenderer.maxVertices);
                videoRenderer.shader.getClass();
            }
        }
    }

    @Override
    public final void resize(int i, int i2) {
        super.resize(i, i2);
        // Keeps the renderer's viewport and scale in step with the new surface size, as
        // createRenderer does at startup.
        VideoRenderer videoRenderer = this.renderer;
        if (videoRenderer != null) {
            Viewport cameraControl = videoRenderer.config;
            if (cameraControl != null) {
                cameraControl.setWorldWidth(i);
                cameraControl.setWorldHeight(i2);
                cameraControl.update(i, i2, false);
            }
            videoRenderer.updateScale();
        }
    }

    @Override
    public final void resume() {
        super.resume();
        // Acts only after create() or pause(); a second resume while RESUMED changes nothing.
        if (!this.lifecycleState.equals(Lifecycle.State.CREATED)) {
            return;
        }
        Thread.currentThread().toString();
        // With a renderer or a pending load, a new delayed load is scheduled only if none is
        // pending; with neither, mode 3 is scheduled without being stored in pendingLoad.
        if (this.renderer != null || this.pendingLoad != null) {
            if (this.pendingLoad == null) {
                this.pendingLoad = Observable.just(1).delay(400L, TimeUnit.MILLISECONDS).subscribe(new IntegerConsumer(this, 0));
            }
        } else {
            Observable.just(1).delay(400L, TimeUnit.MILLISECONDS).subscribe(new IntegerConsumer(this, 3));
        }
        this.lifecycleState = Lifecycle.State.RESUMED;
    }

    @Override
    public final void onPointerMoved(float f, float f2, float f3, float f4, int i, int i2) {
    }
}
