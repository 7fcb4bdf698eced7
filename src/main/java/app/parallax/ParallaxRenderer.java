/*
 * Renders a wallpaper-style parallax scene described by a JSON object, in one of two modes: flat
 * textured quads stacked by depth, or loaded 3D models under optional directional light. The
 * constructor parses the description into layers or model entries and picks a motion sensor;
 * create() queues their assets and sets up the camera. renderFrame() polls the asset manager until
 * loadLayerTextures() has built the meshes, then each frame eases the tilt offsets toward their
 * targets and draws. Sensor events, touch drags or an automatic sweep move the targets;
 * addOffsetX/addOffsetY clamp the offsets and updateCamera turns them into layer transforms or a
 * camera orbit.
 */
package app.parallax;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.exifinterface.media.ExifInterface;

import com.badlogic.gdx.math.Matrix4;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.IntAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.DirectionalLightsAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.backends.android.AndroidInput;
import app.bridge.MultiSdkManager;
import com.badlogic.gdx.utils.Array.ArrayIterator;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.math.collision.BoundingBox;
import app.wallpaper3.ConfigFile;
import app.render2.DepthmapEffect;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import ads.util2.AdsHelperUtils;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import app.layer.PathLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g3d.model.Animation;
import com.badlogic.gdx.graphics.g3d.model.MeshPart;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import ads.util.AdAnalyticsLogger;
import ads.util.AdConfigUtils;
import ads.util.AdUtilsKt;
import com.badlogic.gdx.Gdx;
import ads.util.AppUtils2;
import ads.util.FileUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * Acts as the render listener and also as the sensor listener it registers with the system
 * SensorManager, so tilt input and drawing share the offset and target fields below.
 */
public final class ParallaxRenderer extends SceneAppListener implements SensorEventListener {
    /**
     * Gesture listener for layer editing; attachInputProcessor wraps it in a GestureDetector the
     * first time it is needed.
     */
    public final ParallaxInputHandler inputHandler;
    /**
     * Flat-mode layers, sorted once by LayerDepthComparator after parsing. Index 0 gets special
     * treatment: cover scaling in loadLayerTextures, the reference plane in getBaseBounds and
     * repositioning in centerLayer.
     */
    public final ArrayList layers;
    /**
     * True only when the JSON "type" is exactly "parallax3d"; every later branch between models
     * and flat layers tests this flag.
     */
    public boolean parallax3d;
    /**
     * Model entries for 3D mode, one per name in config.model.filenames, filled with instances and
     * animation controllers in loadLayerTextures.
     */
    public final ArrayList models;
    /**
     * Light position and target are both needed before create() adds a directional light; if
     * either is missing the scene gets full white ambient light only.
     */
    public Vector3 lightPosition;
    public Vector3 lightTarget;
    /**
     * Limits for offsetX/targetX and offsetY/targetY in degrees; they also scale drag and sensor
     * input and set the range of the shader mapping in renderFrame.
     */
    public float maxRotationX;
    public float maxRotationY;
    /**
     * Divisors that turn sensor angle changes into target changes: a change of maxGyroX degrees
     * moves targetX by maxRotationX.
     */
    public float maxGyroX;
    public float maxGyroY;
    /**
     * Read from config.version; values above 1 switch updateCamera to per-layer sliding and set
     * depthUnit to 1.
     */
    public int version;
    public final ConfigFile configFile;
    /**
     * Sign applied to every configured depth. It starts at -1 and stays there unless
     * config.version is above 1, so an "oz" of 200 becomes z = -200 for older scenes and z = 200
     * for newer ones.
     */
    public int depthUnit;
    /**
     * Viewport around the perspective camera; resize() sets its world size so that about 1000 to
     * 1300 world units span the screen.
     */
    public ScreenViewport renderer;
    /**
     * Taken from the system display metrics, not from the resize arguments; both sensor branches
     * swap their two axes when it is set.
     */
    public boolean landscape;
    public int screenWidth;
    public int screenHeight;

    /**
     * Camera z position, already multiplied by depthUnit. The camera starts here and updateCamera
     * resets it here before orbiting.
     */
    public float cameraDepth;
    /**
     * Z of the point the camera looks at, also multiplied by depthUnit; in older scenes both
     * camera and steady layers rotate around (0, 0, cameraCor).
     */
    public float cameraCor;
    public float viewAngle;
    /**
     * Field of view after resize() has narrowed the configured angle for wide screens; the bounds
     * and scale calculations use this value.
     */
    public float fieldOfView;
    /**
     * Tilt targets remapped to [-limitX, limitX] and [-limitY, limitY] each frame and passed to
     * the displacement shader as displacement power.
     */
    public float clampedX;
    public float clampedY;
    /**
     * Multiplier for the per-layer slide used when version is above 1; the constructor sets it to
     * 5 whatever the config says.
     */
    public float parallaxScale;
    public float limitX;
    public float limitY;

    public ModelBatch batch;
    /**
     * Shader provider given to the ModelBatch; renderFrame asks it for the shader of each layer
     * that has a depth map so it can set that shader's uniforms.
     */
    public final DisplacementShaderProvider batchTransform;
    /**
     * Lighting environment for 3D mode; it stays null in flat mode, where layers are rendered
     * without an environment.
     */
    public Environment scene2;
    public GestureDetector inputProcessor;

    /**
     * Overlay textures and nodes for the selection frame and the resize, rotate and delete icons.
     * loadLayerTextures builds each node once and dispose() frees their meshes.
     */
    public Texture frameTexture;
    public Texture resizeTexture;
    public Texture rotateTexture;
    public Texture deleteTexture;

    public Node frameMesh;
    public Node resizeMesh;
    public Node rotateMesh;
    public Node deleteMesh;

    /**
     * Set elsewhere to request a reset; renderFrame consumes it once by clearing the input
     * processor and detaching overlay nodes from every layer.
     */
    public boolean reloadPending;
    public boolean inputLocked;
    public boolean layerDragged;

    /**
     * Untransformed bounds of the three icon nodes, filled when each icon node is built in
     * loadLayerTextures.
     */
    public final BoundingBox resizeIconBounds = new BoundingBox();
    public final BoundingBox rotateIconBounds = new BoundingBox();
    public final BoundingBox deleteIconBounds = new BoundingBox();
    /**
     * Reused by centerLayer so each call does not allocate a box.
     */
    public final BoundingBox selectionBounds = new BoundingBox();
    public Vector3 scratchVector1 = new Vector3();
    public final Vector3 scratchVector2 = new Vector3();
    public final Vector3 scratchVector3 = new Vector3();
    public final Plane rotationPivot = new Plane(Vector3.Z, 0);
    public boolean scaleActive, rotateActive;

    /**
     * Holds at key 0 the visible rectangle at the first layer's depth, computed once by
     * getBaseBounds; in this class it is cleared only in the constructor.
     */
    public final SparseArray boundsCache = new SparseArray();
    /**
     * Untransformed model bounds keyed by layer index, filled on demand by getLayerBounds; in this
     * class it is cleared only in the constructor.
     */
    public final SparseArray layerBoundsCache = new SparseArray();

    public float lastTouchX;
    public float lastTouchY;
    /**
     * Updated by drags, sensor input and easing; easeTowardTarget starts the drift back to centre
     * only after 2000 ms without an update.
     */
    public long lastTouchTime;
    /**
     * Sign applied to both offsets when building the pivot rotation in updateCamera;
     * updateAutoSway sets it to 1 or -1.
     */
    public float sensorDirection = 1.0f;

    /**
     * Offsets are the tilt currently applied to the scene in degrees; targets are where
     * easeTowardTarget moves them each frame.
     */
    public float offsetX;
    public float offsetY;
    public float targetX;
    public float targetY;

    /**
     * Selection state read by updateSelectionHighlight: index 0 is never shown as selected, and
     * selectionChanged asks for the frame to be re-attached.
     */
    public boolean selectionChanged;
    public boolean highlightShown;
    public int selectedIndex;

    /**
     * Set in create() and cleared at the end of loadLayerTextures; while it is set renderFrame
     * only clears the screen and polls loading.
     */
    public boolean layersDirty;
    public PerspectiveCamera camera;

    /**
     * The context supplies the sensor service; name is the scene folder, since config.json and the
     * EXIF data of the layer images are read from it.
     */
    public ParallaxRenderer(Context context, String name, JSONObject json) {
        super(name, context);
        this.limitX = 50.0f;
        this.limitY = 50.0f;
        this.parallaxScale = 5.0f;
        // Default when the config has no version, so such scenes behave like version 1.
        this.depthUnit = -1;
        this.batchTransform = new DisplacementShaderProvider();
        this.accelerationFilter = new float[3];
        this.lastAzimuth = 0.0;
        this.lastPitch = 0.0;
        this.inputHandler = new ParallaxInputHandler(this);
        // Loaded from config.json in the scene folder, independently of the json argument.
        this.configFile = AdConfigUtils.loadConfig(new File(name, "config.json"));

        // The lists are created inside the lock before the try block, so they exist even when
        // parsing fails part way.
        synchronized (this) {
            this.layers = new ArrayList();
            this.models = new ArrayList();
            this.layerBoundsCache.clear();
            this.boundsCache.clear();
            try {
                // getString throws when "type" is missing, which skips all remaining parsing
                // through the catch below.
                this.parallax3d = json.getString("type").equals("parallax3d");
                JSONObject configJson = json.getJSONObject("config");

                if (configJson.has("version")) {
                    this.version = configJson.getInt("version");
                    // Example: version 2 gives depthUnit 1, while version 1 keeps -1, so depths
                    // and camera values are mirrored along z for older scenes.
                    this.depthUnit = ((this.version > 1) ? 1 : -1);
                }
                if (this.parallax3d) {
                    if (configJson.has("model")) {
                        JSONObject modelJson = configJson.getJSONObject("model");
                        if (modelJson.has("filenames")) {
                            JSONArray filenamesArray = modelJson.getJSONArray("filenames");
                            // Only names are stored here; the models are queued in create() and
                            // instantiated in loadLayerTextures.
                            for (int i = 0; i < filenamesArray.length(); ++i) {
                                ParallaxModelEntry modelEntry = new ParallaxModelEntry();
                                modelEntry.name = filenamesArray.getString(i);
                                this.models.add(modelEntry);
                            }
                        }
                    }
                    if (configJson.has("light")) {
                        JSONObject lightObj = configJson.getJSONObject("light");
                        if (lightObj.has("pos")) {
                            JSONArray arr = lightObj.getJSONArray("pos");
                            // Arrays with fewer than three numbers are ignored, which leaves the
                            // vector null and falls back to ambient-only light.
                            if (arr.length() >= 3) {
                                this.lightPosition = new Vector3((float) arr.getDouble(0), (float) arr.getDouble(1), (float) arr.getDouble(2));
                            }
                        }
                        if (lightObj.has("target")) {
                            JSONArray arr = lightObj.getJSONArray("target");
                            if (arr.length() >= 3) {
                                this.lightTarget = new Vector3((float) arr.getDouble(0), (float) arr.getDouble(1), (float) arr.getDouble(2));
                            }
                        }
                    }
                } else { // 2D parallax
                    if (configJson.has("layers")) {
                        JSONArray layersArray = configJson.getJSONArray("layers");
                        for (int i = 0; i < layersArray.length(); ++i) {
                            JSONObject layerObj = layersArray.getJSONObject(i);
                            ParallaxLayer parallaxLayer = new ParallaxLayer();
                            // baseScale is an extra factor that only updateCamera applies;
                            // loadLayerTextures raises it to 1.1 for a steady first layer.
                            parallaxLayer.baseScale = 1.0f;
                            parallaxLayer.filename = layerObj.getString("filename");
                            parallaxLayer.depth = 0.0f;
                            if (layerObj.has("oz")) {
                                parallaxLayer.depth = (float) layerObj.getDouble("oz");
                            }
                            // A nonzero "steady" marks the layer as visible. Visible layers follow
                            // the pivot rotation in older scenes, and a visible first layer is
                            // scaled to cover the view.
                            parallaxLayer.visible = false;
                            if (layerObj.has("steady")) {
                                parallaxLayer.visible = (layerObj.getInt("steady") != 0);
                            }
                            // Scale defaults to 1; a configured scale of exactly 0 makes
                            // loadLayerTextures fit the layer to the view through
                            // computeLayerScale.
                            parallaxLayer.scale = 1.0f;
                            if (layerObj.has("scale")) {
                                parallaxLayer.scale = (float) layerObj.getDouble("scale");
                            }
                            parallaxLayer.angle = 0.0f;
                            // Both angles start from "rotation", but only snappedAngle is used
                            // when building transforms.
                            parallaxLayer.snappedAngle = 0.0f;
                            if (layerObj.has("rotation")) {
                                float angle = (float) layerObj.getDouble("rotation");
                                parallaxLayer.angle = angle;
                                parallaxLayer.snappedAngle = angle;
                            }
                            parallaxLayer.position = new Vector2();
                            if (layerObj.has("offset")) {
                                JSONArray offsetArr = layerObj.getJSONArray("offset");
                                // Offsets with fewer than two numbers leave the layer at (0, 0).
                                if (offsetArr.length() >= 2) {
                                    parallaxLayer.position.x = (float) offsetArr.getDouble(0);
                                    parallaxLayer.position.y = (float) offsetArr.getDouble(1);
                                }
                            }
                            if (layerObj.has("depthmapFilename")) {
                                // The depth map file name is kept in the layer's name; create()
                                // queues it as a second texture and loadLayerTextures binds it to
                                // the material.
                                parallaxLayer.name = layerObj.getString("depthmapFilename");
                            }
                            this.layers.add(parallaxLayer);
                        }
                        // Sorting settles the draw order and the indices used for selection, the
                        // bounds cache and the version-2 slide ratio.
                        Collections.sort(this.layers, new LayerDepthComparator(this));
                    }
                }

                if (configJson.has("camera")) {
                    JSONObject cameraObj = configJson.getJSONObject("camera");
                    // Any missing camera key throws and leaves the remaining camera fields at
                    // zero. Example: oz 1000 in a version-1 scene puts the camera at z = -1000.
                    this.cameraDepth = (float) cameraObj.getDouble("oz") * this.depthUnit;
                    this.cameraCor = (float) cameraObj.getDouble("cor") * this.depthUnit;
                    this.viewAngle = (float) cameraObj.getDouble("angleview");
                    this.maxRotationX = (float) cameraObj.getDouble("maxrotationangle_x");
                    this.maxRotationY = (float) cameraObj.getDouble("maxrotationangle_y");
                }
                if (configJson.has("gyro")) {
                    JSONObject gyroObj = configJson.getJSONObject("gyro");
                    this.maxGyroX = (float) gyroObj.getDouble("maxgyronangle_x");
                    this.maxGyroY = (float) gyroObj.getDouble("maxgyronangle_y");
                }

                // These values are set again here, so config keys cannot change them.
                this.limitX = 50.0f;
                this.limitY = 50.0f;
                this.parallaxScale = 5.0f;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Prefers the gyroscope (type 4) and falls back to the accelerometer (type 1); if the
        // device has neither, sensor stays null and onTouch drives the tilt instead.
        if (this.sensorManager.getDefaultSensor(4) != null) {
            this.sensor = this.sensorManager.getDefaultSensor(4);
        } else if (this.sensorManager.getDefaultSensor(1) != null) {
            this.sensor = this.sensorManager.getDefaultSensor(1);
        }
    }

    @Override
    public final void onPointerMoved(float x, float y, float deltaX, float deltaY, int pointer, int button) {
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        this.screenWidth = width;
        this.screenHeight = height;
        // Example: 1080x1920 gives aspect 0.5625, which is at most 1.3, so the world is 1000 tall
        // and 562 wide and the configured angle is kept.
        float aspect = (float) width / height;
        float angle = this.viewAngle;
        float worldHeight;
        float worldWidth;
        if (aspect <= 1.3f) {
            worldHeight = 1000.0f;
            worldWidth = 1000.0f * aspect;
        } else {
            // Wider than 1.3: the tangent of the half angle is divided by aspect/1.3 and the world
            // is fixed at 1300 wide. For 1920x1080 (aspect 1.78) and a 60 degree angle, tan 30 =
            // 0.577 becomes 0.422 and the angle becomes about 45.8 degrees, with a world height of
            // about 731.
            double halfFov = Math.tan(Math.toRadians(this.viewAngle / 2.0f));
            double adjustedHalfFov = halfFov / (aspect / 1.3f);
            angle = (float) Math.toDegrees(Math.atan(adjustedHalfFov) * 2.0);
            worldHeight = 1300.0f / aspect;
            worldWidth = 1300.0f;
        }

        if (this.transition != null) {
            this.transition.setDuration(angle);
        }

        ScreenViewport camera2d = this.renderer;
        camera2d.setWorldWidth((int) worldWidth);
        camera2d.setWorldHeight((int) worldHeight);
        // The false argument leaves the camera position alone, because the camera is positioned
        // around cameraDepth and cameraCor instead.
        camera2d.update(width, height, false);

        this.fieldOfView = angle;
        PerspectiveCamera cam = this.camera;
        cam.fieldOfView = this.fieldOfView;
        cam.viewportWidth = worldWidth;
        cam.viewportHeight = worldHeight;
        cam.update();

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Device orientation is read from the system display metrics rather than from width and
        // height.
        this.landscape = (metrics.widthPixels > metrics.heightPixels);
    }


    @Override
    public final void create() {
        super.create();
        this.screenWidth = Gdx.graphics.getWidth();
        this.screenHeight = Gdx.graphics.getHeight();
        if (this.parallax3d) {
            this.scene2 = new Environment();
            Vector3 lightPos = this.lightPosition;
            Vector3 lightTgt = this.lightTarget;
            // Without both light vectors the ambient light is full white; with them it drops to
            // half and a white directional light is added.
            if (lightPos == null || lightTgt == null) {
                this.scene2.set(new ColorAttribute(ColorAttribute.AmbientLight, 1.0f, 1.0f, 1.0f, 1f));
            } else {
                this.scene2.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.5f, 0.5f, 0.5f, 1f));
                com.badlogic.gdx.graphics.g3d.Attributes lightAttributes = this.scene2;
                // The x and y differences run from position to target while z runs from target to
                // position; the vector is normalized before use as the light's style.
                float dx = lightTgt.x - lightPos.x;
                float dy = lightTgt.y - lightPos.y;
                float dz = lightPos.z - lightTgt.z;
                PathLayer pathLayer = new PathLayer();
                ((Color) pathLayer.color).set(1.0f, 1.0f, 1.0f, 1.0f);
                pathLayer.style.set(dx, dy, dz);
                pathLayer.style.nor();
                // Reuses an existing directional-light attribute in the environment, or adds one,
                // before appending the light to its list.
                DirectionalLightsAttribute lightAttr = (DirectionalLightsAttribute) lightAttributes.get(DirectionalLightsAttribute.Type);
                if (lightAttr == null) {
                    lightAttr = new DirectionalLightsAttribute();
                    lightAttributes.set(lightAttr);
                }
                lightAttr.lights.add(pathLayer);
            }
        }
        // The batch uses batchTransform as its shader provider, which renderFrame later queries
        // for each layer's shader.
        this.batch = new ModelBatch(this.batchTransform, new AdsHelperUtils(5));
        this.camera = new PerspectiveCamera();
        this.renderer = new ScreenViewport(this.camera);
        synchronized (this) {
            // The camera starts at (0, 0, cameraDepth) looking at (0, 0, cameraCor); updateCamera
            // returns it to this pose before every orbit.
            this.camera.position.set(0.0f, 0.0f, this.cameraDepth);
            this.camera.lookAt(0.0f, 0.0f, this.cameraCor);
            PerspectiveCamera cam = this.camera;
            cam.near = 1.0f;
            // The wide depth range keeps layers placed far from the camera inside the frustum.
            cam.far = 100000.0f;
            cam.update();
            // Offsets and targets start at rest, so the first frames show the scene centred.
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            this.targetX = 0.0f;
            this.targetY = 0.0f;
            if (this.parallax3d) {
                Iterator it = this.models.iterator();
                while (it.hasNext()) {
                    ParallaxModelEntry entry = (ParallaxModelEntry) it.next();
                    Class<Model> modelClass = Model.class;
                    String modelName = entry.name;
                    // Only queues the models; loading happens over later frames through
                    // assetManager.update() in renderFrame.
                    this.assetManager.load(modelName, modelClass);
                }
            } else {
                Iterator it = this.layers.iterator();
                while (it.hasNext()) {
                    ParallaxLayer layer = (ParallaxLayer) it.next();
                    String filename = layer.filename;
                    Class<Texture> tex = Texture.class;
                    this.assetManager.load(filename, tex);
                    // A depth map is queued only when the layer named one, so layers without it
                    // never reach the isLoaded check in loadLayerTextures.
                    if (AdAnalyticsLogger.isNotEmpty(layer.name)) {
                        this.assetManager.load(layer.name, tex);
                    }
                }
                // Overlay textures are queued only in flat mode; loadLayerTextures builds the
                // selection frame and icon nodes from them.
                this.assetManager.load("textures/img_layerframe.png", Texture.class);
                this.assetManager.load("textures/ic_resizelayer.png", Texture.class);
                this.assetManager.load("textures/ic_rotatelayer.png", Texture.class);
                this.assetManager.load("textures/ic_deletelayer.png", Texture.class);
            }
            // Holds off drawing until every queued asset is loaded and the meshes exist.
            this.layersDirty = true;
        }

        if (this.sensor != null) {
            SensorManager sm = this.sensorManager;
            // Unregistering first keeps a repeated create() from leaving the listener registered
            // twice; rate 1 is the game update rate.
            sm.unregisterListener(this);
            sm.registerListener(this, this.sensor, 1);
        }
        this.setTransitionMesh(this.camera);
    }

    @Override
    public final synchronized void renderFrame() {
        if (this.layersDirty) {
            FileUtils.clearScreen();
            // update() returns true once every queued asset is loaded; loadLayerTextures then
            // clears layersDirty, so drawing starts in the same frame.
            if (this.assetManager.update()) {
                this.loadLayerTextures();
            }
        }

        if (!this.layersDirty) {
            this.renderer.apply(false);
            // touchScale is passed as the time step for the automatic sweep and the easing, which
            // must run before targets are mapped for the shader.
            this.updateAutoSway(this.touchScale);
            this.easeTowardTarget(this.touchScale);
            // Map the tilt targets from [-maxRotation, maxRotation] onto [-limit, limit]
            float negTx = -this.targetX;
            float maxX = this.maxRotationX;
            float minX = -maxX;
            float lim = this.limitX;
            float minLim = -lim;
            // Example: maxRotationX 10, limitX 50 and targetX -5 give negTx 5 and 100 * 15 / 20 -
            // 50 = 25. With maxRotationX at 0 the division gives NaN or infinity.
            this.clampedX = ((lim - minLim) * (negTx - minX) / (maxX - minX)) + minLim;
            float negTyMaxY = -this.targetY;
            float maxY = this.maxRotationY;
            float minY = -maxY;
            float limY = this.limitY;
            float minLimY = -limY;
            this.clampedY = ((limY - minLimY) * (negTyMaxY - minY) / (maxY - minY)) + minLimY;

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            // 16640 is the color buffer bit plus the depth buffer bit, so both are cleared each
            // frame.
            GLES20.glClear(16640);

            if (this.parallax3d) {
                // Each model's animation controller advances by the frame step before the instance
                // is drawn with the lighting environment.
                this.batch.begin(this.camera);
                Iterator it = this.models.iterator();
                while (it.hasNext()) {
                    ParallaxModelEntry modelEntry = (ParallaxModelEntry) it.next();
                    AnimationController loader = modelEntry.loader;
                    if (loader != null) {
                        loader.update(this.touchScale);
                    }
                    ModelInstance model = modelEntry.model;
                    if (model != null) {
                        this.batch.render(model, this.scene2);
                    }
                }
                this.batch.end();
            } else {
                // Runs once per request: the input processor is removed and overlay nodes are
                // taken off every layer before drawing.
                if (this.reloadPending) {
                    this.reloadPending = false;
                    Gdx.input.setInputProcessor(null);
                    Iterator it = this.layers.iterator();
                    while (it.hasNext()) {
                        ParallaxLayer layer = (ParallaxLayer) it.next();
                        this.detachLayerPasses(layer);
                    }
                }
                this.batch.begin(this.camera);
                Iterator it = this.layers.iterator();
                while (it.hasNext()) {
                    ParallaxLayer layer = (ParallaxLayer) it.next();
                    if (layer.model != null) {
                        // Only layers with a loaded depth map have maskTexture set; the shader
                        // comes from the provider by the layer's renderContext key, and uniforms
                        // are set only if it is a DisplacementEffect.
                        if (layer.maskTexture != null) {
                            Shader shaderContext = this.batch.getShaderProvider().getShader(layer.renderContext);
                            if (shaderContext instanceof DisplacementEffect) {
                                DisplacementEffect effect = (DisplacementEffect) shaderContext;
                                effect.begin(this.camera, this.batch.getRenderContext());
                                effect.set(effect.displacementPowerX, this.clampedX);
                                effect.set(effect.displacementPowerY, this.clampedY);
                                // The texel-size uniform gets layer.offset, which holds 1/width
                                // and 1/height of the layer texture; a negative location means the
                                // shader lacks that uniform and it is skipped.
                                int uniformLoc = effect.loc(effect.texelSize);
                                Vector2 offset = layer.offset;
                                if (uniformLoc >= 0) {
                                    ShaderProgram program = effect.program;
                                    float x = offset.x;
                                    float y = offset.y;
                                    // glUniform2f writes to the bound program, so the program is
                                    // bound just before it.
                                    program.bind();
                                    GLES20.glUniform2f(uniformLoc, x, y);
                                }
                                effect.end();
                            }
                        }
                        this.batch.render(layer.model);
                        // ModelBatch only queues the layer; drawing it now keeps its uniforms.
                        this.batch.flush();
                    }
                }
                this.batch.end();
            }
        }
    }

    @Override
    public final void dispose() {
        ModelBatch b = this.batch;
        if (b != null) {
            b.dispose();
        }
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            ParallaxLayer layer = (ParallaxLayer) it.next();
            if (layer.model != null) {
                ((Model) layer.model.model).dispose();
                layer.model = null;
            }
        }
        this.disposeOverlayMesh(this.frameMesh);
        this.disposeOverlayMesh(this.resizeMesh);
        this.disposeOverlayMesh(this.rotateMesh);
        this.disposeOverlayMesh(this.deleteMesh);
        // Clearing the nodes makes loadLayerTextures rebuild them if it runs again.
        this.frameMesh = null;
        this.resizeMesh = null;
        this.rotateMesh = null;
        this.deleteMesh = null;
        SensorManager sm = this.sensorManager;
        sm.unregisterListener(this);
        super.dispose();
    }

    @Override
    public final void onTouch(MotionEvent event) {
        if (this.sensor == null) {
            // Action 0 (down) and 5 (another pointer down) only record the start point; action 2
            // (move) turns the movement since the last event into an offset.
            if (event.getActionMasked() != 0 && event.getActionMasked() != 5) {
                if (event.getActionMasked() == 2) {
                    // Movement is measured as a fraction of the screen. Example: a 540 px drag to
                    // the right on a 1080 px wide screen with maxRotationX 10 gives dx 0.5 and
                    // adds -2.5 to offsetX.
                    float dx = (event.getX() - this.lastTouchX) / this.screenWidth;
                    float dy = (event.getY() - this.lastTouchY) / this.screenHeight;
                    this.addOffsetX(-dx * this.maxRotationX / 2.0f);
                    this.addOffsetY(-dy * this.maxRotationY / 2.0f);
                    // Targets follow the offset so easing does not pull it back, and the touch
                    // time delays the idle drift to centre by 2 s.
                    this.lastTouchTime = System.currentTimeMillis();
                    this.targetX = this.offsetX;
                    this.targetY = this.offsetY;
                    this.lastTouchX = event.getX();
                    this.lastTouchY = event.getY();
                }
            } else {
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
            }
        }
        super.onTouch(event);
    }

    /**
     * Fits a layer inside the visible area at its distance from the camera: visible height is 2 *
     * distance * tan(fov / 2) and width follows the viewport aspect. Example: distance 1000 and
     * fov 60 give height 1155, an aspect of 0.5625 gives width 650, and a 1000x800 quad gets
     * min(0.65, 1.44) * 0.8 = 0.52. Requires layer.model to be built, and measures with the raw
     * depth rather than depth * depthUnit.
     */
    public final void computeLayerScale(ParallaxLayer layer) {
        Vector2 pos = layer.position;
        Vector3 point = new Vector3(pos.x, pos.y, layer.depth);
        BoundingBox bounds = new BoundingBox();
        ((Model) layer.model.model).calculateBoundingBox(bounds);
        float dist = this.camera.position.dst(point);
        double distScaled = dist * 2.0f;
        double visH = Math.tan(this.fieldOfView * 0.5f * 0.017453292f) * distScaled;
        float visW = (float) (this.camera.viewportWidth / this.camera.viewportHeight * visH);
        float sizeX = bounds.getDimensions(new com.badlogic.gdx.math.Vector3()).x;
        float sizeY = bounds.getDimensions(new com.badlogic.gdx.math.Vector3()).y;
        float scale = Math.min(visW / sizeX, (float) visH / sizeY);
        layer.scale = scale * 0.8f;
    }

    /**
     * Each overlay node built in loadLayerTextures holds a single part, so freeing the mesh of
     * part 0 frees everything the node owns.
     */
    private void disposeOverlayMesh(Node node) {
        if (node != null) {
            ((NodePart) node.parts.get(0)).meshPart.mesh.dispose();
        }
    }

    /**
     * Overlay nodes are added to a layer instance's own node list to draw with it; removal matches
     * by identity, and a node that is absent is simply not found.
     */
    public final void detachLayerPasses(ParallaxLayer layer) {
        if (layer.model != null) {
            ((Array) layer.model.nodes).removeValue(this.frameMesh, true);
            ((Array) layer.model.nodes).removeValue(this.resizeMesh, true);
            ((Array) layer.model.nodes).removeValue(this.rotateMesh, true);
            ((Array) layer.model.nodes).removeValue(this.deleteMesh, true);
        }
    }

    /**
     * Turns loaded assets into renderable objects once layersDirty is set and the asset manager
     * reports everything loaded; it clears layersDirty even if some layers fail.
     */
    public final void loadLayerTextures() {
        ArrayList layersList = this.layers;
        Iterator it;
        ParallaxLayer layer;
        if (!this.parallax3d) {
            it = layersList.iterator();
            while (it.hasNext()) {
                layer = (ParallaxLayer) it.next();
                // Each layer has its own try block, so a missing texture is logged and only that
                // layer is left without a model.
                try {
                    layer.texture = (Texture) this.assetManager.get(layer.filename, Texture.class);
                    layer.texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
                    TextureRegion vp = new TextureRegion(layer.texture);

                    if (layer.visible) {
                        vp.setRegion(0.0f, 0.0f, 1.0f, 1.0f);
                    }

                    // The size of one texel, stored for the displacement shader's texel-size
                    // uniform in renderFrame.
                    float px = 1.0f / layer.texture.getTextureData().getWidth();
                    float py = 1.0f / layer.texture.getTextureData().getHeight();
                    layer.offset = new Vector2(px, py);

                    // The quad is sized in pixels of the texture region and centred on the origin;
                    // a 1024x768 image gives a quad from -512 to 512 by -384 to 384.
                    float halfW = vp.getRegionWidth() / 2.0f;
                    float halfH = vp.getRegionHeight() / 2.0f;
                    Attribute[] mods = new Attribute[]{new TextureAttribute(TextureAttribute.Diffuse, layer.texture)};
                    Material mat = new Material(mods);
                    // Cull face 0 turns off face culling, so rotated quads seen from behind still
                    // draw, and the blending attribute lets transparent pixels show the layers
                    // behind.
                    IntAttribute cull = IntAttribute.createCullFace(0);
                    BlendingAttribute alpha = new BlendingAttribute(null);
                    mat.set(cull);
                    mat.set(alpha);

                    // Binding the depth map and setting maskTexture is what makes renderFrame feed
                    // this layer's shader the displacement uniforms.
                    if (AdAnalyticsLogger.isNotEmpty(layer.name) && this.assetManager.isLoaded(layer.name)) {
                        layer.maskTexture = (Texture) this.assetManager.get(layer.name, Texture.class);
                        mat.set(new TextureAttribute(DepthmapEffect.DEPTHMAP_TEXTURE_ID, layer.maskTexture));
                    }

                    com.badlogic.gdx.graphics.g3d.utils.ModelBuilder mb = new com.badlogic.gdx.graphics.g3d.utils.ModelBuilder();
                    mb.begin();
                    MeshPartBuilder mp = mb.part("part", com.badlogic.gdx.graphics.GL20.GL_TRIANGLES, com.badlogic.gdx.graphics.VertexAttributes.Usage.Position | com.badlogic.gdx.graphics.VertexAttributes.Usage.TextureCoordinates, mat);
                    mp.setUVRange(vp);
                    // One rectangle with corners counter-clockwise from bottom left and normal +Z,
                    // mapped to the texture region set just before.
                    mp.rect(-halfW, -halfH, 0, halfW, -halfH, 0, halfW, halfH, 0, -halfW, halfH, 0, 0, 0, 1);
                    Model meshModel = mb.end();

                    layer.model = new ModelInstance(meshModel);
                    // The renderable is filled from the first node part of the new instance and
                    // serves as the key when renderFrame looks up this layer's shader.
                    layer.renderContext = new Renderable();

                    ModelInstance rm = layer.model;
                    Node firstRenderable = (Node) ((Array) rm.nodes).get(0);
                    NodePart rp = (NodePart) firstRenderable.parts.get(0);
                    rm.getRenderable(layer.renderContext, firstRenderable, rp);

                    // Extra matrix applied last in updateLayerTransform and updateCamera, so the
                    // image's EXIF orientation is corrected before scaling, rotation and
                    // placement.
                    layer.transform = new Matrix4();

                    try {
                        ExifInterface exif = new ExifInterface(this.name + "/" + layer.filename);
                        int orientation = exif.getAttributeInt("Orientation", 1);
                        // EXIF orientation values 2 to 8 map to a rotation about Z, a mirror or
                        // both; value 1, other values and files without readable metadata leave
                        // the matrix at identity.
                        switch (orientation) {
                            case 8:
                                layer.transform.rotate(0, 0, 1, 90);
                                break;
                            case 7:
                                layer.transform.rotate(0, 0, 1, 90);
                                layer.transform.scale(1, -1, 1);
                                break;
                            case 6:
                                layer.transform.rotate(0, 0, 1, -90);
                                break;
                            case 5:
                                layer.transform.rotate(0, 0, 1, -90);
                                layer.transform.scale(1, -1, 1);
                                break;
                            case 4:
                                layer.transform.rotate(0, 0, 1, 180);
                                layer.transform.scale(-1, 1, 1);
                                break;
                            case 3:
                                layer.transform.rotate(0, 0, 1, 180);
                                break;
                            case 2:
                                layer.transform.scale(-1, 1, 1);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                    }

                    // A layer whose scale is exactly 0 is fitted to the view; otherwise the
                    // configured scale is used as given.
                    if (layer.scale == 0.0f) {
                        this.computeLayerScale(layer);
                    }
                    this.updateLayerTransform(layer);
                } catch (Exception e) {
                    AppUtils2.logStackTrace(e);
                }
            }
            try {
                // A steady first layer is scaled to cover the whole visible area with the larger
                // of the two ratios, and centred. Example: visible 650x1155 and a 1000x800 quad
                // give max(0.65, 1.44) = 1.44, and baseScale 1.1 makes it about 1.59 in
                // updateCamera.
                if (layersList.size() > 0 && ((ParallaxLayer) layersList.get(0)).visible) {
                    ParallaxLayer firstLayer = (ParallaxLayer) layersList.get(0);
                    Vector3 tmpVec = new Vector3();
                    ((Matrix4) firstLayer.model.transform).getTranslation(tmpVec);

                    BoundingBox box = new BoundingBox();
                    ((Model) firstLayer.model.model).calculateBoundingBox(box);

                    float dist = this.camera.position.dst(tmpVec);
                    float dist2x = dist * 2.0f;
                    double visH = dist2x * Math.tan(this.fieldOfView * 0.5f * 0.017453292f);
                    float visW = (float) (this.camera.viewportWidth / this.camera.viewportHeight * visH);
                    float scaleX = visW / box.getDimensions(new com.badlogic.gdx.math.Vector3()).x;
                    float scaleY = (float) visH / box.getDimensions(new com.badlogic.gdx.math.Vector3()).y;
                    firstLayer.scale = Math.max(scaleX, scaleY);

                    // updateLayerTransform ignores baseScale, so the extra 10% only shows after
                    // updateCamera has run.
                    firstLayer.baseScale = 1.1f;
                    firstLayer.position.x = 0.0f;
                    firstLayer.position.y = 0.0f;
                    this.updateLayerTransform(firstLayer);
                }
            } catch (Exception e) {
                AppUtils2.logStackTrace(e);
            }
            // Overlay nodes are built once and rebuilt only when either the texture or the node is
            // missing; the frame's bounds are not computed, unlike the icons'.
            if (this.frameTexture == null || this.frameMesh == null) {
                this.frameTexture = (Texture) this.assetManager.get("textures/img_layerframe.png");
                this.frameTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
                float hw = this.frameTexture.getTextureData().getWidth() / 2.0f;
                float hh = this.frameTexture.getTextureData().getHeight() / 2.0f;
                Attribute[] mods = {new TextureAttribute(TextureAttribute.Diffuse, this.frameTexture)};
                Material mat = new Material(mods);
                IntAttribute cull = IntAttribute.createCullFace(0);
                BlendingAttribute alpha = new BlendingAttribute(null);
                mat.set(cull);
                mat.set(alpha);

                // MeshBuilder yields a bare mesh part that belongs to no Model, so its mesh must
                // be freed through disposeOverlayMesh in dispose().
                com.badlogic.gdx.graphics.g3d.utils.MeshBuilder b = new com.badlogic.gdx.graphics.g3d.utils.MeshBuilder();
                b.begin(com.badlogic.gdx.graphics.VertexAttributes.Usage.Position | com.badlogic.gdx.graphics.VertexAttributes.Usage.TextureCoordinates, com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                MeshPart outMesh = b.part("layer_frame_mesh", com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                b.rect(-hw, -hh, 0, hw, -hh, 0, hw, hh, 0, -hw, hh, 0, 0, 0, 1);
                b.end();

                NodePart part = new NodePart(outMesh, mat);
                this.frameMesh = new Node();
                this.frameMesh.parts.add(part);
            }
            if (this.resizeTexture == null || this.resizeMesh == null) {
                this.resizeTexture = (Texture) this.assetManager.get("textures/ic_resizelayer.png");
                this.resizeTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
                float hw = this.resizeTexture.getTextureData().getWidth() / 2.0f;
                float hh = this.resizeTexture.getTextureData().getHeight() / 2.0f;
                Attribute[] mods = {new TextureAttribute(TextureAttribute.Diffuse, this.resizeTexture)};
                Material mat = new Material(mods);
                IntAttribute cull = IntAttribute.createCullFace(0);
                BlendingAttribute alpha = new BlendingAttribute(null);
                mat.set(cull);
                mat.set(alpha);

                com.badlogic.gdx.graphics.g3d.utils.MeshBuilder b = new com.badlogic.gdx.graphics.g3d.utils.MeshBuilder();
                b.begin(com.badlogic.gdx.graphics.VertexAttributes.Usage.Position | com.badlogic.gdx.graphics.VertexAttributes.Usage.TextureCoordinates, com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                MeshPart outMesh = b.part("scale_icon_mesh", com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                b.rect(-hw, -hh, 0, hw, -hh, 0, hw, hh, 0, -hw, hh, 0, 0, 0, 1);
                b.end();

                NodePart part = new NodePart(outMesh, mat);
                this.resizeMesh = new Node();
                this.resizeMesh.parts.add(part);
                // Bounds are taken from the untransformed node, in the icon's pixel size.
                this.resizeMesh.calculateBoundingBox(this.resizeIconBounds);
            }

            if (this.rotateTexture == null || this.rotateMesh == null) {
                this.rotateTexture = (Texture) this.assetManager.get("textures/ic_rotatelayer.png");
                this.rotateTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
                float hw = this.rotateTexture.getTextureData().getWidth() / 2.0f;
                float hh = this.rotateTexture.getTextureData().getHeight() / 2.0f;
                Attribute[] mods = {new TextureAttribute(TextureAttribute.Diffuse, this.rotateTexture)};
                Material mat = new Material(mods);
                IntAttribute cull = IntAttribute.createCullFace(0);
                BlendingAttribute alpha = new BlendingAttribute(null);
                mat.set(cull);
                mat.set(alpha);

                com.badlogic.gdx.graphics.g3d.utils.MeshBuilder b = new com.badlogic.gdx.graphics.g3d.utils.MeshBuilder();
                b.begin(com.badlogic.gdx.graphics.VertexAttributes.Usage.Position | com.badlogic.gdx.graphics.VertexAttributes.Usage.TextureCoordinates, com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                MeshPart outMesh = b.part("rotate_icon_mesh", com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                b.rect(-hw, -hh, 0, hw, -hh, 0, hw, hh, 0, -hw, hh, 0, 0, 0, 1);
                b.end();

                NodePart part = new NodePart(outMesh, mat);
                this.rotateMesh = new Node();
                this.rotateMesh.parts.add(part);
                this.rotateMesh.calculateBoundingBox(this.rotateIconBounds);
            }

            if (this.deleteTexture == null || this.deleteMesh == null) {
                this.deleteTexture = (Texture) this.assetManager.get("textures/ic_deletelayer.png");
                this.deleteTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
                float hw = this.deleteTexture.getTextureData().getWidth() / 2.0f;
                float hh = this.deleteTexture.getTextureData().getHeight() / 2.0f;
                Attribute[] mods = {new TextureAttribute(TextureAttribute.Diffuse, this.deleteTexture)};
                Material mat = new Material(mods);
                IntAttribute cull = IntAttribute.createCullFace(0);
                BlendingAttribute alpha = new BlendingAttribute(null);
                mat.set(cull);
                mat.set(alpha);

                com.badlogic.gdx.graphics.g3d.utils.MeshBuilder b = new com.badlogic.gdx.graphics.g3d.utils.MeshBuilder();
                b.begin(com.badlogic.gdx.graphics.VertexAttributes.Usage.Position | com.badlogic.gdx.graphics.VertexAttributes.Usage.TextureCoordinates, com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                MeshPart outMesh = b.part("delete_icon_mesh", com.badlogic.gdx.graphics.GL20.GL_TRIANGLES);
                b.rect(-hw, -hh, 0, hw, -hh, 0, hw, hh, 0, -hw, hh, 0, 0, 0, 1);
                b.end();

                NodePart part = new NodePart(outMesh, mat);
                this.deleteMesh = new Node();
                this.deleteMesh.parts.add(part);
                this.deleteMesh.calculateBoundingBox(this.deleteIconBounds);
            }
        } else {
            // 3D mode: every model gets a fresh instance, culling turned off and blending turned
            // on in all its materials, and an animation controller.
            Iterator modelIt = this.models.iterator();

            while (modelIt.hasNext()) {
                ParallaxModelEntry entry = (ParallaxModelEntry) modelIt.next();
                Model model = (Model) this.assetManager.get(entry.name, Model.class);
                entry.model = new ModelInstance(model);
                ArrayIterator outIt = ((Array) entry.model.materials).iterator();

                while (outIt.hasNext()) {
                    Material mat = (Material) outIt.next();
                    IntAttribute cull = IntAttribute.createCullFace(0);
                    BlendingAttribute alpha = new BlendingAttribute(null);
                    mat.set(cull);
                    mat.set(alpha);
                }

                entry.loader = new AnimationController(entry.model);
                Array anims = (Array) entry.model.animations;
                // Only the first animation is started, and only when the model has any; otherwise
                // the controller stays idle while renderFrame still updates it.
                if (anims.size > 0) {
                    Animation firstAnimation = (Animation) anims.get(0);
                    entry.loader.setAnimation(firstAnimation.id);
                }
            }
        }
        // Cleared whatever happened above, so renderFrame draws from the next check on, skipping
        // any layer whose model failed to build.
        this.layersDirty = false;
    }

    /**
     * Brings the first layer back when its bounds, after its transform and an extra 1.2 scale in x
     * and y about the origin, lie fully outside the visible area. Each escaping side is moved so
     * 20% of the box width or height overlaps the view edge. Example: view max x 325 and box width
     * 500 give x = 325 - 100 + 250 = 475, so the box spans 225 to 725. Only position changes; the
     * transform updates on the next transform rebuild.
     */
    public final void centerLayer() {
        ParallaxLayer firstLayer = (ParallaxLayer) this.layers.get(0);
        BoundingBox viewBounds = this.getBaseBounds();
        BoundingBox selectionBox = this.selectionBounds;
        selectionBox.inf();
        selectionBox.set(this.getLayerBounds(0));
        selectionBox.mul((Matrix4) firstLayer.model.transform);
        Matrix4 tmpMat = new Matrix4();
        tmpMat.scale(1.2f, 1.2f, 1.0f);
        selectionBox.mul(tmpMat);
        Vector3 dim = selectionBox.getDimensions(new com.badlogic.gdx.math.Vector3());
        float sx = dim.x;
        float sy = dim.y;
        float hw = sx / 2.0f;
        float hh = sy / 2.0f;
        Vector3 minB = selectionBox.min;
        float minBX = minB.x;
        Vector3 maxBX = viewBounds.max;
        float maxBXVal = maxBX.x;
        if (minBX >= maxBXVal) {
            firstLayer.position.x = maxBXVal - sx * 0.2f + hw;
        }
        Vector3 maxB = selectionBox.max;
        float maxBXV = maxB.x;
        Vector3 minBv = viewBounds.min;
        float minViewX = minBv.x;
        if (maxBXV <= minViewX) {
            firstLayer.position.x = sx * 0.2f + minViewX - hw;
        }
        float minBY = minB.y;
        float maxBY = maxBX.y;
        if (minBY >= maxBY) {
            firstLayer.position.y = maxBY - sy * 0.2f + hh;
        }
        float maxBYV = maxB.y;
        float minBYV = minBv.y;
        if (maxBYV <= minBYV) {
            firstLayer.position.y = sy * 0.2f + minBYV - hh;
        }
    }

    public final SensorManager sensorManager;
    public Sensor sensor;
    public long lastSensorTimestamp;
    /**
     * Low-pass state for accelerometer readings, starting at zero, so the first readings fade in
     * over many samples.
     */
    public final float[] accelerationFilter;
    /**
     * Angles at the last accepted accelerometer change; deltas are measured from them, so slow
     * tilts add up until they pass the 1 degree threshold.
     */
    public double lastAzimuth;
    public double lastPitch;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float maxY = this.maxGyroY;
        float maxX = this.maxGyroX;
        float maxRotX = this.maxRotationY;
        float maxRotY = this.maxRotationX;
        if (!this.disposed && this.touchScale != 0.0f) {
            if (event.sensor.getType() == 4) {
                // The first gyroscope event only records its timestamp, because there is no
                // earlier sample to get a time step from.
                if (this.lastSensorTimestamp != 0) {
                    // Event timestamps are in nanoseconds, so 1e-9 converts the gap to seconds.
                    float dt = (event.timestamp - this.lastSensorTimestamp) * 1.0E-9f;
                    float[] values = event.values;
                    float rotX = values[0];
                    float rotY = values[1];
                    float rotZ = values[2];
                    // Normalizing gives the rotation axis, and the length is the angular speed;
                    // with zero speed the axis stays zero and the rotation below is identity.
                    float speed = (float) Math.sqrt(rotZ * rotZ + (rotY * rotY + rotX * rotX));
                    if (speed > 0.0f) {
                        rotX /= speed;
                        rotY /= speed;
                        rotZ /= speed;
                    }
                    // Builds a unit quaternion [x, y, z, w] for rotating by speed * dt about the
                    // axis, using half the angle as quaternions need. Example: 0.5 rad/s over 0.02
                    // s gives a 0.01 rad turn.
                    double angle = speed * dt / 2.0f;
                    float sinA = (float) Math.sin(angle);
                    float[] quat = {rotX * sinA, rotY * sinA, rotZ * sinA, (float) Math.cos(angle)};
                    float[] rotMat = new float[9];
                    SensorManager.getRotationMatrixFromVector(rotMat, quat);
                    float[] orientation = new float[3];
                    SensorManager.getOrientation(rotMat, orientation);
                    // Uses the angles at index 2 and index 1 of the orientation result, converted
                    // to degrees, as the per-sample change.
                    double pitch = Math.toDegrees(orientation[2]);
                    double yaw = Math.toDegrees(orientation[1]);
                    if (this.landscape) {
                        double temp = -yaw;
                        yaw = pitch;
                        pitch = temp;
                    }
                    // Changes of at most 0.001 degrees on both axes are ignored, so sensor noise
                    // neither moves the targets nor refreshes the touch time.
                    if (Math.abs(pitch) > 0.0010000000474974513 || Math.abs(yaw) > 0.0010000000474974513) {
                        // Example: an angle change of 0.5 degrees with maxRotationX 10 and
                        // maxGyroX 20 lowers targetX by 0.25. Targets are then clamped to plus or
                        // minus maxRotationX and maxRotationY.
                        this.targetX = (float) (this.targetX - pitch * maxRotY / maxX);
                        this.targetY = (float) (this.targetY + yaw * maxRotX / maxY);
                        if (Math.abs(this.targetX) > maxRotY) {
                            float sign = this.targetX > 0.0f ? 1.0f : -1.0f;
                            this.targetX = sign * maxRotY;
                        }
                        if (Math.abs(this.targetY) > maxRotX) {
                            float sign = this.targetY > 0.0f ? 1.0f : -1.0f;
                            this.targetY = sign * maxRotX;
                        }
                        this.lastTouchTime = System.currentTimeMillis();
                    }
                }
                // Stored for every gyroscope event, including ignored ones, so the next step
                // covers only the latest gap.
                this.lastSensorTimestamp = event.timestamp;
            } else if (event.sensor.getType() == 1) {
                // Low-pass filter on the accelerometer readings
                float[] gravity = this.accelerationFilter;
                // Each reading keeps 95% of the filtered value and adds 5% of the new one.
                gravity[0] = gravity[0] * 0.95f + event.values[0] * 0.050000012f;
                gravity[1] = gravity[1] * 0.95f + event.values[1] * 0.050000012f;
                gravity[2] = gravity[2] * 0.95f + event.values[2] * 0.050000012f;
                double gx = gravity[0];
                double gy = gravity[1];
                double gz = gravity[2];
                double mag = Math.sqrt(gz * gz + (gy * gy + gx * gx));
                if (mag != 0.0) {
                    gx /= mag;
                    gy /= mag;
                    gz /= mag;
                }
                double azimuth = 0.0;
                if (gz != 0.0) {
                    // Angles of the normalized gravity vector in degrees: azimuth from x and z,
                    // pitch from y against the length in the x-z plane. Zero components leave the
                    // angle at 0 instead of calling atan2.
                    azimuth = Math.atan2(gx, gz) * 180.0 / 3.141592653589793;
                }
                double pitch = 0.0;
                double horiz = Math.sqrt(gz * gz + gx * gx);
                if (horiz != 0.0) {
                    pitch = Math.atan2(gy, horiz) * 180.0 / 3.141592653589793;
                }
                double deltaAzimuth = azimuth - this.lastAzimuth;
                double deltaPitch = pitch - this.lastPitch;
                // Near-vertical gravity along y makes the x-z angle unstable, so that change is
                // dropped; jumps beyond 180 degrees in either angle are dropped as wraparound.
                if (gy > 0.99) {
                    deltaAzimuth = 0.0;
                }
                if (deltaAzimuth > 180.0) {
                    deltaAzimuth = 0.0;
                }
                if (deltaAzimuth < -180.0) {
                    deltaAzimuth = 0.0;
                }
                if (deltaPitch > 180.0) {
                    deltaPitch = 0.0;
                }
                // Written as a negated test so a NaN pitch change is zeroed as well.
                if (!(deltaPitch >= -180.0)) {
                    deltaPitch = 0.0;
                }
                if (this.landscape) {
                    double temp = deltaAzimuth;
                    deltaAzimuth = -deltaPitch;
                    deltaPitch = temp;
                }
                // Changes of more than 1 degree move the targets. Example: azimuth rising 3
                // degrees with maxRotationX 10 and maxGyroX 30 raises targetX by 1; only accepted
                // changes update the last angles.
                if (Math.abs(deltaAzimuth) > 1.0 || Math.abs(deltaPitch) > 1.0) {
                    this.targetX = (float) (deltaAzimuth * this.maxRotationX / this.maxGyroX + this.targetX);
                    this.targetY = (float) (this.targetY - deltaPitch * this.maxRotationY / this.maxGyroY);
                    if (Math.abs(this.targetX) > this.maxRotationX) {
                        float sign = this.targetX > 0.0f ? 1.0f : -1.0f;
                        this.targetX = sign * this.maxRotationX;
                    }
                    if (Math.abs(this.targetY) > this.maxRotationY) {
                        float sign = this.targetY > 0.0f ? 1.0f : -1.0f;
                        this.targetY = sign * this.maxRotationY;
                    }
                    this.lastAzimuth = azimuth;
                    this.lastPitch = pitch;
                    this.lastTouchTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Visible rectangle at the first layer's depth, centred on the z axis, using the same height
     * and width formula as computeLayerScale. Example: distance 1000, fov 60 and aspect 0.5625
     * give roughly -325 to 325 by -577 to 577. Requires a built first layer model; the result is
     * cached at key 0.
     */
    public final BoundingBox getBaseBounds() {
        BoundingBox cachedBounds = (BoundingBox) this.boundsCache.get(0);
        if (cachedBounds == null) {
            ParallaxLayer layer = (ParallaxLayer) this.layers.get(0);
            Vector3 position = new Vector3();
            ((Matrix4) layer.model.transform).getTranslation(position);
            Vector3 cameraPos = this.camera.position;
            Vector3 temp = new Vector3();
            temp.set(position);
            temp.set(0.0f, 0.0f, position.z);
            double distance = cameraPos.dst(temp) * 2.0f;
            double visibleHeight = Math.tan(this.fieldOfView * 0.5f * 0.017453292f) * distance;
            float visibleWidth = (float) (this.camera.viewportWidth / this.camera.viewportHeight * visibleHeight);
            BoundingBox bounds = new BoundingBox(new Vector3(-visibleWidth / 2.0f, (float) (-visibleHeight) / 2.0f, 0.0f), new Vector3(visibleWidth / 2.0f, (float) visibleHeight / 2.0f, 0.0f));
            this.boundsCache.put(0, bounds);
            cachedBounds = bounds;
        }
        return cachedBounds;
    }

    @Override
    public final void pause() {
        this.sensorManager.unregisterListener(this);
    }

    /**
     * Untransformed model bounds of the layer at index, computed once and cached by that index, so
     * a layer moved to another index keeps the old entry.
     */
    public final BoundingBox getLayerBounds(int index) {
        BoundingBox bounds = (BoundingBox) this.layerBoundsCache.get(index);
        if (bounds == null) {
            bounds = new BoundingBox();
            ((Model) ((ParallaxLayer) this.layers.get(index)).model.model).calculateBoundingBox(bounds);
            this.layerBoundsCache.put(index, bounds);
        }
        return bounds;
    }

    /**
     * Makes the gesture detector the current input processor, creating it on first use; if it is
     * already installed nothing changes.
     */
    public final void attachInputProcessor() {
        if (this.inputProcessor == null) {
            this.inputProcessor = new GestureDetector(this.inputHandler);
        }
        com.badlogic.gdx.Input input = Gdx.input;
        com.badlogic.gdx.InputProcessor current = input.getInputProcessor();
        GestureDetector target = this.inputProcessor;
        if (current != target) {
            input.setInputProcessor(target);
        }
    }

    @Override
    public final void resume() {
        super.resume();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        this.landscape = metrics.widthPixels > metrics.heightPixels;
        Sensor accelerometerSensor = this.sensor;
        if (accelerometerSensor != null) {
            SensorManager sm = this.sensorManager;
            sm.unregisterListener(this);
            sm.registerListener(this, accelerometerSensor, 1);
        }
    }

    /**
     * Does nothing before create() has made the camera. Example: offset 9, delta 3 and
     * maxRotationX 10 give 12, clamped to 10. Every call rebuilds transforms through updateCamera.
     */
    public final synchronized void addOffsetX(float deltaX) {
        if (this.camera != null) {
            this.offsetX += deltaX;
            float absOffset = Math.abs(this.offsetX);
            if (absOffset > this.maxRotationX) {
                float formalOffset = this.maxRotationX;
                float sign = this.offsetX > 0.0f ? 1.0f : -1.0f;
                this.offsetX = sign * formalOffset;
            }
            this.updateCamera();
        }
    }

    /**
     * Same clamp and camera update as addOffsetX, against maxRotationY.
     */
    public final synchronized void addOffsetY(float deltaY) {
        if (this.camera != null) {
            this.offsetY += deltaY;
            float offset = Math.abs(this.offsetY);
            if (offset > this.maxRotationY) {
                float formalOffset = this.maxRotationY;
                float sign = this.offsetY > 0.0f ? 1.0f : -1.0f;
                this.offsetY = sign * formalOffset;
            }
            this.updateCamera();
        }
    }

    /**
     * Rebuilds a layer's transform from identity: translate to position and depth * depthUnit,
     * rotate by snappedAngle about Z, scale x and y, then apply the EXIF matrix. With
     * post-multiplication, vertices get the EXIF fix first and the translation last. baseScale is
     * not applied here.
     */
    public final synchronized void updateLayerTransform(ParallaxLayer layer) {
        ModelInstance model = layer.model;
        if (model != null) {
            Matrix4 matrix = (Matrix4) model.transform;
            matrix.idt();
            Vector2 pos = layer.position;
            float px = pos.x;
            float py = pos.y;
            float pz = layer.depth * this.depthUnit;
            matrix.translate(px, py, pz);
            matrix.rotate(Vector3.Z, layer.snappedAngle);
            float s = layer.scale;
            matrix.scale(s, s, 1.0f);
            matrix.mul(layer.transform);
        }
    }

    /**
     * Moves offsets toward targets each frame, or back to centre once 2000 ms pass without input
     * while disposed is false.
     */
    public final void easeTowardTarget(float deltaTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastTouchTime > 2000L && !this.disposed) {
            // Idle: drift back to the centre
            float stepX = this.maxRotationX * 1.0f * deltaTime;
            // The return step is maxRotation per second, so from maxRotationX the offset reaches 0
            // in one second; the final step lands exactly on 0 instead of overshooting.
            if (Math.abs(this.offsetX) - stepX > 0.0f) {
                float directionX = this.offsetX > 0.0f ? -1.0f : 1.0f;
                this.addOffsetX(directionX * stepX);
            } else {
                this.addOffsetX(-this.offsetX);
            }
            this.targetX = this.offsetX;
            float stepY = this.maxRotationY * 1.0f * deltaTime;
            if (Math.abs(this.offsetY) - stepY > 0.0f) {
                float directionY = this.offsetY > 0.0f ? -1.0f : 1.0f;
                this.addOffsetY(directionY * stepY);
            } else {
                this.addOffsetY(-this.offsetY);
            }
            this.targetY = this.offsetY;
        } else {
            // Active speed is 100 times the limit per second. With maxRotationX 10 and a 0.016 s
            // frame that is 16 degrees, more than the whole range, so offsets usually reach their
            // target within one frame; an overshoot is cut to the exact distance.
            float speed = 100.0f * this.maxRotationX;
            if (this.offsetX != this.targetX) {
                float direction = this.targetX > this.offsetX ? 1.0f : -1.0f;
                float newOffset = this.offsetX + direction * speed * deltaTime;
                if (direction * (newOffset - this.targetX) > 0.0f) {
                    newOffset = this.targetX - this.offsetX;
                } else {
                    newOffset = direction * speed * deltaTime;
                }
                this.addOffsetX(newOffset);
                // Moving refreshes the touch time, so the drift to centre starts only 2 s after
                // the target is reached.
                this.lastTouchTime = System.currentTimeMillis();
            }
            speed = 100.0f * this.maxRotationY;
            if (this.offsetY != this.targetY) {
                float direction = this.targetY > this.offsetY ? 1.0f : -1.0f;
                float newOffset = this.offsetY + direction * speed * deltaTime;
                if (direction * (newOffset - this.targetY) > 0.0f) {
                    newOffset = this.targetY - this.offsetY;
                } else {
                    newOffset = direction * speed * deltaTime;
                }
                this.addOffsetY(newOffset);
                this.lastTouchTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Places the frame node 1 unit in front of the layer quad and scales it so the frame texture
     * spans the layer texture; a 1024x768 layer with a 512x512 frame gives scales 2 and 1.5. The
     * layer's own transform then applies on top, because the node is a child of the layer
     * instance.
     */
    public final void updateSelectionTransform(int index) {
        ParallaxLayer layer = (ParallaxLayer) this.layers.get(index);
        // Called for its effect of caching the layer's bounds; the returned box is not used here.
        this.getLayerBounds(index);

        Matrix4 frameMatrix = this.frameMesh.localTransform;
        frameMatrix.idt();
        frameMatrix.translate(0.0f, 0.0f, 1.0f);

        float sx = (float) layer.texture.getTextureData().getWidth() / this.frameTexture.getTextureData().getWidth();
        float sy = (float) layer.texture.getTextureData().getHeight() / this.frameTexture.getTextureData().getHeight();

        frameMatrix.scale(sx, sy, 1.0f);
    }

    public final void updateSelectionHighlight() {
        // Valid selections are 1 to size - 1; index 0 or an out-of-range index resets the
        // selection to 0 and removes the frame.
        if (this.selectedIndex > 0 && this.selectedIndex < this.layers.size()) {
            // While disposed is true the overlays are removed from every layer once; when it turns
            // false again, selectionChanged is raised so the frame is attached again below.
            if (this.disposed && !this.highlightShown) {
                this.highlightShown = true;
                Iterator it = this.layers.iterator();

                while (it.hasNext()) {
                    ParallaxLayer layer = (ParallaxLayer) it.next();
                    this.detachLayerPasses(layer);
                }

                this.selectionChanged = false;
            }

            if (this.highlightShown && !this.disposed) {
                this.highlightShown = false;
                this.selectionChanged = true;
            }

            // Removes overlays from every layer, then attaches the frame to the selected layer
            // only and sizes it; nothing is attached to a layer whose model is missing.
            if (this.selectionChanged) {
                Iterator it = this.layers.iterator();

                ParallaxLayer layer;
                while (it.hasNext()) {
                    layer = (ParallaxLayer) it.next();
                    this.detachLayerPasses(layer);
                }

                layer = (ParallaxLayer) this.layers.get(this.selectedIndex);
                if (layer.model != null) {
                    ((Array) layer.model.nodes).add(this.frameMesh);
                    this.updateSelectionTransform(this.selectedIndex);
                }

                this.selectionChanged = false;
            }
        } else {
            this.selectedIndex = 0;
            if (this.selectionChanged) {
                Iterator it = this.layers.iterator();

                while (it.hasNext()) {
                    ParallaxLayer layer = (ParallaxLayer) it.next();
                    this.detachLayerPasses(layer);
                }

                this.selectionChanged = false;
            }
        }
    }

    /**
     * While disposed is true, sweeps targetX from -maxRotationX to +maxRotationX over 1.8 s, back
     * over the next 1.8 s, then holds at -maxRotationX; at 0.9 s the eased fraction input is 0.5.
     * When disposed is false the sweep clock resets and sensorDirection returns to 1.
     */
    public final void updateAutoSway(float deltaTime) {
        if (!this.disposed) {
            this.scaleFactor = 0.0f;
            this.sensorDirection = 1.0f;
        } else {
            this.sensorDirection = -1.0f;
            if (this.scaleFactor < 1.8f) {
                this.targetX = MathUtils.lerp(-this.maxRotationX, this.maxRotationX,
                        AdUtilsKt.easeInOut(this.scaleFactor / 1.8f));
            } else if (this.scaleFactor >= 1.8f && this.scaleFactor < 3.6f) {
                this.targetX = MathUtils.lerp(this.maxRotationX, -this.maxRotationX,
                        AdUtilsKt.easeInOut((this.scaleFactor - 1.8f) / 1.8f));
            } else {
                this.targetX = -this.maxRotationX;
            }
            this.scaleFactor += deltaTime;
        }
    }

    /**
     * Applies the offsets to the scene. Version 2 and above slide each layer by a share of the
     * offset; older versions rotate steady layers and orbit the camera around (0, 0, cameraCor).
     */
    public final synchronized void updateCamera() {
        if (this.camera != null) {
            if (this.version > 1) {
                int i = 0;
                // The counter only counts layers with models, so the share grows along the sorted
                // list. Example: 4 layers, offsetX at half of maxRotationX and parallaxScale 5
                // give the first layer a 0.25 share and a move of -0.625, and the fourth a move of
                // -2.5.
                for (Iterator it = this.layers.iterator(); it.hasNext(); ) {
                    ParallaxLayer layer = (ParallaxLayer) it.next();
                    if (layer.model != null) {
                        ++i;
                        float parallaxRatio = (float) i / this.layers.size();
                        float dispX = -(this.offsetX / this.maxRotationX) * parallaxRatio;
                        // For y the parallax scale is inside dispY, while for x it is applied in
                        // the translate below; the camera is not moved in this branch.
                        float dispY = this.offsetY / this.maxRotationY * parallaxRatio * this.parallaxScale;
                        Matrix4 layerTransform = (Matrix4) layer.model.transform;
                        layerTransform.idt();
                        Vector2 pos = layer.position;
                        float px = pos.x;
                        float py = pos.y;
                        float pz = layer.depth * this.depthUnit;
                        layerTransform.translate(px, py, pz);
                        layerTransform.translate(dispX * this.parallaxScale, dispY, 0.0f);
                        layerTransform.rotate(Vector3.Z, layer.snappedAngle);
                        float finalScale = layer.scale * layer.baseScale;
                        layerTransform.scale(finalScale, finalScale, 1.0f);
                        layerTransform.mul(layer.transform);
                    }
                }
            } else {
                // Rotation about the point (0, 0, cameraCor): move there, rotate by the offsets
                // times sensorDirection, move back. Vertices get the y-axis turn first and then
                // the x-axis turn.
                Matrix4 inversePivot = new Matrix4();
                inversePivot.idt();
                inversePivot.translate(0.0f, 0.0f, this.cameraCor);
                float rx = this.offsetY * this.sensorDirection;
                inversePivot.rotate(1.0f, 0.0f, 0.0f, rx);
                float ry = this.offsetX * this.sensorDirection;
                inversePivot.rotate(0.0f, 1.0f, 0.0f, ry);
                inversePivot.translate(0.0f, 0.0f, -this.cameraCor);
                Iterator it = this.layers.iterator();

                while (it.hasNext()) {
                    ParallaxLayer layer = (ParallaxLayer) it.next();
                    // Only steady layers with models get the pivot rotation; the other layers keep
                    // the plain transform built earlier.
                    if (layer.visible && layer.model != null) {
                        this.updateLayerTransform(layer);
                        Matrix4 transform = (Matrix4) layer.model.transform;
                        // Pre-multiply the layer transform by the pivot rotation
                        Matrix4 temp = new Matrix4();
                        temp.set(inversePivot);
                        // The result is pivot * layer transform, so the rotation acts in world
                        // space after the layer has been placed.
                        Matrix4.mul(temp.val, transform.val);
                        transform.set(temp);
                    }
                }

                this.camera.position.set(0.0f, 0.0f, this.cameraDepth);
                this.camera.lookAt(0.0f, 0.0f, this.cameraCor);
                // The camera orbits the same point in the same order as the pivot matrix, so with
                // sensorDirection 1 steady layers keep their place on screen while the other
                // layers appear to shift; with -1 the steady layers turn the other way.
                this.camera.rotateAround(new Vector3(0.0f, 0.0f, this.cameraCor), Vector3.Y, this.offsetX);
                this.camera.rotateAround(new Vector3(0.0f, 0.0f, this.cameraCor), Vector3.X, this.offsetY);
                this.camera.update();
            }
        }
    }
}
