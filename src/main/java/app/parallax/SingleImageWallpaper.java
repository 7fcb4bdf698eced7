/*
 * Shows one image as a full-screen wallpaper, scaled to cover the screen and centred. create
 * queues the texture with the inherited asset manager and sets needsLoad2. renderFrame then polls
 * loading each frame until it finishes. At that point loadSource builds a sprite, corrects it for
 * the photo's EXIF orientation and fits it. After that each frame clears to black and draws the
 * sprite through the camera, and resize refits it to new screen dimensions once loaded.
 */
package app.parallax;

import android.content.Context;
import android.opengl.GLES20;

import ads.util.AdConfigUtils;
import com.badlogic.gdx.Gdx;
import ads.util.FileUtils;
import app.wallpaper3.ConfigFile;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;

public final class SingleImageWallpaper extends SceneAppListener {
    public final Photo image = new Photo();
    public com.badlogic.gdx.graphics.OrthographicCamera camera;
    public com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    public float screenHeight;
    public float screenWidth;
    /**
     * Set by loadSource at the same time needsLoad2 is cleared; resize refits the image only once
     * this is true.
     */
    public boolean loaded;
    /**
     * True from create until loadSource runs; while true, renderFrame only clears the screen and
     * polls the asset manager.
     */
    public boolean needsLoad2;
    public final ConfigFile config;

    @Override
    public final void onPointerMoved(float f, float f2, float f3, float f4, int i, int i2) {
    }

    public SingleImageWallpaper(String filesDir, Context context) {
        super(filesDir, context);
        // The path from themeImage serves both as the asset manager key and, joined to name, as
        // the file path read for EXIF data.
        image.path = themeImage(filesDir);
        config = AdConfigUtils.loadConfig(new File(filesDir, "config.json"));
    }

    @Override
    public final void resize(int w, int h) {
        super.resize(w, h);
        screenWidth = w;
        screenHeight = h;
        viewport.update(w, h, false);
        viewport.apply(true);
        // Before loading there is no sprite to fit, and loadSource fits it itself, so refitting
        // waits for that.
        if (loaded) {
            fitImage(image);
        }
    }

    @Override
    public final void create() {
        super.create();
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        camera = new com.badlogic.gdx.graphics.OrthographicCamera(screenWidth, screenHeight);
        // Centring the camera at half its viewport puts the world origin at the bottom-left
        // corner, the coordinate frame fitImage uses.
        camera.position.set(camera.viewportWidth / 2.0f, camera.viewportHeight / 2.0f, 0.0f);
        camera.update();
        viewport.setCamera(camera);
        // Loading is asynchronous: the texture can only be fetched after assetManager.update()
        // reports completion in renderFrame.
        assetManager.load(image.path, com.badlogic.gdx.graphics.Texture.class);
        needsLoad2 = true;
        setTransitionMesh(camera);
    }

    @Override
    public final synchronized void renderFrame() {
        try {
            if (needsLoad2) {
                FileUtils.clearScreen();
                // update() returns true once every queued asset is loaded, so loadSource runs
                // once, after which needsLoad2 is false.
                if (assetManager.update()) {
                    loadSource();
                }
            }
            // A separate check rather than an else lets the frame that finishes loading also draw
            // the image.
            if (!needsLoad2) {
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                GLES20.glClear(16384);
                viewport.apply(false);
                camera.update();
                batch.setProjectionMatrix(camera.combined);
                batch.begin();
                if (loaded) {
                    Photo image2 = image;
                    // A failed draw is swallowed so batch.end() still runs and the batch is not
                    // left open.
                    try {
                        image2.texture.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                        image2.texture.draw(batch);
                    } catch (Exception e) {
                    }
                }
                batch.end();
            }
        } catch (Throwable th) {
            throw th;
        }
    }


    @Override
    public final void pause() {
    }

    @Override
    public void dispose() {
        super.dispose();
        // Nulling the batch makes a second dispose call skip it.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }

    public final void loadSource() {
        Photo img = image;
        try {
            com.badlogic.gdx.graphics.Texture t = (com.badlogic.gdx.graphics.Texture) assetManager.get(img.path, com.badlogic.gdx.graphics.Texture.class);
            com.badlogic.gdx.graphics.g2d.TextureRegion r = new com.badlogic.gdx.graphics.g2d.TextureRegion(t);
            img.texture = new com.badlogic.gdx.graphics.g2d.Sprite(r);
            img.width = r.getRegionWidth();
            img.height = r.getRegionHeight();
            // Load image orientation
            ExifInterface exif = new ExifInterface(name + "/" + img.path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    img.texture.flip(true, false);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    // Two clockwise quarter-turns make the 180-degree rotation.
                    img.texture.rotate90(true);
                    img.texture.rotate90(true);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    img.texture.flip(false, true);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    img.texture.rotate90(true);
                    img.texture.flip(true, false);
                    // For each orientation that turns the picture by 90 degrees, width and height
                    // are swapped so fitImage scales by the displayed shape, not the stored one.
                    img.width = r.getRegionHeight();
                    img.height = r.getRegionWidth();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    img.texture.rotate90(true);
                    img.width = r.getRegionHeight();
                    img.height = r.getRegionWidth();
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    img.texture.rotate90(false);
                    img.texture.flip(true, false);
                    img.width = r.getRegionHeight();
                    img.height = r.getRegionWidth();
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    img.texture.rotate90(false);
                    img.width = r.getRegionHeight();
                    img.height = r.getRegionWidth();
                    break;
            }
            fitImage(img);
        } catch (Exception e) {
        }
        // These flags are set after the try block, so rendering moves on to drawing whether or not
        // the sprite was built.
        needsLoad2 = false;
        loaded = true;
    }

    public final void fitImage(Photo img) {
        // The null checks make calls that come before loadSource, such as from resize, do nothing.
        if (img == null || img.texture == null) {
            return;
        }
        float width = img.width;
        float height = img.height;
        // This ensures the image is at least as big as the screen
        float scale = Math.max((float) screenWidth / width, (float) screenHeight / height);
        scale *= 1.0f;
        // Cover scaling: a 1000x2000 screen and a 2000x1000 image give scale max(0.5, 2.0) = 2, so
        // the sprite is 4000x2000 at x = -1500, y = 0, cropped equally on both sides; the int
        // casts drop fractional pixels.
        float finalWidth = (int) (width * scale);
        float finalHeight = (int) (height * scale);
        img.texture.setBounds((float) (screenWidth - finalWidth) / 2, (float) (screenHeight - finalHeight) / 2, finalWidth, finalHeight);
    }
}
