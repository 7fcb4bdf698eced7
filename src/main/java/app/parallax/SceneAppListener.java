/*
 * Shared base for the libGDX wallpaper scenes. create builds the asset manager, viewport, sprite
 * batch, a default SceneLayer and the ScreenEffect, and computes the side margins, which resize
 * also recomputes. Each render reads the frame delta and lets the subclass draw through
 * renderFrame, then calls draw. draw ends any frame buffer opened by prepareTextures, renders the
 * effect and the scene, and then does one of two things: it shades the margins and advances the
 * transition, or, while the flag set by onWindowFocusChanged is true, it loads a phone frame
 * texture and draws it over the whole screen.
 */
package app.parallax;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.MotionEvent;

import com.wave.helper.MultiprocessPreferences;

import com.badlogic.gdx.Gdx;
import ads.util.AppUtils2;
import ads.util.AdAnalyticsLogger;
import ads.util2.AdsHelperUtils;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import app.input.InputCallbacks;
import com.badlogic.gdx.math.Vector3;
import app.render2.Animation;
import app.render2.FadeInAnimation;
import app.render2.LayerAttachment;
import app.render2.LayerMode;
import app.render2.ScaledFadeAnimation;
import app.render2.SceneLayer;
import app.render2.ScreenEffect;
import app.render2.TouchController;
import app.scene.NodeGroup;
import app.task.TaskRunner;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import io.reactivex.subjects.PublishSubject;

import java.io.File;

public abstract class SceneAppListener implements ApplicationListener, InputCallbacks {
    public final String name;
    public final Context context;
    public AssetManager assetManager;
    public SceneLayer scene;
    public ScreenEffect screen;
    public float scaleFactor;
    public ScreenViewport viewport;
    /**
     * Created lazily by prepareTextures at the screen size and shared with screen.frameBuffer;
     * dispose releases it.
     */
    public FrameBuffer glyphCache;
    public SpriteBatch overlayViewport;
    public OrthographicCamera overlayMesh;
    /**
     * When true and disposed is false, draw shades both side margins with half-transparent black
     * through spriteBatch, which must be assigned first because draw does not null-check it.
     */
    public boolean showOverlay;
    /**
     * Holds the last value given to onWindowFocusChanged. While it is true, draw updates and draws
     * the phone frame and skips the margin shading, the transition and the first-frame post.
     */
    public boolean disposed;
    public ShapeRenderer spriteBatch;
    public Animation transition;
    /**
     * Holds the delta time of the latest render call, which is passed on to draw.
     */
    public float touchScale;
    public Texture phoneFrame;
    /**
     * Display width over height at construction, e.g. 1080 by 2340 gives about 0.4615. It is
     * final, so a later rotation does not change it.
     */
    public final float aspectRatio;
    /**
     * Width of each side margin, (width − aspectRatio × height) / 2. With aspectRatio 0.5 and a
     * 2000×1000 surface it is (2000 − 500) / 2 = 750, viewHeight is 1000, and viewOffset, where
     * the right margin starts, is 1250, leaving a centre 500 wide. It goes negative on a surface
     * narrower than aspectRatio × height.
     */
    public float sceneScale;
    public float viewHeight;
    public float viewOffset;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by prepareTextures right after glyphCache.begin and cleared by draw after
     * glyphCache.end, so a begin in a frame is matched by one end.
     */
    public boolean needsLoad = false;
    /**
     * Last seen value of the onboarding preference. It starts false, so the first
     * refreshOnboarding that reads the default true posts a task.
     */
    public boolean onboardingComplete;
    /**
     * Cleared by the first draw that runs with disposed false, which posts StringCipher(0) to the
     * main thread once.
     */
    public boolean firstFrame = true;
    /**
     * True only for the four subclasses tested in create; they take the frame index from
     * frameOffset.
     */
    public boolean usesPhoneFrame;
    /**
     * Set when a new phone frame load is queued, and cleared once the asset manager has finished
     * and the texture is fetched, so the fetch happens once per new index.
     */
    public boolean frameDirty = false;
    /**
     * -1 means no frame has been queued yet.
     */
    public int phoneFrameIndex = -1;
    /**
     * Zero-based offset: updatePhoneFrame uses frameOffset + 1 clamped to 1..72, so 0 selects
     * phone_frame_1 and 80 selects phone_frame_72.
     */
    public int frameOffset;

    /**
     * Builds a path relative to the asset root with the platform separator, e.g. index 5 gives
     * phone_frame/phone_frame_5.png where the separator is a slash.
     */
    public static String phoneFramePath(int index) {
        return "phone_frame" + File.separator + "phone_frame_" + index + ".png";
    }

    /** The theme folder's image: wallpaper.jpg, else wallpaper_edited.png, else previewLW.jpg. */
    public static String themeImage(String filesDir) {
        // Returns only the file name, not filesDir joined to it. The jpg test runs after the png
        // test, so when both files exist wallpaper.jpg wins. A check that throws is swallowed and
        // keeps the earlier choice.
        String path = "previewLW.jpg";
        try {
            if (new File(filesDir + "/wallpaper_edited.png").exists()) {
                path = "wallpaper_edited.png";
            }
        } catch (Exception e) {
        }
        try {
            if (new File(filesDir + "/wallpaper.jpg").exists()) {
                path = "wallpaper.jpg";
            }
        } catch (Exception e) {
        }
        return path;
    }

    public final PublishSubject subject = PublishSubject.create();

    public SceneAppListener(String name, Context context) {
        this.name = name;
        this.context = context;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Size screenSize = new Size(metrics.widthPixels, metrics.heightPixels);
        // ratio of the screen sides
        aspectRatio = (float) screenSize.getWidth() / screenSize.getHeight();
    }

    /**
     * Keeps the margins in step with the surface. The viewport is updated with its camera
     * recentred, scene and screen get the new size, and the margins are recomputed with the same
     * formula as create. E.g. a 1080×2340 surface on a display of the same shape gives sceneScale
     * 0 and viewOffset 1080, so there are no margins.
     */
    @Override
    public void resize(int width, int height) {
        if (viewport != null) viewport.update(width, height, true);
        if (scene != null) scene.resize(width, height);
        if (screen != null) screen.resize(width, height);
        float viewportHeight = height;
        float viewportWidth = width;
        sceneScale = (viewportWidth - aspectRatio * viewportHeight) / 2.0F;
        viewHeight = viewportHeight;
        viewOffset = viewportWidth - sceneScale;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        disposed = hasFocus;
    }

    @Override
    public void create() {
        // assetManager must exist before the default layer takes it as its assetStore.
        // overlayViewport must exist before draw reaches the phone frame pass. aspectRatio,
        // already set by the constructor, feeds the margin computation at the end.
        AppUtils2.logDebug("SceneAppListener", "create");
        assetManager = new AssetManager(new com.smaato.sdk.core.remoteconfig.publisher.d_2(this, 1));
        AdsHelperUtils helperUtils = new AdsHelperUtils(4);
        synchronized (assetManager) {
            assetManager.setErrorListener(helperUtils);
        }

        viewport = new ScreenViewport(new OrthographicCamera());
        AppUtils2.logDebug("SceneAppListener", "create > screenViewport initialized");

        overlayViewport = new SpriteBatch();

        this.usesPhoneFrame = this instanceof ParallaxRenderer || this instanceof SensorParallaxWallpaper ||
                this instanceof PhotoViewer || this instanceof Image3dWallpaper;

        // Runs before the scene exists; any task it posts executes on a later frame.
        refreshOnboarding();

        // FishPondScreen gets no default layer, and a scene already assigned by a subclass is kept
        // rather than replaced.
        if (!(this instanceof FishPondScreen)) {
            if (scene == null) {
                SceneLayer layer = new SceneLayer();
                layer.nodes = new NodeGroup();
                layer.mode = LayerMode.NORMAL;
                // The touch point starts far off-screen and the pointer at -1, so the layer begins
                // with no active touch.
                layer.touchPoint = new Vector3(-1000.0F, -1000.0F, 0.0F);
                layer.touching = false;
                layer.moved = false;
                layer.pointer = -1;
                new LayerAttachment(layer);
                layer.context = context;
                layer.name = name;
                layer.assetStore = assetManager;
                // downloadsPath is static and shared by every layer. It is filled with
                // filesDir/downloads only while AdAnalyticsLogger.isEmpty reports it empty, so the
                // first listener to run create sets it.
                if (AdAnalyticsLogger.isEmpty(SceneLayer.downloadsPath)) {
                    File filesDir = context.getFilesDir();
                    SceneLayer.downloadsPath = new File(filesDir, "downloads").getAbsolutePath();
                }
                // scene is assigned before layer.create, and any exception from create is
                // swallowed, so a layer whose create failed is still rendered and still receives
                // touches.
                scene = layer;
                try {
                    layer.create();
                } catch (Exception e) {
                }
            }
        }

        // Created for every subclass, FishPondScreen included.
        screen = new ScreenEffect();
        screen.name = name;
        screen.create();

        // Same margin formula as resize, using the current graphics size, so the values are valid
        // before the first resize call.
        com.badlogic.gdx.Graphics graphics = Gdx.graphics;
        int screenWidth = graphics.getWidth();
        float screenHeight = graphics.getHeight();
        float width = screenWidth;
        sceneScale = (width - aspectRatio * screenHeight) / 2.0F;
        viewHeight = screenHeight;
        viewOffset = width - sceneScale;
    }

    @Override
    public void render() {
        // renderFrame runs before draw, so a subclass can call prepareTextures there and draw ends
        // that frame buffer in the same frame.
        touchScale = Gdx.graphics.getDeltaTime();
        renderFrame();
        draw(touchScale);
    }

    public abstract void renderFrame();

    @Override
    public abstract void pause();

    @Override
    public void resume() {
        // With no GL context nothing is done. Otherwise the onboarding preference is re-read and
        // the transition resumes.
        if (Gdx.gl == null) return;
        refreshOnboarding();
        if (transition != null) transition.resume();
    }

    @Override
    public void dispose() {
        // Releases what create and prepareTextures built. The phone frame texture was loaded
        // through assetManager, so it is released by assetManager.dispose, which comes last.
        if (scene != null) scene.dispose();
        if (overlayViewport != null) overlayViewport.dispose();
        if (screen != null) screen.dispose();
        if (glyphCache != null) glyphCache.dispose();
        if (assetManager != null) assetManager.dispose();
    }

    /**
     * An OrthographicCamera gets a fade-in. Any other camera is cast to PerspectiveCamera, so a
     * different Camera subtype throws ClassCastException here.
     */
    public final void setTransitionMesh(Camera camera) {
        Animation animation;
        if (camera instanceof OrthographicCamera) {
            FadeInAnimation fadeIn = new FadeInAnimation();
            animation = fadeIn;
            fadeIn.running = true;
            fadeIn.progress = 0.0F;
            fadeIn.target = (OrthographicCamera) camera;
        } else {
            ScaledFadeAnimation scaledFade = new ScaledFadeAnimation();
            animation = scaledFade;
            scaledFade.running = true;
            scaledFade.progress = 0.0F;
            scaledFade.duration = -1.0F;
            scaledFade.target = (PerspectiveCamera) camera;
        }
        // Replaces any earlier transition. draw updates it each frame while disposed is false, and
        // resume calls its resume.
        transition = animation;
    }

    public final void refreshOnboarding() {
        // Defaults to true when the key is missing. The task goes to the render thread only when
        // the value differs from the stored one, so repeated calls with no change post nothing.
        boolean complete = MultiprocessPreferences.getDefaultSharedPreferences(this.context).getBoolean("pref_key_onboarding_complete", true);
        if (complete != this.onboardingComplete) {
            this.onboardingComplete = complete;
            Gdx.app.postRunnable(new TaskRunner(this, 2));
        }
    }

    /**
     * Called from draw each frame while disposed is true. A new index queues an asynchronous load.
     * assetManager.update advances loading and returns true once every queued asset is done, and
     * only then is the texture fetched.
     */
    public final void updatePhoneFrame() {
        if (usesPhoneFrame) {
            int desired = frameOffset + 1;
            if (phoneFrameIndex != desired) {
                phoneFrameIndex = desired;
                // phone frame images are numbered 1..72
                if (phoneFrameIndex < 1) {
                    phoneFrameIndex = 1;
                } else if (phoneFrameIndex > 72) {
                    phoneFrameIndex = 72;
                }
                assetManager.load(phoneFramePath(phoneFrameIndex), Texture.class);
                System.currentTimeMillis();
                this.frameDirty = true;
            }
        } else if (phoneFrameIndex < 1) {
            phoneFrameIndex = 18;
            assetManager.load(phoneFramePath(18), Texture.class);
            System.currentTimeMillis();
            this.frameDirty = true;
        }
        // frameDirty limits the fetch to once per queued index. Until loading finishes, phoneFrame
        // keeps the earlier texture, or stays null before the first one.
        if ((this.assetManager.update()) && this.frameDirty) {
            this.frameDirty = false;
            this.phoneFrame = assetManager.get(phoneFramePath(phoneFrameIndex), Texture.class);
            // Linear filtering is used because draw stretches the texture to the full screen size.
            this.phoneFrame.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            int frameAspect = this.phoneFrame.getWidth() / this.phoneFrame.getHeight();
            // The loaded frame is drawn over the preview by draw().
        }
    }

    /**
     * Each frame ends with this pass, after the scene's renderFrame. needsLoad is set by
     * prepareTextures. This ends the frame buffer begun there before the screen and scene render.
     */
    public final void draw(float delta) {
        if (needsLoad) {
            glyphCache.end();
            this.needsLoad = false;
        }
        if (disposed) {
            // The preview loads (and keeps loading) its phone frame.
            updatePhoneFrame();
        }
        // The effect renders before the scene. Once the scene is done, the viewport is re-applied
        // without recentring its camera.
        if (screen != null) screen.render(delta);
        if (scene != null) {
            scene.render(delta);
            if (viewport != null) viewport.apply(false);
        }
        // Shades the left margin from x 0 and the right one from viewOffset, each sceneScale wide
        // and viewHeight tall; in the 750 and 1250 example that is 0..750 and 1250..2000. Blending
        // is enabled only around these two rectangles.
        if ((showOverlay) && !disposed) {
            if (viewport != null) viewport.apply(false);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            spriteBatch.begin(ShapeRenderer.ShapeType.Filled);
            spriteBatch.setColor(0, 0, 0, 0.5f);
            spriteBatch.rect(0, 0, sceneScale, viewHeight);
            spriteBatch.rect(viewOffset, 0, sceneScale, viewHeight);
            spriteBatch.end();
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        if (transition != null && !disposed) transition.update();
        if (disposed) {
            // The overlay camera is built once, at the size when it is first needed, and centred
            // so that (0,0) is the bottom-left corner; resize does not rebuild it.
            if (overlayMesh == null) {
                overlayMesh = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                overlayMesh.position.set(overlayMesh.viewportWidth / 2f, overlayMesh.viewportHeight / 2f, 0);
            }
            overlayMesh.update();
            overlayViewport.setProjectionMatrix(overlayMesh.combined);
            // The phone frame is drawn over the whole preview.
            if (phoneFrame != null) {
                overlayViewport.begin();
                overlayViewport.draw(phoneFrame, 0, 0, overlayMesh.viewportWidth, overlayMesh.viewportHeight);
                overlayViewport.end();
            }
        } else if (firstFrame) {
            firstFrame = false;
            mainHandler.post(new StringCipher(0));
        }
    }

    public final void prepareTextures() {
        // Does nothing unless screen exists and is enabled. It must run inside a frame before
        // draw, which ends the buffer. The buffer is RGBA8888 with a depth attachment at the
        // current screen size.
        if (screen == null ? true : !screen.enabled) return;
        if (glyphCache == null) {
            glyphCache = new FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
            screen.frameBuffer = glyphCache;
        }
        glyphCache.begin();
        needsLoad = true;
    }

    @Override
    public void onPointerMoved(float screenX, float screenY, float previousScreenX, float previousScreenY, int pointer, int orientation) {

    }

    public void onTouch(MotionEvent event) {
        // The two steps sit in separate try blocks, so a failure in the first, such as a null
        // screen, does not stop the scene from getting the event.
        try {
            ScreenEffect effect = screen;
            float touchX = event.getX();
            float touchY = event.getY();
            TouchController touchController = effect.touchController;
            // Maps the touch into the centre 60% of the controller's area: x × 0.6 + width × 0.2.
            // With width 1000, x 0 gives 200 and x 1000 gives 800; y is mapped the same way with
            // height.
            if (touchController != null) touchController.moveTo(touchX * 0.6F + touchController.width * 0.39999998F / 2.0F,
                    touchY * 0.6F + touchController.height * 0.39999998F / 2.0F);
        } catch (Exception ignored) {
        }
        try {
            if (scene != null) scene.onTouch(event);
        } catch (Exception ignored) {
        }
    }
}
