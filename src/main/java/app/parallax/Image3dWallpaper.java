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

/**
 * Parallax wallpaper that draws a depth-displaced foreground grid over an inpainted, blurred
 * background grid. The camera yaws and pitches (each clamped to ±30) from device tilt, or eases
 * back to centre when tilt is idle.
 */
public final class Image3dWallpaper extends SceneAppListener {

    public static final h3.Vector3 MAX_TILT = new h3.Vector3(15.0F, 15.0F, 0.0F);
    public static final h3.Vector3 SMALL_TILT = new h3.Vector3(5.0F, 5.0F, 0.0F);
    public static final h3.Vector3 CAMERA_POSITION = new h3.Vector3(0.0F, 0.0F, 60.0F);
    public static final h3.Vector3 ORIGIN = new h3.Vector3(0.0F, 0.0F, 0.0F);
    public static final h3.Vector3 NEAR_OFFSET = new h3.Vector3(0.0F, 0.0F, -10.0F);
    public static final h3.Vector3 FAR_OFFSET = new h3.Vector3(0.0F, 0.0F, -12.0F);
    public static final h3.Vector3 MAX_ROTATION = new h3.Vector3(45.0F, 45.0F, 10.0F);
    public static final h3.Vector3 ROTATION_LIMIT = new h3.Vector3(45.0F, 45.0F, 10.0F);

    public final h3.Vector3 maxTilt = new h3.Vector3(MAX_TILT);
    public final h3.Vector3 smallTilt = new h3.Vector3(SMALL_TILT);
    public final h3.Vector3 cameraPosition = new h3.Vector3(CAMERA_POSITION);
    public final h3.Vector3 cameraTarget = new h3.Vector3(ORIGIN);
    public final h3.Vector3 nearOffset = new h3.Vector3(NEAR_OFFSET);
    public final h3.Vector3 farOffset = new h3.Vector3(FAR_OFFSET);

    public final float fieldOfView = 90.0F;
    public float yawAngle;
    public float pitchAngle;
    public float targetYaw;
    public float targetPitch;
    public final float frontScale = 1.0F;
    public final float scaleFactor2 = 1.0F;
    public final float backZ = MAX_ROTATION.z;
    public final float frontZ = ROTATION_LIMIT.z;
    public final float rotationSpeed = 5.0F;

    public app.render2.DeviceTiltSensor tiltSensor;

    public com.unity3d.scar.adapter.common.a_2 wallpaperImage;

    public app.helpers.Texture wallpaperTexture;
    public app.helpers.Texture depthTexture;
    public app.helpers.Texture salienceTexture;
    public app.helpers.Texture borderTexture;
    public app.helpers.Texture backgroundDepthTexture;
    public app.helpers.Texture backgroundAlbedoTexture;

    public app.helpers.PerspectiveCamera camera;
    public w2.RenderBatch renderContext;
    public ads.util2.ScreenViewport viewport3;
    public float screenWidth;
    public float screenHeight;
    public boolean firstFrame2;
    public app.render.RenderSession borderRenderable;
    public app.render.RenderSession blurRenderable;

    public app.helpers.Mesh backgroundMesh;
    public app.helpers.Mesh foregroundMesh;

    public f3.ShaderProgram backgroundShader;
    public f3.ShaderProgram foregroundShader;

    public Matrix4 backgroundMatrix;
    public Matrix4 foregroundMatrix;
    public app.render2.GestureState imageState;
    public app.render2.BlurEffect blurEffect;

    public f3.FrameBuffer inpaintedFrame;
    public final boolean flipDepth = true;
    public float depthOffsetX;
    public float depthOffsetY;
    public float sceneWidth;
    public float sceneHeight;
    public boolean inpaintDone;
    public final ArrayList<ParallaxLayer> layers = new ArrayList<>();
    public boolean ready;
    public float modelWidth;
    public float modelHeight;
    public String depthName;
    public String salienceName;
    public String albedoBgName;
    public String depthBgName;
    public String borderBgName;
    public final app.wallpaper3.ConfigFile assetConfig;

    /**
     * Asset names and config.json are resolved under rootDir.
     */
    public Image3dWallpaper(String rootDir, Context context) {
        super(rootDir, context);
        this.assetConfig = ads.util.AdConfigUtils.loadConfig(new File(rootDir, "config.json"));
    }

    /**
     * Maps value in [0, max] linearly onto [min, range], so "range" is the upper bound and not a
     * width. Example: remapRange(0.5, 1, 0, 1) = 0.5 and remapRange(1, 1, -1, 2) = 2.
     */
    public static float remapRange(float value, float max, float min, float range) {
        return (range - min) * (value - 0.0F) / (max - 0.0F) + min;
    }

    /**
     * Needs loadAssets to have run first, since it reads wallpaperTexture, backgroundAlbedoTexture
     * and salienceTexture. The result ends in inpaintedFrame.
     */
    public final void buildInpaintedBackground() {
        // Runs at most once; later calls keep the existing inpaintedFrame.
        if (inpaintDone) return;

        int width = wallpaperTexture.data.getWidth();
        int height = wallpaperTexture.data.getHeight();
        // Both targets match the wallpaper's pixel size, so every pass samples one texel per
        // pixel.
        f3.FrameBuffer ping = new f3.FrameBuffer(width, height, false);
        f3.FrameBuffer pong = new f3.FrameBuffer(width, height, false);
        ads.util2.Batch batch = new ads.util2.Batch(null);
        // The projection spans 0..width by 0..height, so the draw sizes below are in pixels.
        batch.projectionMatrix.o(0.0F, 0.0F + (float)width, 0.0F, 0.0F + (float)height, 0.0F, 1.0F);
        f3.ShaderProgram inpaintShader = ads.util.NetUtils.createShaderProgram("img3d_bkg_inpaint");
        f3.ShaderProgram maskedBlurShader = ads.util.NetUtils.createShaderProgram("img3d_bkg_inpaint_blur");

        ping.begin();
        batch.setShader(inpaintShader);
        batch.begin();
        backgroundAlbedoTexture.bindTo(1);
        inpaintShader.setTextureUnit(1, "u_InpaintedTexture");
        salienceTexture.bindTo(2);
        inpaintShader.setTextureUnit(2, "u_MaskTexture");
        // Reset to unit 0 so the texture drawn by the batch lands on unit 0, leaving units 1 and 2
        // to the extra samplers.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        batch.draw(wallpaperTexture, (float)width, (float)height, width, height, true);
        batch.end();
        ping.end();

        // Ping-pong masked blur passes
        for (int i = 0; i < 10; i++) {
            // Each iteration runs two passes, ping to pong and back to ping, so 10 iterations give
            // 20 masked blur passes and the last one always writes ping.
            pong.begin();
            batch.setShader(maskedBlurShader);
            salienceTexture.bindTo(1);
            maskedBlurShader.setTextureUnit(1, "u_MaskTexture");
            maskedBlurShader.setVec2((float)width, (float)height, "u_resolution");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            batch.draw((app.helpers.Texture)ping.getTexture(), (float)width, (float)height, width, height, false);
            batch.end();
            pong.end();

            ping.begin();
            batch.setShader(maskedBlurShader);
            salienceTexture.bindTo(1);
            maskedBlurShader.setTextureUnit(1, "u_MaskTexture");
            maskedBlurShader.setVec2((float)width, (float)height, "u_resolution");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            batch.draw((app.helpers.Texture)pong.getTexture(), (float)width, (float)height, width, height, false);
            batch.end();
            ping.end();
        }

        batch.release();
        inpaintShader.dispose();
        pong.dispose();
        // ping holds the final pass and is kept; dispose() releases it through inpaintedFrame.
        // pong is no longer needed.
        inpaintedFrame = ping;
        ((app.helpers.Texture)inpaintedFrame.getTexture()).setWrap(1, 1);
        inpaintDone = true;
    }

    /**
     * Requires buildInpaintedBackground to have run, since it reads inpaintedFrame.
     */
    public final void buildBlurredDepth() {
        app.helpers.Texture source = (app.helpers.Texture)inpaintedFrame.getTexture();
        // Blurring at 1/8 size keeps 20 passes cheap. Example: a 2048x1536 source blurs in 256x192
        // buffers.
        int scale = 8;
        int scaledWidth = source.data.getWidth() / scale;
        int scaledHeight = source.data.getHeight() / scale;
        app.render2.BlurEffect blur = new app.render2.BlurEffect(0);
        try {
            blur.viewWidth = scaledWidth;
            blur.viewHeight = scaledHeight;
            blur.passCount = 20;
            blur.bufferA = new f3.FrameBuffer(scaledWidth, scaledHeight, false);
            blur.bufferB = new f3.FrameBuffer(scaledWidth, scaledHeight, false);
            f3.ShaderProgram blurShader = ads.util.NetUtils.createShaderProgram("blur");
            blur.blurShader = blurShader;
            blurShader.bind();
            blurShader.setVec2(0.0F, 0.0F, "dir");
            blurShader.setVec2((float)scaledWidth, (float)scaledHeight, "resolution");
            blurShader.setFloat("radius", 1.0F);
            blur.renderer = new ads.util2.Batch(null);
            blur.ready = true;
        } catch (Exception e) {
            // A failed setup is logged and leaves blur.ready false.
            ads.util.AppUtils2.logStackTrace(e);
            blur.ready = false;
        }

        blurEffect = blur;
        blur.inputTexture = source;
        blur.render();
        ((app.helpers.Texture)blurEffect.bufferA.getTexture()).setWrap(2, 2);
        blurRenderable = buildBorderRenderable((app.helpers.Texture)blurEffect.bufferA.getTexture());
        Matrix4 transform = (Matrix4)blurRenderable.transform;
        transform.c();
        h3.Vector3 translation = new h3.Vector3(farOffset);
        translation.add(0.0F, 0.0F, -10.0F);
        transform.p(translation.x, translation.y, translation.z);
        transform.p(0.0F, 0.0F, 0.0F);
        // updateMatrices gives this same transform a factor of 2.0 instead of 1.4, so whichever of
        // the two runs last decides its size.
        transform.k(modelWidth * 1.4F, modelHeight * 1.4F, 1.0F);
        transform.f((Matrix4)wallpaperImage.v);
    }

    /**
     * Draws the background first, then the foreground. A null mesh or a missing inpaintedFrame
     * skips that layer.
     */
    public final void renderLayers() {
        try {
            if (backgroundMesh != null && inpaintedFrame != null) {
                renderContext.begin(camera);
                GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                // LEQUAL lets the background pass even where its depth equals what is already in
                // the buffer.
                GLES20.glDepthFunc(GLES20.GL_LEQUAL);
                renderContext.context.setBlending(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA, true);
                backgroundShader.bind();
                backgroundShader.setMatrix("u_projTrans", camera.combined);
                backgroundShader.setMatrix("u_modelMatrix", backgroundMatrix);
                ((app.helpers.Texture)inpaintedFrame.getTexture()).bindTo(0);
                backgroundShader.setTextureUnit(0, "u_AlbedoTexture");
                backgroundDepthTexture.bindTo(1);
                backgroundShader.setTextureUnit(1, "u_DepthTexture");
                backgroundAlbedoTexture.bindTo(2);
                backgroundShader.setTextureUnit(2, "u_InpaintedTexture");
                salienceTexture.bindTo(3);
                backgroundShader.setTextureUnit(3, "u_MaskTexture");
                backgroundMesh.render(backgroundShader, GLES20.GL_TRIANGLES);
                renderContext.end();
                // Restores unit 0 as active, so the plain bind() of the foreground pass goes to
                // unit 0.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }

            if (foregroundMesh != null) {
                renderContext.begin(camera);
                GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                // ALWAYS makes the foreground draw over the background regardless of depth.
                GLES20.glDepthFunc(GLES20.GL_ALWAYS);
                renderContext.context.setBlending(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA, true);
                foregroundShader.bind();
                foregroundShader.setMatrix("u_projTrans", camera.combined);
                foregroundShader.setMatrix("u_modelMatrix", foregroundMatrix);
                // bind() without a unit relies on unit 0 being active. The reset after the
                // background pass guarantees that.
                wallpaperTexture.bind();
                foregroundShader.setTextureUnit(0, "u_AlbedoTexture");
                depthTexture.bindTo(1);
                foregroundShader.setTextureUnit(1, "u_DepthTexture");
                salienceTexture.bindTo(2);
                foregroundShader.setTextureUnit(2, "u_MaskTexture");
                foregroundShader.setFloat("u_DepthMapOnly", 0.0F);
                foregroundMesh.render(foregroundShader, GLES20.GL_TRIANGLES);
                renderContext.end();
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPointerMoved(float x, float y, float deltaX, float deltaY, int pointerId, int button) {
    }

    /**
     * The camera is rebuilt for the new size before the viewport takes it. The tilt sensor's
     * hasGravity flag follows landscape versus portrait.
     */
    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        screenWidth = (float)width;
        screenHeight = (float)height;
        updateCamera(screenWidth, screenHeight);
        p3.CameraState cameraState = viewport;
        cameraState.camera = camera;
        cameraState.worldWidth = screenWidth;
        cameraState.worldHeight = screenHeight;
        cameraState.update(width, height, false);
        viewport.apply(false);
        app.render2.DeviceTiltSensor sensor = tiltSensor;
        if (sensor != null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // True only when the system display is wider than tall.
            sensor.hasGravity = metrics.widthPixels > metrics.heightPixels;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) { }

    /**
     * Queues all textures and sets up the camera, shaders and tilt sensor. No texture is usable
     * until renderFrame sees assetManager.update() return true.
     */
    @Override
    public final void create() {
        super.create();
        com.badlogic.gdx.backends.android.a_2 graphics = ads.util.AppContext.graphics;
        screenWidth = graphics.u;
        screenHeight = graphics.v;
        renderContext = new w2.RenderBatch(null, null);

        updateCamera(screenWidth, screenHeight);
        viewport.camera = camera;
        foregroundShader = ads.util.NetUtils.createShaderProgram("image3d_foreground");
        backgroundShader = ads.util.NetUtils.createShaderProgram("image3d_background");
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        sceneWidth = 1.0F;
        sceneHeight = 1.0F;
        depthOffsetX = 1.0F;
        depthOffsetY = 1.0F;
        imageState = new app.render2.GestureState();
        new i3.BoundingBox();
        new i3.BoundingBox();
        new i3.BoundingBox();
        new i3.BoundingBox();
        new i3.BoundingBox();
        new i3.BoundingBox();
        new i3.BoundingBox();
        Object xAxis = h3.Vector3.X_AXIS;
        Object xAxis2 = h3.Vector3.X_AXIS;
        Object xAxis3 = h3.Vector3.X_AXIS;
        new h3.Quaternion(h3.Vector3.Z_AXIS);
        new SparseArray();
        new SparseArray();
        new app.render2.GestureController(imageState);
        firstFrame2 = true;
        r2.TextureParameters params = new r2.TextureParameters();
        params.minFilter = 2;
        params.magFilter = 2;
        params.wrapU = 2;
        // Each name resolves to .jpg when that file exists, otherwise to .png.
        depthName = findImageName("depth");
        salienceName = findImageName("salience");
        depthBgName = findImageName("depthbg");
        albedoBgName = findImageName("albedobg");
        borderBgName = findImageName("borderbg");
        // These are only queued here. loadAssets reads them after loading completes.
        assetManager.load(app.helpers.Texture.class, "wallpaper.jpg");
        assetManager.loadWith(depthName, app.helpers.Texture.class, params);
        assetManager.loadWith(salienceName, app.helpers.Texture.class, params);
        assetManager.loadWith(depthBgName, app.helpers.Texture.class, params);
        assetManager.load(app.helpers.Texture.class, albedoBgName);
        assetManager.load(app.helpers.Texture.class, borderBgName);
        setTransitionMesh(camera);
        float yaw = smallTilt.x;
        float pitch = maxTilt.x;
        Context ctx = context;
        tiltSensor = new app.render2.DeviceTiltSensor(ctx);
        tiltSensor.register();
    }

    /**
     * Loading frames and drawing frames are split by firstFrame2.
     */
    @Override
    public final synchronized void renderFrame() {
        if (firstFrame2) {
            ads.util.FileUtils.clearScreen();
            if (assetManager.update()) {
                // The order is required: loadAssets provides the textures the inpaint pass reads,
                // and the blur pass reads inpaintedFrame. loadAssets clears firstFrame2, so the
                // frame that finishes loading also draws.
                loadAssets();
                buildInpaintedBackground();
                buildBlurredDepth();
            }
        }

        if (!firstFrame2) {
            ads.util.FileUtils.clearScreen();
            viewport.apply(false);
            if (ready) {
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
            ((w2.GpuModel)borderRenderable.owner).dispose();
        }
        if (blurRenderable != null) {
            ((w2.GpuModel)blurRenderable.owner).dispose();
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
     * Accumulates, then clamps to ±30. Example: 25 + 10 becomes 30. Does nothing before the camera
     * exists.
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
     * The .png name is returned without checking that the file exists.
     */
    public final String findImageName(String baseName) {
        String jpgName = baseName + ".jpg";
        return new File(name + File.separator + jpgName).exists() ? jpgName : baseName + ".png";
    }

    /**
     * Reuses the existing camera and resets it to the base pose, dropping any yaw and pitch until
     * applyCamera runs.
     */
    public final void updateCamera(float width, float height) {
        if (camera == null) {
            camera = new app.helpers.PerspectiveCamera();
        }
        camera.fieldOfView = fieldOfView;
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.position.copyFrom(cameraPosition);
        camera.lookAt(cameraTarget.x, cameraTarget.y, cameraTarget.z);
        // The camera sits at z = 60 and the planes at z = -10 to -22, which stays well inside
        // 1..1000.
        camera.near = 1.0F;
        camera.far = 1000.0F;
        camera.update();
    }

    // 129 x 129 vertex grid over [-1, 1], two triangles per cell
    public final app.helpers.Mesh buildMeshGrid(boolean withBorder) {
        e3.MeshBuilder builder = new e3.MeshBuilder();
        app.helpers.VertexAttribute[] attributes = {
            new app.helpers.VertexAttribute("a_v3Position", 1, 3, GLES20.GL_FLOAT, false, 0),
            new app.helpers.VertexAttribute("a_v2UV", 16, 2, GLES20.GL_FLOAT, false, 0)
        };
        app.helpers.VertexAttributes attrs = new app.helpers.VertexAttributes(attributes);
        builder.begin(GLES20.GL_TRIANGLES, attrs);
        float y = 1.0F;
        for (int row = 0; row < 129; row++) {
            float x = -1.0F;
            for (int col = 0; col < 129; col++) {
                float tu = remapRange((x + 1.0F) * 0.5F, 1.0F, 0.0F, sceneWidth);
                float tv = remapRange((-y + 1.0F) * 0.5F, 1.0F, 0.0F, sceneHeight);
                // With a border, UVs widen by depthOffset on each side. With all values at 1, [0,
                // 1] becomes [-1, 2], which is three image widths.
                if (withBorder) {
                    tu = remapRange(tu, sceneWidth, 0.0F - depthOffsetX, depthOffsetX + sceneWidth);
                    tv = remapRange(tv, sceneHeight, 0.0F - depthOffsetY, depthOffsetY + sceneHeight);
                }
                e3.VertexBuilder vb = new e3.VertexBuilder();
                vb.position.set(x, y, 0.0F);
                vb.hasPosition = true;
                vb.uv.x = tu;
                vb.uv.y = tv;
                vb.hasUv = true;
                builder.addVertex(vb);
                // The step is 1/64, so 128 steps cover -1..1 exactly.
                x += 0.015625F;
            }
            y -= 0.015625F;
        }
        // 128 x 128 cells x 6 indices = 98304.
        builder.indices.ensureCapacity(98304);
        for (int row = 0; row < 128; row++) {
            for (int col = 0; col < 128; col++) {
                // The highest index is 129 x 129 - 1 = 16640, which fits in a short. base + 130 is
                // the diagonal corner one row down.
                int base = row * 129 + col;
                short a = (short)base;
                short b = (short)(base + 130);
                builder.indices.ensureCapacity(6);
                builder.indices.add(a);
                builder.indices.add(b);
                builder.indices.add((short)(base + 1));
                builder.indices.add(a);
                builder.indices.add((short)(base + 129));
                builder.indices.add(b);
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
     * A failure on one layer is logged and skipped, so the remaining layers still load.
     */
    public final void loadLayerTextures() {
        for (ParallaxLayer layer : layers) {
            try {
                layer.texture = (app.helpers.Texture)assetManager.get(layer.filename, app.helpers.Texture.class);
                layer.texture.setFilter(2, 2);
                float halfW = (float)layer.texture.data.getWidth() / 2.0F;
                float halfH = (float)layer.texture.data.getHeight() / 2.0F;
                w2.ModelModifier[] attrs = {new x2.TextureAttribute(x2.TextureAttribute.DIFFUSE, layer.texture)};
                w2.MaterialGroup material = new w2.MaterialGroup(attrs);
                material.add(x2.CullFaceAttribute.create());
                material.add(new x2.AlphaAttribute(null));
                app.bridge.MultiSdkManager builder = new app.bridge.MultiSdkManager();
                builder.begin2();
                e3.MeshBuilder quad = builder.addNode(material);
                // The quad is centred on the origin and sized in texture pixels. computeLayerScale
                // fits it to the view.
                quad.rect(-halfW, -halfH, halfW, -halfH, halfW, halfH, -halfW, halfH);
                w2.GpuModel model = builder.end2();
                layer.model = new app.render.RenderSession(model);
                layer.transform = new Matrix4();
                // layer.transform absorbs the file's EXIF orientation. An unknown or missing tag
                // leaves it as identity.
                switch (new ExifInterface(name + "/" + layer.filename).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        layer.transform.k(1.0F, -1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        layer.transform.h(0.0F, 0.0F, 1.0F, 180.0F);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        layer.transform.h(0.0F, 0.0F, 1.0F, 180.0F);
                        layer.transform.k(1.0F, -1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        layer.transform.h(0.0F, 0.0F, 1.0F, -90.0F);
                        layer.transform.k(1.0F, -1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        layer.transform.h(0.0F, 0.0F, 1.0F, -90.0F);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        layer.transform.h(0.0F, 0.0F, 1.0F, 90.0F);
                        layer.transform.k(1.0F, -1.0F, 1.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        try {
                            layer.transform.h(0.0F, 0.0F, 1.0F, 90.0F);
                        } catch (Exception e) {
                        }
                        break;
                }
                // A scale of 0 means not yet set. Any non-zero scale supplied with the layer is
                // kept.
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
     * If no sensor event has arrived for over 2 s, both angles ease back toward 0. Otherwise they
     * chase the sensor's tilt.
     */
    public final void updateTilt(float deltaTime) {
        if (System.currentTimeMillis() - tiltSensor.lastEventTime > 2000L && !disposed) {
            // Return speed is 30 degrees per unit of deltaTime. Example: 0.016 gives 0.48 degrees
            // per call. The else branch lands exactly on 0 instead of overshooting it.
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
            // Writing the eased angles back means a later read of tiltX and tiltY starts from
            // them, not from a stale reading.
            tiltSensor.tiltX = targetYaw;
            tiltSensor.tiltY = targetPitch;
            return;
        }
        if (!disposed) {
            targetYaw = tiltSensor.tiltX;
            targetPitch = tiltSensor.tiltY;
        }
        if (yawAngle != targetYaw) {
            float direction = targetYaw > yawAngle ? 1.0F : -1.0F;
            // The chase step is 3000 x deltaTime. Example: 0.016 gives 48 degrees, larger than the
            // ±30 range, so the snap branch usually reaches the target in one call.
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

    /**
     * Orientation may have changed while paused, so hasGravity is recomputed before the sensor is
     * registered again.
     */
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
     * The arguments go in a fixed order: position with depth, snappedAngle about Z, scale, then
     * layer.transform. Reordering them changes the result.
     */
    public final synchronized void updateLayerTransform(ParallaxLayer layer) {
        if (layer.model != null) {
            Matrix4 transform = (Matrix4)layer.model.transform;
            transform.c();
            transform.p(layer.position.x, layer.position.y, layer.depth);
            transform.j(h3.Vector3.Z_AXIS, layer.snappedAngle);
            transform.k(layer.scale, layer.scale, 1.0F);
            transform.f(layer.transform);
        }
    }

    /**
     * Rebuilds the border, blur, background and foreground matrices from modelWidth and
     * modelHeight, so computeViewBounds must run first.
     */
    public final void updateMatrices() {
        if (borderRenderable != null) {
            Matrix4 transform = (Matrix4)borderRenderable.transform;
            transform.c();
            h3.Vector3 translation = new h3.Vector3(farOffset);
            translation.add(0.0F, 0.0F, -10.0F);
            transform.p(translation.x, translation.y, translation.z);
            transform.p(0.0F, 0.0F, 0.0F);
            transform.k(modelWidth * 2.0F, modelHeight * 2.0F, 1.0F);
            transform.f((Matrix4)wallpaperImage.v);
        }

        if (blurRenderable != null) {
            Matrix4 transform = (Matrix4)blurRenderable.transform;
            transform.c();
            h3.Vector3 translation = new h3.Vector3(farOffset);
            translation.add(0.0F, 0.0F, -10.0F);
            transform.p(translation.x, translation.y, translation.z);
            transform.p(0.0F, 0.0F, 0.0F);
            transform.k(modelWidth * 2.0F, modelHeight * 2.0F, 1.0F);
            transform.f((Matrix4)wallpaperImage.v);
        }

        // The background grid's UVs span three image widths when flipDepth is set. Tripling its
        // size keeps one image width per model width.
        float flipDepthScale = flipDepth ? 3.0F : 1.0F;
        Matrix4 backMatrix = new Matrix4();
        backMatrix.p(farOffset.x, farOffset.y, farOffset.z);
        backMatrix.p(0.0F, 0.0F, 0.0F);
        // frontZ and backZ both equal 10, so both grids get the same third component.
        backMatrix.k(modelWidth * scaleFactor2 * flipDepthScale, modelHeight * scaleFactor2 * flipDepthScale, frontZ);
        backMatrix.f((Matrix4)wallpaperImage.v);
        backgroundMatrix = backMatrix;

        Object xAxis = h3.Vector3.X_AXIS;
        h3.Vector3 pivotPoint = new h3.Vector3(0.0F, 0.5F, 0.0F);

        Matrix4 temp1 = new Matrix4();
        temp1.p(nearOffset.x, nearOffset.y, nearOffset.z);
        pivotPoint.mul(temp1);

        // Rotate the foreground around the pivot point
        Matrix4 frontMatrix = new Matrix4();
        frontMatrix.p(pivotPoint.x, pivotPoint.y, pivotPoint.z);
        // rotationSpeed is a constant 5, so this gives a fixed lean, not an animation.
        frontMatrix.j(h3.Vector3.X_AXIS, rotationSpeed);
        frontMatrix.p(-pivotPoint.x, -pivotPoint.y, -pivotPoint.z);
        frontMatrix.p(nearOffset.x, nearOffset.y, nearOffset.z);
        frontMatrix.p(0.0F, 0.0F, 0.0F);
        frontMatrix.k(modelWidth * frontScale * 1.0F, modelHeight * frontScale * 1.0F, backZ);
        frontMatrix.f((Matrix4)wallpaperImage.v);
        foregroundMatrix = frontMatrix;
    }

    // Automatic sway: eases the target yaw from -30 to 30 and back
    public final void updateSway(float deltaTime) {
        if (!disposed) {
            scaleFactor = 0.0F;
            return;
        }

        // Each half of the sway lasts 1.8 units: -30 to 30, then 30 to -30. After 3.6 units the
        // target holds at -30.
        if (scaleFactor < 1.8F) {
            targetYaw = h3.Interpolation.lerp(-30.0F, 30.0F, ads.util.AdUtilsKt.easeInOut(scaleFactor / 1.8F));
        } else if (scaleFactor >= 1.8F && scaleFactor < 3.6F) {
            targetYaw = h3.Interpolation.lerp(30.0F, -30.0F, ads.util.AdUtilsKt.easeInOut((scaleFactor - 1.8F) / 1.8F));
        } else {
            targetYaw = -30.0F;
        }

        scaleFactor += deltaTime;
    }

    /**
     * Starts from the base pose every time, so yaw and pitch never compound. Yaw about Y is
     * applied before pitch about X.
     */
    public final void applyCamera() {
        if (camera != null) {
            camera.position.copyFrom(cameraPosition);
            camera.lookAt(cameraTarget.x, cameraTarget.y, cameraTarget.z);
            camera.rotateAround(cameraTarget, h3.Vector3.Y_AXIS, yawAngle);
            camera.rotateAround(cameraTarget, h3.Vector3.X_AXIS, pitchAngle);
            camera.update();
        }
    }

    /**
     * Fits the layer to 80% of the view height or width at its distance, whichever is tighter.
     */
    public final void computeLayerScale(ParallaxLayer layer) {
        h3.Vector3 center = new h3.Vector3(layer.position.x, layer.position.y, layer.depth);
        i3.BoundingBox modelBBox = new i3.BoundingBox();
        ((w2.GpuModel)layer.model.owner).computeBounds(modelBBox);
        double distance = camera.position.distance(center) * 2.0F;
        // With a 90 degree field of view, tan(45°) = 1, so maxHeight equals twice the camera
        // distance. A layer 70 units away gets 140.
        double maxHeight = Math.tan(fieldOfView * 0.5F * 0.017453292F) * distance;
        double maxWidth = camera.viewportWidth / camera.viewportHeight * maxHeight;
        h3.Vector3 modelSize = modelBBox.size;
        float heightScale = (float)maxHeight / modelSize.y;
        float widthScale = (float)maxWidth / modelSize.x;
        layer.scale = Math.min(widthScale, heightScale) * 0.8F;
    }

    /**
     * The quad spans -1..1, so a scale factor of s makes it 2s wide. UVs run from 0 to sceneWidth
     * and sceneHeight.
     */
    public final app.render.RenderSession buildBorderRenderable(app.helpers.Texture texture) {
        x2.TextureAttribute textureAttr = new x2.TextureAttribute(x2.TextureAttribute.DIFFUSE, texture);
        w2.MaterialGroup material = new w2.MaterialGroup();
        material.add(textureAttr);
        material.add(x2.CullFaceAttribute.create());
        material.add(new x2.AlphaAttribute(null));
        app.bridge.MultiSdkManager builder = new app.bridge.MultiSdkManager();
        builder.begin2();
        e3.MeshBuilder quad = builder.addNode(material);
        quad.setUvRange(0.0F, 0.0F, sceneWidth, sceneHeight);
        quad.rect(-1.0F, -1.0F, 1.0F, -1.0F, 1.0F, 1.0F, -1.0F, 1.0F);
        w2.GpuModel model = builder.end2();
        return new app.render.RenderSession(model);
    }

    /**
     * Any failure is logged and leaves firstFrame2 true, so renderFrame runs the load again on the
     * next frame.
     */
    public final void loadAssets() {
        try {
            wallpaperImage = ads.util.AdUtilsKt.readExifOrientation(name + File.separator + "wallpaper.jpg");
            wallpaperTexture = (app.helpers.Texture)assetManager.get("wallpaper.jpg", app.helpers.Texture.class);
            wallpaperTexture.setFilter(2, 2);
            wallpaperTexture.setWrap(1, 1);
            viewport3 = new ads.util2.ScreenViewport(wallpaperTexture, 0);
            viewport3.flip(false, true);
            depthTexture = (app.helpers.Texture)assetManager.get(depthName, app.helpers.Texture.class);
            depthTexture.setFilter(2, 2);
            salienceTexture = (app.helpers.Texture)assetManager.get(salienceName, app.helpers.Texture.class);
            salienceTexture.setFilter(2, 2);
            backgroundAlbedoTexture = (app.helpers.Texture)assetManager.get(albedoBgName, app.helpers.Texture.class);
            backgroundAlbedoTexture.setFilter(2, 2);
            backgroundDepthTexture = (app.helpers.Texture)assetManager.get(depthBgName, app.helpers.Texture.class);
            backgroundDepthTexture.setFilter(2, 2);
            if (assetManager.contains(borderBgName)) {
                borderTexture = (app.helpers.Texture)assetManager.get(borderBgName, app.helpers.Texture.class);
                borderTexture.setFilter(2, 2);
            }
            if (borderTexture != null && borderRenderable == null) {
                borderRenderable = buildBorderRenderable(borderTexture);
            }
            backgroundMesh = buildMeshGrid(flipDepth);
            foregroundMesh = buildMeshGrid(false);
            computeViewBounds();
            updateMatrices();
            loadLayerTextures();
            // Clearing firstFrame2 ends loading. ready enables drawing in renderFrame.
            firstFrame2 = false;
            ready = true;
            imageState.ready = false;
        } catch (Exception e) {
            ads.util.AppUtils2.logStackTrace(e);
        }
    }

    /**
     * Sizes the planes to cover the view at the far plane's distance while keeping the image's
     * aspect ratio.
     */
    public final void computeViewBounds() {
        int orientation = wallpaperImage.u;
        // EXIF orientations 5..8 swap width and height
        boolean rotated = (orientation == 5 || orientation == 6 || orientation == 7 || orientation == 8);
        float imageAspect = rotated
                ? viewport3.regionHeight / viewport3.regionWidth
                : viewport3.regionWidth / viewport3.regionHeight;
        // The camera at z = 60 and farOffset at z = -12 give a distance of 72. tan(45°) = 1, so
        // halfHeight is 72.
        double distance = camera.position.distance(farOffset);
        double halfHeight = Math.tan(fieldOfView * 0.5F * 0.017453292F) * distance;
        double halfWidth = camera.viewportWidth / camera.viewportHeight * halfHeight;
        modelHeight = (float)halfHeight;
        modelHeight *= 1.0F;
        modelWidth = imageAspect * modelHeight;
        // If the image is narrower than the view, both sides grow by the same factor so the width
        // just covers it.
        if ((double)modelWidth < halfWidth) {
            float scale = (float)(halfWidth / (double)modelWidth);
            modelHeight *= scale;
            modelWidth *= scale;
        }
    }
}
