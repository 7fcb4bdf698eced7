/*
 * Renders a depth-based parallax wallpaper: a photo, its depth map, a mask texture and background
 * albedo and depth images are loaded through the asset manager and drawn as two textured mesh
 * grids under a perspective camera that orbits with tilt input or an automatic sway. create()
 * queues the loads and registers the tilt sensor. renderFrame() polls the asset manager until
 * everything has loaded, then calls loadAssets(), buildInpaintedBackground() and
 * buildBlurredDepth() once. After that, each frame runs updateSway, updateTilt and renderLayers.
 * The yaw and pitch fields are shared by updateTilt, rotateYaw/rotatePitch and applyCamera, and
 * applyCamera always rebuilds the camera pose from them.
 */
package app.parallax;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import androidx.exifinterface.media.ExifInterface;

import com.badlogic.gdx.math.Matrix4;

import java.io.File;
import java.util.ArrayList;

public final class Image3dWallpaper extends SceneAppListener {

    /**
     * Static defaults. The instance fields below copy them into new Vector3 objects, so changing
     * an instance vector leaves these constants untouched.
     */
    public static final com.badlogic.gdx.math.Vector3 MAX_TILT = new com.badlogic.gdx.math.Vector3(15.0F, 15.0F, 0.0F);
    public static final com.badlogic.gdx.math.Vector3 SMALL_TILT = new com.badlogic.gdx.math.Vector3(5.0F, 5.0F, 0.0F);
    /**
     * The camera rests 60 units along +Z looking at the origin. With the far layer at z -12,
     * computeViewBounds measures a distance of 72 from this pose.
     */
    public static final com.badlogic.gdx.math.Vector3 CAMERA_POSITION = new com.badlogic.gdx.math.Vector3(0.0F, 0.0F, 60.0F);
    public static final com.badlogic.gdx.math.Vector3 ORIGIN = new com.badlogic.gdx.math.Vector3(0.0F, 0.0F, 0.0F);
    /**
     * The near offset places the foreground at z -10 and the far offset places the background at z
     * -12. The border and blur quads add another -10, which puts them at z -22 behind both meshes.
     */
    public static final com.badlogic.gdx.math.Vector3 NEAR_OFFSET = new com.badlogic.gdx.math.Vector3(0.0F, 0.0F, -10.0F);
    public static final com.badlogic.gdx.math.Vector3 FAR_OFFSET = new com.badlogic.gdx.math.Vector3(0.0F, 0.0F, -12.0F);
    /**
     * Only the z components of these two are read: backZ and frontZ both become 10 and are used as
     * z scale factors in updateMatrices.
     */
    public static final com.badlogic.gdx.math.Vector3 MAX_ROTATION = new com.badlogic.gdx.math.Vector3(45.0F, 45.0F, 10.0F);
    public static final com.badlogic.gdx.math.Vector3 ROTATION_LIMIT = new com.badlogic.gdx.math.Vector3(45.0F, 45.0F, 10.0F);

    public final com.badlogic.gdx.math.Vector3 maxTilt = new com.badlogic.gdx.math.Vector3(MAX_TILT);
    public final com.badlogic.gdx.math.Vector3 smallTilt = new com.badlogic.gdx.math.Vector3(SMALL_TILT);
    public final com.badlogic.gdx.math.Vector3 cameraPosition = new com.badlogic.gdx.math.Vector3(CAMERA_POSITION);
    public final com.badlogic.gdx.math.Vector3 cameraTarget = new com.badlogic.gdx.math.Vector3(ORIGIN);
    public final com.badlogic.gdx.math.Vector3 nearOffset = new com.badlogic.gdx.math.Vector3(NEAR_OFFSET);
    public final com.badlogic.gdx.math.Vector3 farOffset = new com.badlogic.gdx.math.Vector3(FAR_OFFSET);

    /**
     * Field of view is 90 degrees, so tan(45°) = 1 and the half visible height at distance d
     * equals d in computeViewBounds and computeLayerScale.
     */
    public final float fieldOfView = 90.0F;
    /**
     * Current camera orbit angles in degrees. rotateYaw and rotatePitch clamp them to ±30.
     */
    public float yawAngle;
    public float pitchAngle;
    /**
     * Targets that updateTilt eases the current angles toward. They come from the tilt sensor or
     * from updateSway.
     */
    public float targetYaw;
    public float targetPitch;
    public final float frontScale = 1.0F;
    public final float scaleFactor2 = 1.0F;
    /**
     * backZ scales the foreground matrix in z and frontZ scales the background matrix in z. Both
     * equal 10.
     */
    public final float backZ = MAX_ROTATION.z;
    public final float frontZ = ROTATION_LIMIT.z;
    /**
     * Used as a fixed 5° rotation of the foreground about the X axis in updateMatrices. It is not
     * scaled by time.
     */
    public final float rotationSpeed = 5.0F;

    public app.render2.DeviceTiltSensor tiltSensor;

    public com.unity3d.scar.adapter.common.a_2 wallpaperImage;

    public com.badlogic.gdx.graphics.Texture wallpaperTexture;
    public com.badlogic.gdx.graphics.Texture depthTexture;
    public com.badlogic.gdx.graphics.Texture salienceTexture;
    public com.badlogic.gdx.graphics.Texture borderTexture;
    public com.badlogic.gdx.graphics.Texture backgroundDepthTexture;
    public com.badlogic.gdx.graphics.Texture backgroundAlbedoTexture;

    public com.badlogic.gdx.graphics.PerspectiveCamera camera;
    public com.badlogic.gdx.graphics.g3d.ModelBatch renderContext;
    public com.badlogic.gdx.graphics.g2d.TextureRegion viewport3;
    public float screenWidth;
    public float screenHeight;
    /**
     * Stays true from create() until loadAssets() completes. While it is true, renderFrame only
     * polls the asset manager.
     */
    public boolean firstFrame2;
    public com.badlogic.gdx.graphics.g3d.ModelInstance borderRenderable;
    public com.badlogic.gdx.graphics.g3d.ModelInstance blurRenderable;

    public com.badlogic.gdx.graphics.Mesh backgroundMesh;
    public com.badlogic.gdx.graphics.Mesh foregroundMesh;

    public com.badlogic.gdx.graphics.glutils.ShaderProgram backgroundShader;
    public com.badlogic.gdx.graphics.glutils.ShaderProgram foregroundShader;

    /**
     * Model matrices passed as u_modelMatrix to the two mesh shaders. updateMatrices rebuilds
     * them.
     */
    public Matrix4 backgroundMatrix;
    public Matrix4 foregroundMatrix;
    public app.render2.GestureState imageState;
    public app.render2.BlurEffect blurEffect;

    /**
     * Holds the inpainted and mask-blurred background built once by buildInpaintedBackground.
     * renderLayers samples it as the background albedo, and dispose releases it.
     */
    public com.badlogic.gdx.graphics.glutils.FrameBuffer inpaintedFrame;
    /**
     * When true, the background grid gets expanded UVs and the background matrix is scaled by 3
     * instead of 1.
     */
    public final boolean flipDepth = true;
    /**
     * These are set to 1 in create(). They serve as the texture-coordinate extents in
     * buildMeshGrid and buildBorderRenderable.
     */
    public float depthOffsetX;
    public float depthOffsetY;
    public float sceneWidth;
    public float sceneHeight;
    /**
     * Ensures the framebuffer passes in buildInpaintedBackground run at most once.
     */
    public boolean inpaintDone;
    public final ArrayList<ParallaxLayer> layers = new ArrayList<>();
    /**
     * Set by loadAssets. renderFrame animates and draws only while it is true.
     */
    public boolean ready;
    /**
     * Half-extents in world units of the image-fitted quad. computeViewBounds computes them, and
     * updateMatrices uses them as x/y scale factors.
     */
    public float modelWidth;
    public float modelHeight;
    /**
     * File names chosen by findImageName, either the .jpg or the .png variant, before they are
     * queued in create().
     */
    public String depthName;
    public String salienceName;
    public String albedoBgName;
    public String depthBgName;
    public String borderBgName;
    /**
     * Read from config.json in the root directory when the object is constructed.
     */
    public final app.wallpaper3.ConfigFile assetConfig;

    public Image3dWallpaper(String rootDir, Context context) {
        super(rootDir, context);
        this.assetConfig = ads.util.AdConfigUtils.loadConfig(new File(rootDir, "config.json"));
    }

    /**
     * Linearly maps value from [0, max] onto [min, range]; note that the argument order is max
     * before min. With border UVs, remapRange(0, 1, -1, 2) = -1 and remapRange(1, 1, -1, 2) = 2,
     * so [0, 1] stretches to [-1, 2].
     */
    public static float remapRange(float value, float max, float min, float range) {
        return (range - min) * (value - 0.0F) / (max - 0.0F) + min;
    }

    /**
     * Builds the background once on the GPU. The first pass draws the wallpaper through the
     * inpaint shader, with the background albedo on unit 1 and the mask on unit 2, into ping. Then
     * 20 masked blur passes alternate ping→pong→ping, so the final image always lands in ping,
     * which is kept as inpaintedFrame. The method requires wallpaperTexture,
     * backgroundAlbedoTexture and salienceTexture to be loaded first.
     */
    public final void buildInpaintedBackground() {
        if (inpaintDone) return;

        int width = wallpaperTexture.getTextureData().getWidth();
        int height = wallpaperTexture.getTextureData().getHeight();
        com.badlogic.gdx.graphics.glutils.FrameBuffer ping = new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, width, height, false);
        com.badlogic.gdx.graphics.glutils.FrameBuffer pong = new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, width, height, false);
        com.badlogic.gdx.graphics.g2d.SpriteBatch batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        // An orthographic projection in pixel units, so drawing width × height at (0, 0) covers
        // each framebuffer exactly.
        batch.getProjectionMatrix().setToOrtho(0.0F, 0.0F + (float)width, 0.0F, 0.0F + (float)height, 0.0F, 1.0F);
        com.badlogic.gdx.graphics.glutils.ShaderProgram inpaintShader = ads.util.NetUtils.createShaderProgram("img3d_bkg_inpaint");
        com.badlogic.gdx.graphics.glutils.ShaderProgram maskedBlurShader = ads.util.NetUtils.createShaderProgram("img3d_bkg_inpaint_blur");

        ping.begin();
        batch.setShader(inpaintShader);
        batch.begin();
        backgroundAlbedoTexture.bind(1);
        inpaintShader.setUniformi("u_InpaintedTexture", 1);
        salienceTexture.bind(2);
        inpaintShader.setUniformi("u_MaskTexture", 2);
        // bind(unit) leaves the last unit active. Switching back to unit 0 lets the SpriteBatch
        // bind the drawn texture there instead of overwriting the mask on unit 2.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Only this first draw flips vertically. The blur passes below copy framebuffer textures
        // unflipped, so the orientation chosen here carries through to the result.
        batch.draw(wallpaperTexture, 0f, 0f, (float)width, (float)height, 0, 0, width, height, false, true);
        batch.end();
        ping.end();

        // Ping-pong masked blur passes
        for (int i = 0; i < 10; i++) {
            pong.begin();
            batch.setShader(maskedBlurShader);
            batch.begin();
            salienceTexture.bind(1);
            maskedBlurShader.setUniformi("u_MaskTexture", 1);
            maskedBlurShader.setUniformf("u_resolution", (float)width, (float)height);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            batch.draw((com.badlogic.gdx.graphics.Texture)ping.getColorBufferTexture(), 0f, 0f, (float)width, (float)height, 0, 0, width, height, false, false);
            batch.end();
            pong.end();

            ping.begin();
            batch.setShader(maskedBlurShader);
            batch.begin();
            salienceTexture.bind(1);
            maskedBlurShader.setUniformi("u_MaskTexture", 1);
            maskedBlurShader.setUniformf("u_resolution", (float)width, (float)height);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            batch.draw((com.badlogic.gdx.graphics.Texture)pong.getColorBufferTexture(), 0f, 0f, (float)width, (float)height, 0, 0, width, height, false, false);
            batch.end();
            ping.end();
        }

        // The temporary batch, both shaders and pong are released. ping survives as
        // inpaintedFrame, and dispose() frees it later.
        batch.dispose();
        inpaintShader.dispose();
        maskedBlurShader.dispose();
        pong.dispose();
        inpaintedFrame = ping;
        ((com.badlogic.gdx.graphics.Texture)inpaintedFrame.getColorBufferTexture()).setWrap(com.badlogic.gdx.graphics.Texture.TextureWrap.MirroredRepeat, com.badlogic.gdx.graphics.Texture.TextureWrap.MirroredRepeat);
        inpaintDone = true;
    }

    /**
     * Downsamples the inpainted background to one eighth of its size, blurs it for 20 passes and
     * wraps the result in a quad 1.4 times the model size at z -22. For a 1080×1920 source, the
     * blur buffers are 135×240. The method requires inpaintedFrame, so renderFrame calls it right
     * after buildInpaintedBackground.
     */
    public final void buildBlurredDepth() {
        com.badlogic.gdx.graphics.Texture source = (com.badlogic.gdx.graphics.Texture)inpaintedFrame.getColorBufferTexture();
        int scale = 8;
        int scaledWidth = source.getTextureData().getWidth() / scale;
        int scaledHeight = source.getTextureData().getHeight() / scale;
        app.render2.BlurEffect blur = new app.render2.BlurEffect(0);
        try {
            blur.viewWidth = scaledWidth;
            blur.viewHeight = scaledHeight;
            blur.passCount = 20;
            blur.bufferA = new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, scaledWidth, scaledHeight, false);
            blur.bufferB = new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, scaledWidth, scaledHeight, false);
            com.badlogic.gdx.graphics.glutils.ShaderProgram blurShader = ads.util.NetUtils.createShaderProgram("blur");
            blur.blurShader = blurShader;
            // The program is bound before the uniforms are set because setUniform calls apply to
            // the currently bound shader.
            blurShader.bind();
            blurShader.setUniformf("dir", 0.0F, 0.0F);
            blurShader.setUniformf("resolution", (float)scaledWidth, (float)scaledHeight);
            blurShader.setUniformf("radius", 1.0F);
            blur.renderer = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
            blur.ready = true;
        } catch (Exception e) {
            // If any setup step throws, the effect is marked not ready and the method returns
            // below without building blurRenderable.
            ads.util.AppUtils2.logStackTrace(e);
            blur.ready = false;
        }

        // blurEffect is stored before the ready check so that dispose() still releases whatever
        // buffers were created when setup failed.
        blurEffect = blur;
        if (!blur.ready) {
            return;
        }
        blur.inputTexture = source;
        blur.render();
        ((com.badlogic.gdx.graphics.Texture)blurEffect.bufferA.getColorBufferTexture()).setWrap(com.badlogic.gdx.graphics.Texture.TextureWrap.ClampToEdge, com.badlogic.gdx.graphics.Texture.TextureWrap.ClampToEdge);
        blurRenderable = buildBorderRenderable((com.badlogic.gdx.graphics.Texture)blurEffect.bufferA.getColorBufferTexture());
        Matrix4 transform = (Matrix4)blurRenderable.transform;
        transform.idt();
        // farOffset (0, 0, -12) plus (0, 0, -10) gives z -22.
        com.badlogic.gdx.math.Vector3 translation = new com.badlogic.gdx.math.Vector3(farOffset);
        translation.add(0.0F, 0.0F, -10.0F);
        transform.translate(translation.x, translation.y, translation.z);
        transform.translate(0.0F, 0.0F, 0.0F);
        // The 1.4 factor stays in effect because updateMatrices, which uses 2.0, has already run
        // in loadAssets while blurRenderable was still null.
        transform.scale(modelWidth * 1.4F, modelHeight * 1.4F, 1.0F);
        transform.mul((Matrix4)wallpaperImage.v);
    }

    /**
     * Draws the background mesh and then the foreground mesh with their own shaders. Of the
     * renderables, only these two meshes are drawn here. An exception is logged, and the catch
     * closes a batch begin() that was never matched by end().
     */
    public final void renderLayers() {
        try {
            if (backgroundMesh != null && inpaintedFrame != null) {
                // The ModelBatch is begun so that its render context handles the blending state.
                // The mesh itself is rendered directly with the shader, not through the batch.
                renderContext.begin(camera);
                GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                // With LEQUAL, the depth-tested background accepts fragments at equal depth.
                GLES20.glDepthFunc(GLES20.GL_LEQUAL);
                renderContext.getRenderContext().setBlending(true, GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                backgroundShader.bind();
                backgroundShader.setUniformMatrix("u_projTrans", camera.combined);
                backgroundShader.setUniformMatrix("u_modelMatrix", backgroundMatrix);
                ((com.badlogic.gdx.graphics.Texture)inpaintedFrame.getColorBufferTexture()).bind(0);
                backgroundShader.setUniformi("u_AlbedoTexture", 0);
                backgroundDepthTexture.bind(1);
                backgroundShader.setUniformi("u_DepthTexture", 1);
                backgroundAlbedoTexture.bind(2);
                backgroundShader.setUniformi("u_InpaintedTexture", 2);
                salienceTexture.bind(3);
                backgroundShader.setUniformi("u_MaskTexture", 3);
                backgroundMesh.render(backgroundShader, GLES20.GL_TRIANGLES);
                renderContext.end();
                // Restores unit 0 as active after binding units 0–3, so later single-texture binds
                // land on unit 0.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }

            if (foregroundMesh != null) {
                renderContext.begin(camera);
                GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                // GL_ALWAYS lets every foreground fragment pass the depth test, so the foreground
                // always draws over the background whatever its depth.
                GLES20.glDepthFunc(GLES20.GL_ALWAYS);
                renderContext.getRenderContext().setBlending(true, GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                foregroundShader.bind();
                foregroundShader.setUniformMatrix("u_projTrans", camera.combined);
                foregroundShader.setUniformMatrix("u_modelMatrix", foregroundMatrix);
                // bind() without an index uses the active unit. This relies on unit 0 being
                // active, which matches the sampler index 0 set next.
                wallpaperTexture.bind();
                foregroundShader.setUniformi("u_AlbedoTexture", 0);
                depthTexture.bind(1);
                foregroundShader.setUniformi("u_DepthTexture", 1);
                salienceTexture.bind(2);
                foregroundShader.setUniformi("u_MaskTexture", 2);
                // A value of 0 leaves the foreground in normal shaded mode.
                foregroundShader.setUniformf("u_DepthMapOnly", 0.0F);
                foregroundMesh.render(foregroundShader, GLES20.GL_TRIANGLES);
                renderContext.end();
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }
        } catch (Exception e) {
            ads.util.AppUtils2.logStackTrace(e);
            // ModelBatch clears its camera in end(), so a non-null camera here means begin() ran
            // without a matching end().
            if (renderContext.getCamera() != null) {
                renderContext.end();
            }
        }
    }

    /**
     * Pointer movement is ignored. Camera motion comes from updateTilt and updateSway.
     */
    @Override
    public final void onPointerMoved(float x, float y, float deltaX, float deltaY, int pointerId, int button) {
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        screenWidth = (float)width;
        screenHeight = (float)height;
        updateCamera(screenWidth, screenHeight);
        com.badlogic.gdx.utils.viewport.ScreenViewport cameraState = viewport;
        cameraState.setCamera(camera);
        cameraState.setWorldWidth(screenWidth);
        cameraState.setWorldHeight(screenHeight);
        // centerCamera is false so the viewport keeps the camera at (0, 0, 60) instead of
        // recentring it on the world.
        cameraState.update(width, height, false);
        viewport.apply(false);
        app.render2.DeviceTiltSensor sensor = tiltSensor;
        if (sensor != null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // hasGravity is true when the display is wider than it is tall.
            sensor.hasGravity = metrics.widthPixels > metrics.heightPixels;
        }
    }

    @Override
    public final void create() {
        super.create();
        com.badlogic.gdx.Graphics graphics = com.badlogic.gdx.Gdx.graphics;
        screenWidth = graphics.getWidth();
        screenHeight = graphics.getHeight();
        renderContext = new com.badlogic.gdx.graphics.g3d.ModelBatch();

        updateCamera(screenWidth, screenHeight);
        viewport.setCamera(camera);
        foregroundShader = ads.util.NetUtils.createShaderProgram("image3d_foreground");
        backgroundShader = ads.util.NetUtils.createShaderProgram("image3d_background");
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Unit extents mean mesh and quad texture coordinates span one full image, or three with
        // border expansion.
        sceneWidth = 1.0F;
        sceneHeight = 1.0F;
        depthOffsetX = 1.0F;
        depthOffsetY = 1.0F;
        imageState = new app.render2.GestureState();
        new com.badlogic.gdx.math.collision.BoundingBox();
        new com.badlogic.gdx.math.collision.BoundingBox();
        new com.badlogic.gdx.math.collision.BoundingBox();
        new com.badlogic.gdx.math.collision.BoundingBox();
        new com.badlogic.gdx.math.collision.BoundingBox();
        new com.badlogic.gdx.math.collision.BoundingBox();
        new com.badlogic.gdx.math.collision.BoundingBox();
        Object xAxis = com.badlogic.gdx.math.Vector3.X;
        Object xAxis2 = com.badlogic.gdx.math.Vector3.X;
        Object xAxis3 = com.badlogic.gdx.math.Vector3.X;
        new com.badlogic.gdx.math.Plane(com.badlogic.gdx.math.Vector3.Z, 0.0F);
        new SparseArray();
        new SparseArray();
        new app.render2.GestureController(imageState);
        firstFrame2 = true;
        // The depth, mask and background-depth textures get linear filtering and clamped U
        // wrapping. The wallpaper, background albedo and border are loaded with default
        // parameters.
        com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter params = new com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter();
        params.minFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
        params.magFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
        params.wrapU = com.badlogic.gdx.graphics.Texture.TextureWrap.ClampToEdge;
        // Names are resolved before queuing because the asset manager needs the exact file name,
        // and each image may exist as .jpg or .png.
        depthName = findImageName("depth");
        salienceName = findImageName("salience");
        depthBgName = findImageName("depthbg");
        albedoBgName = findImageName("albedobg");
        borderBgName = findImageName("borderbg");
        // The wallpaper must be named wallpaper.jpg. There is no .png fallback for it.
        assetManager.load("wallpaper.jpg", com.badlogic.gdx.graphics.Texture.class);
        assetManager.load(depthName, com.badlogic.gdx.graphics.Texture.class, params);
        assetManager.load(salienceName, com.badlogic.gdx.graphics.Texture.class, params);
        assetManager.load(depthBgName, com.badlogic.gdx.graphics.Texture.class, params);
        assetManager.load(albedoBgName, com.badlogic.gdx.graphics.Texture.class);
        assetManager.load(borderBgName, com.badlogic.gdx.graphics.Texture.class);
        setTransitionMesh(camera);
        float yaw = smallTilt.x;
        float pitch = maxTilt.x;
        Context ctx = context;
        // The sensor stays registered until pause() or dispose(). resume() registers it again.
        tiltSensor = new app.render2.DeviceTiltSensor(ctx);
        tiltSensor.register();
    }

    @Override
    public final synchronized void renderFrame() {
        if (firstFrame2) {
            ads.util.FileUtils.clearScreen();
            if (assetManager.update()) {
                loadAssets();
                if (!firstFrame2) {
                    buildInpaintedBackground();
                    buildBlurredDepth();
                }
            }
        }

        if (!firstFrame2) {
            ads.util.FileUtils.clearScreen();
            viewport.apply(false);
            if (ready) {
                // touchScale is passed as the time step to both updates below, and it must be
                // positive for hasAccel to be set.
                tiltSensor.hasAccel = !disposed && touchScale > 0.0F;
                updateSway(touchScale);
                updateTilt(touchScale);
                renderLayers();
            }
        }
    }

    @Override
    public final void dispose() {
        if (tiltSensor != null) {
            tiltSensor.unregister();
        }
        if (renderContext != null) {
            renderContext.dispose();
        }
        if (foregroundShader != null) {
            foregroundShader.dispose();
        }
        if (backgroundShader != null) {
            backgroundShader.dispose();
        }
        if (foregroundMesh != null) {
            foregroundMesh.dispose();
        }
        if (backgroundMesh != null) {
            backgroundMesh.dispose();
        }
        if (inpaintedFrame != null) {
            inpaintedFrame.dispose();
        }
        if (borderRenderable != null) {
            ((com.badlogic.gdx.graphics.g3d.Model)borderRenderable.model).dispose();
        }
        if (blurRenderable != null) {
            ((com.badlogic.gdx.graphics.g3d.Model)blurRenderable.model).dispose();
        }
        if (wallpaperTexture != null) {
            wallpaperTexture.dispose();
        }
        if (backgroundAlbedoTexture != null) {
            backgroundAlbedoTexture.dispose();
        }
        if (backgroundDepthTexture != null) {
            backgroundDepthTexture.dispose();
        }
        if (salienceTexture != null) {
            salienceTexture.dispose();
        }
        if (blurEffect != null) {
            blurEffect.dispose();
        }
        super.dispose();
    }

    /**
     * Adds the angle and clamps to ±30 degrees, then reapplies the camera. For example, 28 + 5 =
     * 33 is clamped to 30, and -33 becomes -30. Before create() builds the camera, the call does
     * nothing.
     */
    public final void rotateYaw(float angle) {
        if (camera != null) {
            yawAngle += angle;
            if (Math.abs(yawAngle) > 30.0F) {
                yawAngle = (yawAngle > 0.0F ? 1.0F : -1.0F) * 30.0F;
            }
            applyCamera();
        }
    }

    /**
     * Same clamp-and-apply as rotateYaw, for pitch. This one is synchronized.
     */
    public final synchronized void rotatePitch(float angle) {
        if (camera != null) {
            pitchAngle += angle;
            if (Math.abs(pitchAngle) > 30.0F) {
                pitchAngle = (pitchAngle > 0.0F ? 1.0F : -1.0F) * 30.0F;
            }
            applyCamera();
        }
    }

    /**
     * Returns baseName.jpg if that file exists under the root directory held in name, and
     * otherwise baseName.png without checking that the .png exists. For example, "depth" gives
     * "depth.jpg" or "depth.png".
     */
    public final String findImageName(String baseName) {
        String jpgName = baseName + ".jpg";
        return new File(name + File.separator + jpgName).exists() ? jpgName : baseName + ".png";
    }

    /**
     * Creates the camera on first use and resets it to the base pose with a near plane of 1 and a
     * far plane of 1000. Any yaw and pitch are dropped until applyCamera runs again.
     */
    public final void updateCamera(float width, float height) {
        if (camera == null) {
            camera = new com.badlogic.gdx.graphics.PerspectiveCamera();
        }
        camera.fieldOfView = fieldOfView;
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.position.set(cameraPosition);
        camera.lookAt(cameraTarget.x, cameraTarget.y, cameraTarget.z);
        camera.near = 1.0F;
        camera.far = 1000.0F;
        camera.update();
    }

    // 129 x 129 vertex grid over [-1, 1], two triangles per cell
    public final com.badlogic.gdx.graphics.Mesh buildMeshGrid(boolean withBorder) {
        // The step of 0.015625 (1/64) covers -1 to 1 in 128 steps. Rows run from y = 1 down to -1,
        // so vertex (row, col) has index row*129 + col. The total of 16641 vertices fits in short
        // indices.
        com.badlogic.gdx.graphics.g3d.utils.MeshBuilder builder = new com.badlogic.gdx.graphics.g3d.utils.MeshBuilder();
        com.badlogic.gdx.graphics.VertexAttribute[] attributes = {
            new com.badlogic.gdx.graphics.VertexAttribute(1, 3, GLES20.GL_FLOAT, false, "a_v3Position", 0),
            new com.badlogic.gdx.graphics.VertexAttribute(16, 2, GLES20.GL_FLOAT, false, "a_v2UV", 0)
        };
        com.badlogic.gdx.graphics.VertexAttributes attrs = new com.badlogic.gdx.graphics.VertexAttributes(attributes);
        builder.begin(attrs, GLES20.GL_TRIANGLES);
        float y = 1.0F;
        for (int row = 0; row < 129; row++) {
            float x = -1.0F;
            for (int col = 0; col < 129; col++) {
                // Base UVs are tu = sceneWidth*(x+1)/2 and tv = sceneHeight*(1-y)/2, so the top
                // row has v = 0. With extents of 1, x = 0 gives tu = 0.5.
                float tu = remapRange((x + 1.0F) * 0.5F, 1.0F, 0.0F, sceneWidth);
                float tv = remapRange((-y + 1.0F) * 0.5F, 1.0F, 0.0F, sceneHeight);
                if (withBorder) {
                    // Border expansion maps [0, 1] to [-1, 2], so the grid samples three image
                    // widths. Combined with the 3× background scale in updateMatrices, texel
                    // density matches the foreground: 6*modelWidth over 3 UV units against
                    // 2*modelWidth over 1.
                    tu = remapRange(tu, sceneWidth, 0.0F - depthOffsetX, depthOffsetX + sceneWidth);
                    tv = remapRange(tv, sceneHeight, 0.0F - depthOffsetY, depthOffsetY + sceneHeight);
                }
                com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder.VertexInfo vb = new com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder.VertexInfo();
                vb.position.set(x, y, 0.0F);
                vb.hasPosition = true;
                vb.uv.x = tu;
                vb.uv.y = tv;
                vb.hasUV = true;
                builder.vertex(vb);
                x += 0.015625F;
            }
            y -= 0.015625F;
        }
        // Reserves 128*128 cells × 2 triangles × 3 indices = 98304 indices up front.
        builder.ensureIndices(98304);
        for (int row = 0; row < 128; row++) {
            for (int col = 0; col < 128; col++) {
                // Per cell, base is the top-left vertex, base+1 the top-right, base+129 the
                // bottom-left and base+130 the bottom-right. The two triangles are (TL, BR, TR)
                // and (TL, BL, BR). The largest base is 16510, and 16510+130 = 16640 is the last
                // vertex.
                int base = row * 129 + col;
                short a = (short)base;
                short b = (short)(base + 130);
                builder.ensureIndices(6);
                builder.index(a);
                builder.index(b);
                builder.index((short)(base + 1));
                builder.index(a);
                builder.index((short)(base + 129));
                builder.index(b);
            }
        }
        return builder.end();
    }

    @Override
    public final void pause() {
        if (tiltSensor != null) {
            tiltSensor.unregister();
        }
    }

    /**
     * For each layer, this fetches the loaded texture and builds a quad of its pixel size centred
     * at the origin. It derives an orientation matrix from the file's EXIF tag, fills in the scale
     * if it is unset and composes the final transform. A failure in one layer is logged and the
     * loop moves on to the next.
     */
    public final void loadLayerTextures() {
        for (ParallaxLayer layer : layers) {
            try {
                layer.texture = (com.badlogic.gdx.graphics.Texture)assetManager.get(layer.filename, com.badlogic.gdx.graphics.Texture.class);
                layer.texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
                float halfW = (float)layer.texture.getTextureData().getWidth() / 2.0F;
                float halfH = (float)layer.texture.getTextureData().getHeight() / 2.0F;
                com.badlogic.gdx.graphics.g3d.Attribute[] attrs = {new com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute(com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute.Diffuse, layer.texture)};
                com.badlogic.gdx.graphics.g3d.Material material = new com.badlogic.gdx.graphics.g3d.Material(attrs);
                // A cull face value of 0 disables face culling, so the quad shows from both sides.
                material.set(com.badlogic.gdx.graphics.g3d.attributes.IntAttribute.createCullFace(0));
                material.set(new com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute(null));
                com.badlogic.gdx.graphics.g3d.utils.ModelBuilder builder = new com.badlogic.gdx.graphics.g3d.utils.ModelBuilder();
                builder.begin();
                com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder quad = builder.part("part", com.badlogic.gdx.graphics.GL20.GL_TRIANGLES, com.badlogic.gdx.graphics.VertexAttributes.Usage.Position | com.badlogic.gdx.graphics.VertexAttributes.Usage.TextureCoordinates, material);
                // Corners are at ±half the texture size. A 1024×768 texture gives x in [-512, 512]
                // and y in [-384, 384], with the normal along +Z.
                quad.rect(-halfW, -halfH, 0, halfW, -halfH, 0, halfW, halfH, 0, -halfW, halfH, 0, 0, 0, 1);
                com.badlogic.gdx.graphics.g3d.Model model = builder.end();
                layer.model = new com.badlogic.gdx.graphics.g3d.ModelInstance(model);
                layer.transform = new Matrix4();
                // The orientation tag chooses a rotation and/or mirror about Z. Normal, undefined
                // or unknown values leave the matrix as identity.
                switch (new ExifInterface(name + "/" + layer.filename).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        layer.transform.scale(-1.0F, 1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        layer.transform.rotate(0.0F, 0.0F, 1.0F, 180.0F);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        layer.transform.rotate(0.0F, 0.0F, 1.0F, 180.0F);
                        layer.transform.scale(-1.0F, 1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        layer.transform.rotate(0.0F, 0.0F, 1.0F, -90.0F);
                        layer.transform.scale(1.0F, -1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        layer.transform.rotate(0.0F, 0.0F, 1.0F, -90.0F);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        layer.transform.rotate(0.0F, 0.0F, 1.0F, 90.0F);
                        layer.transform.scale(1.0F, -1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        try {
                            layer.transform.rotate(0.0F, 0.0F, 1.0F, 90.0F);
                        } catch (Exception e) {
                        }
                        break;
                }
                // A scale of 0 means no scale was given, so one is fitted to the camera view.
                if (layer.scale == 0.0F) {
                    computeLayerScale(layer);
                }
                updateLayerTransform(layer);
            } catch (Exception e2) {
                ads.util.AppUtils2.logStackTrace(e2);
            }
        }
    }

    /**
     * Works in two modes. If the sensor has been silent for more than 2000 ms and disposed is
     * clear, both angles return toward 0 by 30*deltaTime degrees per call, snapping to 0 once the
     * remainder is smaller. Otherwise both angles chase their targets. Yaw 10 with deltaTime 0.016
     * steps by 0.48 to 9.52.
     */
    public final void updateTilt(float deltaTime) {
        if (System.currentTimeMillis() - tiltSensor.lastEventTime > 2000L && !disposed) {
            float speedStep = 30.0F * deltaTime;
            if (Math.abs(yawAngle) - speedStep > 0.0F) {
                rotateYaw((yawAngle > 0.0F ? -1.0F : 1.0F) * speedStep);
            } else {
                rotateYaw(-yawAngle);
            }
            targetYaw = yawAngle;
            if (Math.abs(pitchAngle) - speedStep > 0.0F) {
                rotatePitch((pitchAngle > 0.0F ? -1.0F : 1.0F) * speedStep);
            } else {
                rotatePitch(-pitchAngle);
            }
            targetPitch = pitchAngle;
            // The sensor's values are overwritten with the current angles so that when events
            // resume, the angles do not jump back to the stale reading.
            tiltSensor.tiltX = targetYaw;
            tiltSensor.tiltY = targetPitch;
            return;
        }
        // When disposed is set, the targets keep whatever updateSway assigned.
        if (!disposed) {
            targetYaw = tiltSensor.tiltX;
            targetPitch = tiltSensor.tiltY;
        }
        if (yawAngle != targetYaw) {
            float direction = targetYaw > yawAngle ? 1.0F : -1.0F;
            // The approach rate is 3000*deltaTime degrees. For yaw 0, target 20 and deltaTime
            // 0.016, delta = 48 and (0 + 48 - 20)*1 = 28 > 0, so the yaw snaps exactly to 20
            // rather than overshooting.
            float deltaYaw = direction * 100.0F * 30.0F * deltaTime;
            if ((yawAngle + deltaYaw - targetYaw) * direction > 0.0F) {
                rotateYaw(targetYaw - yawAngle);
            } else {
                rotateYaw(deltaYaw);
            }
        }
        if (pitchAngle != targetPitch) {
            float direction = targetPitch > pitchAngle ? 1.0F : -1.0F;
            float deltaPitch = 100.0F * direction * 30.0F * deltaTime;
            if ((pitchAngle + deltaPitch - targetPitch) * direction > 0.0F) {
                rotatePitch(targetPitch - pitchAngle);
            } else {
                rotatePitch(deltaPitch);
            }
        }
    }

    @Override
    public final void resume() {
        super.resume();
        if (tiltSensor != null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            tiltSensor.hasGravity = metrics.widthPixels > metrics.heightPixels;
            tiltSensor.register();
        }
    }

    /**
     * The matrix is built as translate × rotateZ × scale × orientation, so a vertex is first
     * oriented, then scaled, turned by snappedAngle and moved to (position.x, position.y, depth).
     * The call does nothing until loadLayerTextures has set the model.
     */
    public final synchronized void updateLayerTransform(ParallaxLayer layer) {
        if (layer.model != null) {
            Matrix4 transform = (Matrix4)layer.model.transform;
            transform.idt();
            transform.translate(layer.position.x, layer.position.y, layer.depth);
            transform.rotate(com.badlogic.gdx.math.Vector3.Z, layer.snappedAngle);
            transform.scale(layer.scale, layer.scale, 1.0F);
            transform.mul(layer.transform);
        }
    }

    /**
     * The border and blur quads go to z -22, scaled to twice the model size. The background goes
     * to z -12, scaled 3× in x/y when flipDepth is set. The foreground goes to z -10 with a 5°
     * tilt about X around a pivot. computeViewBounds must run first because every scale depends on
     * modelWidth and modelHeight.
     */
    public final void updateMatrices() {
        if (borderRenderable != null) {
            Matrix4 transform = (Matrix4)borderRenderable.transform;
            transform.idt();
            com.badlogic.gdx.math.Vector3 translation = new com.badlogic.gdx.math.Vector3(farOffset);
            translation.add(0.0F, 0.0F, -10.0F);
            transform.translate(translation.x, translation.y, translation.z);
            transform.translate(0.0F, 0.0F, 0.0F);
            transform.scale(modelWidth * 2.0F, modelHeight * 2.0F, 1.0F);
            transform.mul((Matrix4)wallpaperImage.v);
        }

        if (blurRenderable != null) {
            Matrix4 transform = (Matrix4)blurRenderable.transform;
            transform.idt();
            com.badlogic.gdx.math.Vector3 translation = new com.badlogic.gdx.math.Vector3(farOffset);
            translation.add(0.0F, 0.0F, -10.0F);
            transform.translate(translation.x, translation.y, translation.z);
            transform.translate(0.0F, 0.0F, 0.0F);
            transform.scale(modelWidth * 2.0F, modelHeight * 2.0F, 1.0F);
            transform.mul((Matrix4)wallpaperImage.v);
        }

        // The factor of 3 pairs with the [-1, 2] UV span from buildMeshGrid. With flipDepth false,
        // both factors would be 1.
        float flipDepthScale = flipDepth ? 3.0F : 1.0F;
        Matrix4 backMatrix = new Matrix4();
        backMatrix.translate(farOffset.x, farOffset.y, farOffset.z);
        backMatrix.translate(0.0F, 0.0F, 0.0F);
        backMatrix.scale(modelWidth * scaleFactor2 * flipDepthScale, modelHeight * scaleFactor2 * flipDepthScale, frontZ);
        backMatrix.mul((Matrix4)wallpaperImage.v);
        backgroundMatrix = backMatrix;

        Object xAxis = com.badlogic.gdx.math.Vector3.X;
        // The pivot starts at (0, 0.5, 0) and, after translation by nearOffset, ends at (0, 0.5,
        // -10).
        com.badlogic.gdx.math.Vector3 pivotPoint = new com.badlogic.gdx.math.Vector3(0.0F, 0.5F, 0.0F);

        Matrix4 temp1 = new Matrix4();
        temp1.translate(nearOffset.x, nearOffset.y, nearOffset.z);
        pivotPoint.mul(temp1);

        // Rotate the foreground around the pivot point
        Matrix4 frontMatrix = new Matrix4();
        // The translate-rotate-untranslate sequence turns the foreground about the pivot instead
        // of about the world origin.
        frontMatrix.translate(pivotPoint.x, pivotPoint.y, pivotPoint.z);
        frontMatrix.rotate(com.badlogic.gdx.math.Vector3.X, rotationSpeed);
        frontMatrix.translate(-pivotPoint.x, -pivotPoint.y, -pivotPoint.z);
        frontMatrix.translate(nearOffset.x, nearOffset.y, nearOffset.z);
        frontMatrix.translate(0.0F, 0.0F, 0.0F);
        frontMatrix.scale(modelWidth * frontScale * 1.0F, modelHeight * frontScale * 1.0F, backZ);
        frontMatrix.mul((Matrix4)wallpaperImage.v);
        foregroundMatrix = frontMatrix;
    }

    // Automatic sway: eases the target yaw from -30 to 30 and back
    public final void updateSway(float deltaTime) {
        // scaleFactor acts as the elapsed sway time in seconds. It resets to 0 whenever disposed
        // is clear, and the sway only advances while disposed is set.
        if (!disposed) {
            scaleFactor = 0.0F;
            return;
        }

        // The yaw rises over 0–1.8 s and falls over 1.8–3.6 s. At 2.7 s the ease input is (2.7 -
        // 1.8) / 1.8 = 0.5. Past 3.6 s the target stays at -30, because scaleFactor keeps growing
        // and is never wrapped.
        if (scaleFactor < 1.8F) {
            targetYaw = com.badlogic.gdx.math.MathUtils.lerp(-30.0F, 30.0F, ads.util.AdUtilsKt.easeInOut(scaleFactor / 1.8F));
        } else if (scaleFactor >= 1.8F && scaleFactor < 3.6F) {
            targetYaw = com.badlogic.gdx.math.MathUtils.lerp(30.0F, -30.0F, ads.util.AdUtilsKt.easeInOut((scaleFactor - 1.8F) / 1.8F));
        } else {
            targetYaw = -30.0F;
        }

        scaleFactor += deltaTime;
    }

    /**
     * The pose is reset to the base position before each orbit, so yawAngle and pitchAngle act as
     * absolute angles and repeated calls do not accumulate drift. The orbit applies yaw about Y
     * first, then pitch about X.
     */
    public final void applyCamera() {
        if (camera != null) {
            camera.position.set(cameraPosition);
            camera.lookAt(cameraTarget.x, cameraTarget.y, cameraTarget.z);
            camera.rotateAround(cameraTarget, com.badlogic.gdx.math.Vector3.Y, yawAngle);
            camera.rotateAround(cameraTarget, com.badlogic.gdx.math.Vector3.X, pitchAngle);
            camera.update();
        }
    }

    /**
     * Fits the layer quad to 80% of the visible area at twice the camera-to-layer distance. With
     * the camera at (0, 0, 60) and the layer at depth 0, d = 120, so maxHeight = 120. A 1080×1920
     * viewport gives maxWidth = 67.5. A 1024×768 quad yields min(0.0659, 0.156) * 0.8 ≈ 0.0527.
     */
    public final void computeLayerScale(ParallaxLayer layer) {
        com.badlogic.gdx.math.Vector3 center = new com.badlogic.gdx.math.Vector3(layer.position.x, layer.position.y, layer.depth);
        com.badlogic.gdx.math.collision.BoundingBox modelBBox = new com.badlogic.gdx.math.collision.BoundingBox();
        ((com.badlogic.gdx.graphics.g3d.Model)layer.model.model).calculateBoundingBox(modelBBox);
        double distance = camera.position.dst(center) * 2.0F;
        double maxHeight = Math.tan(fieldOfView * 0.5F * 0.017453292F) * distance;
        double maxWidth = camera.viewportWidth / camera.viewportHeight * maxHeight;
        com.badlogic.gdx.math.Vector3 modelSize = modelBBox.getDimensions(new com.badlogic.gdx.math.Vector3());
        float heightScale = (float)maxHeight / modelSize.y;
        float widthScale = (float)maxWidth / modelSize.x;
        layer.scale = Math.min(widthScale, heightScale) * 0.8F;
    }

    /**
     * Builds a quad from -1 to 1 whose UVs span 0..sceneWidth and 0..sceneHeight. It is used for
     * both the border texture and the blur output. The caller keeps the returned instance, and
     * dispose() releases its Model.
     */
    public final com.badlogic.gdx.graphics.g3d.ModelInstance buildBorderRenderable(com.badlogic.gdx.graphics.Texture texture) {
        com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute textureAttr = new com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute(com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute.Diffuse, texture);
        com.badlogic.gdx.graphics.g3d.Material material = new com.badlogic.gdx.graphics.g3d.Material();
        material.set(textureAttr);
        material.set(com.badlogic.gdx.graphics.g3d.attributes.IntAttribute.createCullFace(0));
        material.set(new com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute(null));
        com.badlogic.gdx.graphics.g3d.utils.ModelBuilder builder = new com.badlogic.gdx.graphics.g3d.utils.ModelBuilder();
        builder.begin();
        com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder quad = builder.part("part", com.badlogic.gdx.graphics.GL20.GL_TRIANGLES, com.badlogic.gdx.graphics.VertexAttributes.Usage.Position | com.badlogic.gdx.graphics.VertexAttributes.Usage.TextureCoordinates, material);
        quad.setUVRange(0.0F, 0.0F, sceneWidth, sceneHeight);
        quad.rect(-1.0F, -1.0F, 0, 1.0F, -1.0F, 0, 1.0F, 1.0F, 0, -1.0F, 1.0F, 0, 0, 0, 1);
        com.badlogic.gdx.graphics.g3d.Model model = builder.end();
        return new com.badlogic.gdx.graphics.g3d.ModelInstance(model);
    }

    /**
     * The order matters. wallpaperImage and viewport3 are needed by computeViewBounds and
     * updateMatrices, and computeViewBounds must set the model size before updateMatrices uses it.
     * The flags are set last, so an exception leaves firstFrame2 true and renderFrame retries the
     * whole method.
     */
    public final void loadAssets() {
        try {
            wallpaperImage = ads.util.AdUtilsKt.readExifOrientation(name + File.separator + "wallpaper.jpg");
            wallpaperTexture = (com.badlogic.gdx.graphics.Texture)assetManager.get("wallpaper.jpg", com.badlogic.gdx.graphics.Texture.class);
            wallpaperTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            wallpaperTexture.setWrap(com.badlogic.gdx.graphics.Texture.TextureWrap.MirroredRepeat, com.badlogic.gdx.graphics.Texture.TextureWrap.MirroredRepeat);
            viewport3 = new com.badlogic.gdx.graphics.g2d.TextureRegion(wallpaperTexture);
            // The vertical flip does not change the dimensions computeViewBounds reads, because
            // region width and height are reported as absolute values.
            viewport3.flip(false, true);
            depthTexture = (com.badlogic.gdx.graphics.Texture)assetManager.get(depthName, com.badlogic.gdx.graphics.Texture.class);
            depthTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            salienceTexture = (com.badlogic.gdx.graphics.Texture)assetManager.get(salienceName, com.badlogic.gdx.graphics.Texture.class);
            salienceTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            backgroundAlbedoTexture = (com.badlogic.gdx.graphics.Texture)assetManager.get(albedoBgName, com.badlogic.gdx.graphics.Texture.class);
            backgroundAlbedoTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            backgroundDepthTexture = (com.badlogic.gdx.graphics.Texture)assetManager.get(depthBgName, com.badlogic.gdx.graphics.Texture.class);
            backgroundDepthTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            // borderTexture is set only if the asset manager actually holds the border image.
            // Otherwise no border quad is built.
            if (assetManager.contains(borderBgName)) {
                borderTexture = (com.badlogic.gdx.graphics.Texture)assetManager.get(borderBgName, com.badlogic.gdx.graphics.Texture.class);
                borderTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            }
            // The border quad is built at most once, even if loadAssets runs again after a failed
            // attempt.
            if (borderTexture != null && borderRenderable == null) {
                borderRenderable = buildBorderRenderable(borderTexture);
            }
            backgroundMesh = buildMeshGrid(flipDepth);
            foregroundMesh = buildMeshGrid(false);
            computeViewBounds();
            updateMatrices();
            loadLayerTextures();
            firstFrame2 = false;
            ready = true;
            imageState.ready = false;
        } catch (Exception e) {
            ads.util.AppUtils2.logStackTrace(e);
        }
    }

    /**
     * Fits the image to the visible area at the far layer. The half-height equals the distance,
     * for example 72 at the base pose. The width comes from the image aspect, and if it falls
     * short of the half-width, both extents grow until it matches. A 3000×4000 image on a
     * 1920×1080 screen gives halfWidth 128 and modelWidth 54, so scaling by about 2.37 yields
     * modelWidth 128 and modelHeight ≈ 170.7.
     */
    public final void computeViewBounds() {
        int orientation = wallpaperImage.u;
        // EXIF orientations 5..8 swap width and height
        boolean rotated = (orientation == 5 || orientation == 6 || orientation == 7 || orientation == 8);
        float imageAspect = rotated
                ? (float) viewport3.getRegionHeight() / viewport3.getRegionWidth()
                : (float) viewport3.getRegionWidth() / viewport3.getRegionHeight();
        double distance = camera.position.dst(farOffset);
        double halfHeight = Math.tan(fieldOfView * 0.5F * 0.017453292F) * distance;
        double halfWidth = camera.viewportWidth / camera.viewportHeight * halfHeight;
        modelHeight = (float)halfHeight;
        modelHeight *= 1.0F;
        modelWidth = imageAspect * modelHeight;
        // A wide enough image keeps the height fit and overflows horizontally. A 4000×3000 image
        // on 1080×1920 gives modelWidth 96, which exceeds 40.5, so nothing is rescaled.
        if ((double)modelWidth < halfWidth) {
            float scale = (float)(halfWidth / (double)modelWidth);
            modelHeight *= scale;
            modelWidth *= scale;
        }
    }
}
