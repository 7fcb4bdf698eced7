/*
 * Shows a stack of still images as a tilt-driven parallax wallpaper. The constructor builds one
 * SceneState per config tag, and create() queues each image as a Texture and registers the motion
 * sensor. renderFrame() then polls the AssetManager until loading finishes, after which
 * applyExifOrientation() turns each texture into an oriented Sprite and layoutFrames() scales it
 * to cover the viewport. On every frame, updateFrameIndex() picks which single image to draw,
 * either from the tilt value or from a timed forward-and-back sweep. The needsReload flag
 * separates the loading phase from drawing.
 */
package app.parallax;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import ads.util.AdConfigUtils;
import ads.util.AdUtilsKt;
import com.badlogic.gdx.Gdx;
import ads.util.FileUtils;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import app.wallpaper3.ConfigFile;
import com.badlogic.gdx.assets.AssetManager;
import util.Hashing;
import com.badlogic.gdx.math.MathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class SensorParallaxWallpaper extends SceneAppListener {
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public final ConfigFile config;
    public int frameIndex;
    public final SensorListener sensorListener;
    public final float[] gravity;
    public boolean landscape;
    /**
     * Ordered SceneState entries, one per config tag; frameIndex selects the single entry drawn
     * each frame.
     */
    public final ArrayList frames = new ArrayList();
    public long lastUpdateTime;
    public boolean needsReload;
    public double pitch;
    public double roll;
    /**
     * Seconds accumulated since the last tilt-driven index update, compared against scrollStep.
     */
    public float scrollProgress;
    /**
     * Update interval of 1/12 s, so the tilt-driven index changes no more than about 12 times a
     * second.
     */
    public final float scrollStep = 0.083333336f;
    public float sensorValue;
    public final SensorManager sensorManager;
    /**
     * Tilt value read by updateFrameIndex, which treats -tiltRangeMax..tiltRangeMax as the full
     * span of frames.
     */
    public float tilt;
    public final float tiltRangeMax;
    public final float tiltRangeMin;
    public final float zoomLimit;
    public final float zoomSpeed;
    public Sensor sensor;

    public SensorParallaxWallpaper(String str, Context context) {
        super(str, context);
        this.tiltRangeMax = 30.0f;
        this.tiltRangeMin = 30.0f;
        this.zoomSpeed = 20.0f;
        this.zoomLimit = 20.0f;
        this.gravity = new float[3];
        this.pitch = 0.0d;
        this.roll = 0.0d;
        this.sensorListener = new SensorListener(this, 0);
        // Loads config.json from the directory str; its tags supply the image paths.
        this.config = AdConfigUtils.loadConfig(new File(str, "/config.json"));
        // The frames are the files the config's tags name, in order.
        for (Object tag : config.tags) {
            SceneState frame = new SceneState();
            frame.path = (String) tag;
            frames.add(frame);
        }
        // The system SensorManager; sensor stays null when the device has neither sensor below,
        // and create() and resume() then skip registration.
        SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
        this.sensorManager = sensorManager;
        // Prefer the gyroscope, fall back to the accelerometer
        if (sensorManager.getDefaultSensor(4) != null) {
            this.sensor = sensorManager.getDefaultSensor(4);
        } else if (sensorManager.getDefaultSensor(1) != null) {
            this.sensor = sensorManager.getDefaultSensor(1);
        }
    }

    @Override
    public final void create() {
        super.create();
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();
        this.batch = new SpriteBatch();
        // The camera viewport matches the screen in pixels and is centered at half its size, so
        // world coordinates run from (0,0) at the bottom-left to (width,height), the same space
        // layoutFrames positions sprites in.
        OrthographicCamera orthographicCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.camera = orthographicCamera;
        orthographicCamera.position.set(orthographicCamera.viewportWidth / 2.0f, orthographicCamera.viewportHeight / 2.0f, 0.0f);
        this.camera.update();
        this.viewport.setCamera(this.camera);
        this.config.policy.getClass();
        this.config.policy.getClass();
        // Starts the loading phase: renderFrame keeps polling the AssetManager and skips drawing
        // until applyExifOrientation clears this flag.
        this.needsReload = true;
        Iterator it = this.frames.iterator();
        while (it.hasNext()) {
            AssetManager assetRegistry = this.assetManager;
            // Loading is only queued here; it advances in renderFrame through
            // assetManager.update().
            assetRegistry.load(((SceneState) it.next()).path, Texture.class);
        }
        // Starts on the middle frame: with 7 frames, 7 / 2 = 3.5 truncates to 3; with 6 frames it
        // is also 3.
        this.frameIndex = (int) (this.frames.size() / 2.0f);
        setTransitionMesh(this.camera);
        updateOrientation();
        if (this.sensor != null) {
            SensorManager sensorManager = this.sensorManager;
            SensorListener sensorListener = this.sensorListener;
            sensorManager.unregisterListener(sensorListener);
            // Unregistering first drops any earlier registration before registering again; rate 1
            // is SENSOR_DELAY_GAME.
            this.sensorManager.registerListener(sensorListener, this.sensor, 1);
        }
    }

    @Override
    public final void dispose() {
        // Stops sensor callbacks before the batch is freed.
        this.sensorManager.unregisterListener(this.sensorListener);
        if (this.batch != null) {
            this.batch.dispose();
            this.batch = null;
        }
        super.dispose();
    }

    public final void updateOrientation() {
        // Uses the system display metrics, not the GL surface size, and marks landscape when the
        // display is wider than it is tall.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        this.landscape = displayMetrics.widthPixels > displayMetrics.heightPixels;
    }

    /**
     * Runs once all queued textures are loaded. For each frame it wraps the texture in a Sprite,
     * records the image size, and corrects the image with the file's EXIF Orientation tag (1 means
     * as stored). Orientations 5 to 8 include a quarter turn, so width and height are swapped for
     * layout; orientation 3 is two quarter turns. A failure on one frame, such as an unreadable
     * EXIF header, is swallowed and the loop moves on; a frame that failed before its Sprite was
     * made keeps a null camera, which layoutFrames skips.
     */
    public final void applyExifOrientation() {
        Iterator it = this.frames.iterator();
        while (it.hasNext()) {
            SceneState sceneState = (SceneState) it.next();
            try {
                AssetManager assetRegistry = this.assetManager;
                Texture texture = (Texture) assetRegistry.get(sceneState.path, Texture.class);
                sceneState.camera = new Sprite(texture);
                sceneState.frameWidth = texture.getTextureData().getWidth();
                sceneState.frameHeight = texture.getTextureData().getHeight();
                int attributeInt = new ExifInterface(this.name + "/" + sceneState.path).getAttributeInt("Orientation", 1);
                switch (attributeInt) {
                    case 2:
                        sceneState.camera.flip(true, false);
                        break;
                    case 3:
                        sceneState.camera.rotate90(true);
                        sceneState.camera.rotate90(true);
                        break;
                    case 4:
                        sceneState.camera.flip(false, true);
                        break;
                    case 5:
                        sceneState.camera.rotate90(true);
                        sceneState.camera.flip(true, false);
                        sceneState.frameWidth = texture.getTextureData().getHeight();
                        sceneState.frameHeight = texture.getTextureData().getWidth();
                        break;
                    case 6:
                        sceneState.camera.rotate90(true);
                        sceneState.frameWidth = texture.getTextureData().getHeight();
                        sceneState.frameHeight = texture.getTextureData().getWidth();
                        break;
                    case 7:
                        sceneState.camera.rotate90(false);
                        sceneState.camera.flip(true, false);
                        sceneState.frameWidth = texture.getTextureData().getHeight();
                        sceneState.frameHeight = texture.getTextureData().getWidth();
                        break;
                    case 8:
                        sceneState.camera.rotate90(false);
                        sceneState.frameWidth = texture.getTextureData().getHeight();
                        sceneState.frameHeight = texture.getTextureData().getWidth();
                        break;
                }
                // Re-lays out all frames with the sizes found so far, so frames finished before a
                // later failure are already positioned.
                layoutFrames();
            } catch (Exception unused) {
            }
        }
        // Cleared even if some frames failed, so drawing starts and loading is not retried.
        this.needsReload = false;
    }

    @Override
    public final synchronized void renderFrame() {
        // While loading, clear the screen and advance the AssetManager one step; update() returns
        // true only when every queued asset is loaded.
        if (this.needsReload) {
            FileUtils.clearScreen();
            if (this.assetManager.update()) {
                applyExifOrientation();
            }
        }
        // Checked again rather than using else, so the frame on which loading completes is drawn
        // at once.
        if (!this.needsReload) {
            Gdx.gl.getClass();
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            Gdx.gl.getClass();
            // 16384 is GL_COLOR_BUFFER_BIT, clearing to the opaque black set above.
            GLES20.glClear(16384);
            this.viewport.apply(false);
            this.camera.update();
            this.batch.setProjectionMatrix(this.camera.combined);
            this.batch.begin();
            updateFrameIndex(Gdx.graphics.getDeltaTime());
            // Only one image is drawn per frame; the parallax comes from switching which one.
            SceneState sceneState = (SceneState) this.frames.get(this.frameIndex);
            try {
                // Swallows failures such as a frame whose Sprite was never created, so rendering
                // continues with just the cleared screen.
                sceneState.camera.draw(this.batch);
            } catch (Exception unused) {
            }
            this.batch.end();
        }
    }

    @Override
    public final void resize(int i, int i2) {
        // Orientation and the cover layout both depend on the new size, so both are recomputed
        // after the superclass handles the resize.
        super.resize(i, i2);
        updateOrientation();
        layoutFrames();
    }

    @Override
    public final void resume() {
        super.resume();
        updateOrientation();
        if (this.sensor != null) {
            SensorManager sensorManager = this.sensorManager;
            SensorListener sensorListener = this.sensorListener;
            sensorManager.unregisterListener(sensorListener);
            this.sensorManager.registerListener(sensorListener, this.sensor, 1);
        }
    }

    /**
     * Advances the frame choice by f seconds. When the inherited disposed flag is set, it ignores
     * tilt and plays a timed sweep, using scaleFactor as elapsed seconds: it eases from the first
     * to the last frame over the first 1.8 s, returns to the first over the next 1.8 s, then holds
     * at index 0. Otherwise it resets that timer and, once more than scrollStep seconds have built
     * up, maps tilt to a target index.
     */
    public final void updateFrameIndex(float f) {
        boolean z = this.disposed;
        ArrayList arrayList = this.frames;
        if (z) {
            // Sweep forward and back through the frames over time
            float size = arrayList.size() - 1;
            float f2 = this.scaleFactor;
            if (f2 < 1.8f) {
                this.frameIndex = Math.round(MathUtils.lerp(0.0f, size, AdUtilsKt.easeInOut(f2 / 1.8f)));
            } else if (f2 >= 1.8f && f2 < 3.6f) {
                this.frameIndex = Math.round(MathUtils.lerp(size, 0.0f, AdUtilsKt.easeInOut((f2 - 1.8f) / 1.8f)));
            } else {
                this.frameIndex = 0;
            }
            this.scaleFactor += f;
            return;
        }
        // Resetting here makes the sweep start from its beginning each time the flag is set again.
        this.scaleFactor = 0.0f;
        float f3 = this.scrollProgress + f;
        this.scrollProgress = f3;
        if (f3 > this.scrollStep) {
            // Map the tilt from [-range, range] onto the frame indices
            float f4 = -this.tilt;
            float f5 = -this.tiltRangeMax;
            // Maps tilt in [-30, 30] linearly onto indices, truncating toward zero. With 7 frames,
            // tilt 30 gives 0, tilt 0 gives 3 and tilt -30 gives 6. Tilt beyond ±30 is held to the
            // first or last index.
            int target = (int) ((arrayList.size() - 1 - 0.0f) * (f4 - f5) / (this.tiltRangeMax - f5) + 0.0f);
            target = MathUtils.clamp(target, 0, arrayList.size() - 1);
            // Hashing.matches decides whether the index jumps straight to the target or moves one
            // step toward it per update; on the one-step path, going from index 0 to 6 takes six
            // updates, about half a second at the 1/12 s interval.
            if (Hashing.matches(2, 2)) {
                this.frameIndex = target;
            } else if (Hashing.matches(1, 2)) {
                int i4 = this.frameIndex;
                if (i4 < target) {
                    this.frameIndex = i4 + 1;
                } else if (i4 > target) {
                    this.frameIndex = i4 - 1;
                }
            }
            // Reset to zero rather than reduced by scrollStep, so leftover time is discarded and a
            // long frame triggers just one update.
            this.scrollProgress = 0.0f;
        }
    }

    /**
     * Scales each frame uniformly by the larger of the width and height ratios so it covers the
     * whole world area, then centers it and crops the overflow. For a 1080×1920 world and a
     * 1000×1000 image, the scale is max(1.08, 1.92) = 1.92, giving 1920×1920 placed at x = -420, y
     * = 0.
     */
    public final void layoutFrames() {
        float f = this.viewport.getWorldWidth();
        float f2 = this.viewport.getWorldHeight();
        Iterator it = this.frames.iterator();
        while (it.hasNext()) {
            SceneState sceneState = (SceneState) it.next();
            if (sceneState.camera != null) {
                float f3 = sceneState.frameWidth;
                float f4 = sceneState.frameHeight;
                float max = Math.max(f / f3, f2 / f4);
                float f5 = f3 * max;
                float f6 = max * f4;
                // Resets the tint to opaque white so the texture draws with its own colors.
                sceneState.camera.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                sceneState.camera.setBounds((f - f5) / 2.0f, (f2 - f6) / 2.0f, f5, f6);
            }
        }
    }

    @Override
    public final void pause() {
        // Stops sensor updates while paused; resume() registers again.
        this.sensorManager.unregisterListener(this.sensorListener);
    }

    @Override
    public final void onPointerMoved(float f, float f2, float f3, float f4, int i, int i2) {
    }
}
