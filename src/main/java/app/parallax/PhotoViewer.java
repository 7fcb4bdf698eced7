/*
 * Shows one photo full-screen with a depth-driven parallax effect steered by device tilt. create
 * queues the photo and depth.jpg on the asset manager, and renderFrame polls the manager every
 * frame until loading ends. loadPhoto then orients and cover-fits the sprite, and
 * setupDisplacement builds the displacement shader. Later frames turn tilt, or a timed sweep once
 * disposed is set, into two displacement powers that renderPhoto passes to the shader. loadPending
 * and ready gate drawing, and the tilt sensor is registered in create and resume and unregistered
 * in pause and dispose.
 */
package app.parallax;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLES20;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import ads.util.AdUtilsKt;
import com.badlogic.gdx.Gdx;
import ads.util.AppUtils2;
import ads.util.FileUtils;
import ads.util.NetUtils;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import app.render2.DeviceTiltSensor;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;

public final class PhotoViewer extends SceneAppListener {

    /**
     * Screen size in pixels. loadPhoto uses it once to fit the sprite, so a later resize does not
     * refit the photo.
     */
    public float screenWidth;
    public float screenHeight;

    public OrthographicCamera frame;
    public SpriteBatch batch;

    /**
     * True from create until loadPhoto fully succeeds; while it is set, renderFrame only clears
     * the screen and pumps the asset manager.
     */
    public boolean loadPending;

    public Photo photo;
    /**
     * Depth image that the shader samples from texture unit 2 to offset the photo.
     */
    public Texture depthTexture;

    public ShaderProgram displacementShader;

    /**
     * Displacement strengths sent to the shader each frame: tilt gives roughly -16 to 16 on each
     * axis, and the disposed sweep gives -9.6 to 9.6 on X with Y held at 0.
     */
    public float displacementPowerX;
    public float displacementPowerY;

    public DeviceTiltSensor tiltSensor;
    /**
     * Set together with clearing loadPending, only after the shader exists.
     */
    public boolean ready;

    /**
     * constructor
     *
     * @param name
     * @param context
     */
    public PhotoViewer(String name, Context context) {
        super(name, context);
        this.photo = new Photo();
        // Only the path is set here; the texture itself is queued in create.
        this.photo.path = themeImage(name);
    }

    /**
     * resize
     *
     * @param width
     * @param height
     */
    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);

        this.screenWidth = width;
        this.screenHeight = height;
        // The viewport is updated without centering, then applied with centering, so the camera is
        // recentered on the new size.
        this.viewport.update(width, height, false);
        this.viewport.apply(true);

        // update tilt sensor orientation
        if (this.tiltSensor != null) {
            final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Gravity mode is on only when the display is wider than it is tall.
            this.tiltSensor.hasGravity = displayMetrics.widthPixels > displayMetrics.heightPixels;
        }
    }

    /**
     * onPointerMoved
     *
     * @param x
     * @param y
     * @param deltaX
     * @param deltaY
     * @param p
     * @param b
     */
    @Override
    public final void onPointerMoved(float x, float y, float deltaX, float deltaY, int p, int b) {
    }

    /**
     * create
     */
    @Override
    public final void create() {
        super.create();
        this.screenWidth = Gdx.graphics.getWidth();
        this.screenHeight = Gdx.graphics.getHeight();
        this.batch = new SpriteBatch();
        this.frame = new OrthographicCamera(this.screenWidth, this.screenHeight);
        // Placing the camera at half the viewport puts world (0,0) at the bottom-left corner, with
        // one unit per pixel, which the sprite bounds in loadPhoto rely on.
        this.frame.position.set(this.frame.viewportWidth / 2, this.frame.viewportHeight / 2, 0f);
        this.frame.update();
        this.viewport.setCamera(this.frame);

        this.loadPending = true;
        // These loads run asynchronously and finish through assetManager.update in renderFrame.
        this.assetManager.load(this.photo.path, Texture.class);
        this.assetManager.load("depth.jpg", Texture.class);
        this.setTransitionMesh(this.frame);

        // setup tilt sensor
        this.tiltSensor = new DeviceTiltSensor(this.context);
        this.tiltSensor.register();
    }

    /**
     * renderFrame
     */
    @Override
    public final synchronized void renderFrame() {
        // check if still loading
        if (this.loadPending) {
            // clear screen
            FileUtils.clearScreen();
            // update and complete
            if (this.assetManager.update()) {
                // update returns true once every queued asset is loaded. If loadPhoto fails before
                // clearing loadPending, it runs again on the next frame.
                this.loadPhoto();
            }
        }

        // wait till loading complete
        if (this.loadPending) {
            // No photo is drawn until loading has completed.
            return;
        }

        // clear screen and modes
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        this.viewport.apply(false);

        this.batch.setProjectionMatrix(this.frame.combined);
        this.batch.begin();

        // render photos
        if (this.ready) {
            // update tilt sensor state
            this.tiltSensor.hasAccel = !this.disposed && this.touchScale > 0;

            // Accelerometer input is used only while not disposed and while touchScale is
            // positive; touchScale is also the step that advances the disposed sweep.
            this.updateDisplacement(this.touchScale);
            this.renderPhoto(this.photo);
        }

        this.batch.end();
    }

    /**
     * dispose
     */
    @Override
    public final void dispose() {
        // Each resource is released only if it was created, since dispose may run before create
        // has finished.
        if (this.displacementShader != null) {
            this.displacementShader.dispose();
        }
        if(this.tiltSensor != null) {
            this.tiltSensor.unregister();
        }
        if (this.batch != null) {
            this.batch.dispose();
        }
        super.dispose();
    }

    /**
     * loads photo
     */
    public final void loadPhoto() {
        Photo photo = this.photo;
        try {
            final Texture texture = this.assetManager.get(photo.path, Texture.class);
            photo.texture = new Sprite(texture);
            // The raw texture size is taken first; quarter-turn orientations below swap it, so the
            // fitting step uses the displayed size.
            photo.width = texture.getTextureData().getWidth();
            photo.height = texture.getTextureData().getHeight();

            // correct orientation
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            try {
                // The EXIF tag is read from the name joined to the path; any failure is logged and
                // leaves the normal orientation, so the photo is shown unrotated.
                final ExifInterface exif = new ExifInterface(this.name + "/" + photo.path);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (Exception exifEx) {
                AppUtils2.logStackTrace(exifEx);
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                    photo.texture.flip(true, false);
                    break;
                }
                case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                    photo.texture.flip(false, true);
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    photo.texture.rotate90(true);
                    // A 3000x4000 texture rotated a quarter turn is shown 4000 wide and 3000 high.
                    photo.width = texture.getTextureData().getHeight();
                    photo.height = texture.getTextureData().getWidth();
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    // Two clockwise quarter turns make a half turn, which keeps width and height.
                    photo.texture.rotate90(true);
                    photo.texture.rotate90(true);
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    photo.texture.rotate90(false);
                    photo.width = texture.getTextureData().getHeight();
                    photo.height = texture.getTextureData().getWidth();
                    break;
                }
                case ExifInterface.ORIENTATION_TRANSPOSE: {
                    photo.texture.rotate90(true);
                    // Transpose and transverse each combine a quarter turn with a horizontal flip,
                    // so they also swap the size.
                    photo.texture.flip(true, false);
                    photo.width = texture.getTextureData().getHeight();
                    photo.height = texture.getTextureData().getWidth();
                    break;
                }
                case ExifInterface.ORIENTATION_TRANSVERSE: {
                    photo.texture.rotate90(false);
                    photo.texture.flip(true, false);
                    photo.width = texture.getTextureData().getHeight();
                    photo.height = texture.getTextureData().getWidth();
                    break;
                }
            }
        } catch (Exception ex) {
            AppUtils2.logStackTrace(ex);
            // Returning here leaves loadPending true, so the next frame tries again.
            return;
        }

        try {
            // calculate aspect scale
            final float scaleW = this.screenWidth / photo.width;
            final float scaleH = this.screenHeight / photo.height;

            // calculate scaled image - centered
            final float scale = Math.max(scaleW, scaleH);
            // The sizes are truncated to whole pixels.
            final float photoWidth = (int) (photo.width * scale);
            final float photoHeight = (int) (photo.height * scale);
            photo.texture.setColor(1f, 1f, 1f, 1f);
            // Centering with an oversize side gives a negative offset, -740 in the example, which
            // crops both edges equally.
            photo.texture.setBounds((this.screenWidth - photoWidth) / 2, (this.screenHeight - photoHeight) / 2, photoWidth, photoHeight);
        } catch (Exception ex) {
        }

        try {
            this.depthTexture = this.assetManager.get("depth.jpg", Texture.class);
            this.setupDisplacement();
            // Loading counts as finished only after the depth texture and shader are set up.
            this.loadPending = false;
            this.ready = true;
        } catch (Exception ex) {
            AppUtils2.logStackTrace(ex);
        }
    }

    public final void renderPhoto(Photo photo) {
        try {
            final SpriteBatch batch = this.batch;
            // setShader flushes the batch and binds the displacement program, so the uniforms that
            // follow reach it.
            this.batch.setShader(this.displacementShader);
            {
                this.displacementShader.setUniformf("_DisplacementPowerX", this.displacementPowerX);
                this.displacementShader.setUniformf("_DisplacementPowerY", this.displacementPowerY);
                photo.texture.draw(batch);
            }
            // Switching back to the default shader flushes the queued photo, so it is drawn with
            // the displacement shader before the default returns.
            this.batch.setShader(null);
        } catch (Exception ex) {
        }
    }

    public final void setupDisplacement() {
        Photo photo = this.photo;

        // The raw texture size is used, not the oriented photo size, because the shader's texel
        // size is in texture space.
        int mainW = photo.texture.getTexture().getTextureData().getWidth();
        int mainH = photo.texture.getTexture().getTextureData().getHeight();

        // create shader
        this.displacementShader = NetUtils.createShaderProgram("displacement");
        this.displacementShader.bind();

        // set main texture
        photo.texture.getTexture().bind(1);
        // Unit 1 for the photo and unit 2 for the depth map must match the units bound just above.
        this.displacementShader.setUniformi("u_texture", 1);

        // set displacement texture
        this.depthTexture.bind(2);
        this.displacementShader.setUniformi("_DisplacementTex", 2);
        this.displacementShader.setUniformf("_DisplacementPowerX", 0f);
        this.displacementShader.setUniformf("_DisplacementPowerY", 0f);

        // set sizes
        this.displacementShader.setUniformf("_textureSize", mainW, mainH);
        this.displacementShader.setUniformf("_texelSize", 1.0f / mainW, 1.0f / mainH);

        // reset active texture
        this.displacementShader.end();
        // Resetting the active unit to 0 makes the batch's own texture binds land on unit 0 and
        // leave units 1 and 2 untouched.
        Gdx.gl.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    public final void updateDisplacement(float delta) {
        try {
            // sweep back and forth while disposed
            if (this.disposed) {
                if (this.scaleFactor < 1.8f) {
                    // The sweep runs from -9.6 to 9.6 while scaleFactor goes from 0 to 1.8, back
                    // to -9.6 by 3.6, and then holds at -9.6.
                    this.displacementPowerX = MathUtils.lerp(-9.6f, 9.6f, AdUtilsKt.easeInOut(this.scaleFactor / 1.8f));
                } else if (this.scaleFactor >= 1.8f && this.scaleFactor < (1.8f + 1.8f)) {
                    this.displacementPowerX = MathUtils.lerp(9.6f, -9.6f, AdUtilsKt.easeInOut((this.scaleFactor - 1.8f) / 1.8f));
                } else {
                    this.displacementPowerX = -9.6f;
                }
                this.displacementPowerY = 0.0f;
                this.scaleFactor += delta;
            } else {
                // reset scroll
                this.scaleFactor = 0f;

                // this tiltX from -30 to 30
                this.displacementPowerX = (-this.tiltSensor.tiltX - -30f) * 32f / 60f + -16f;
                this.displacementPowerY = (-this.tiltSensor.tiltY - -30f) * 32f / 60f + -16f;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * pause
     */
    @Override
    public final void pause() {
        // The sensor is released while paused and registered again in resume.
        if(this.tiltSensor != null) {
            this.tiltSensor.unregister();
        }
    }

    /**
     * resume
     */
    @Override
    public final void resume() {
        super.resume();

        // reset tilt sensor
        if (this.tiltSensor != null) {
            final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Orientation may have changed while paused, so gravity mode is recomputed before the
            // sensor is registered again.
            this.tiltSensor.hasGravity = displayMetrics.widthPixels > displayMetrics.heightPixels;
            this.tiltSensor.register();
        }
    }
}
