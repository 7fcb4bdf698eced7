package app.parallax;

import android.content.Context;
import android.opengl.GLES20;

import ads.util.AdConfigUtils;
import ads.util.AppContext;
import ads.util.FileUtils;
import app.wallpaper3.ConfigFile;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;

/**
 * Shows one image, scaled to cover the whole screen and centred.
 */
public final class SingleImageWallpaper extends SceneAppListener {
    public final Photo image = new Photo();
    public u2.f camera;
    public v2.u_2 batch;
    public float screenHeight;
    public float screenWidth;
    public boolean loaded;
    public boolean needsLoad2;
    public final ConfigFile config;

    @Override
    public final void onPointerMoved(float f, float f2, float f3, float f4, int i, int i2) {
    }

    public SingleImageWallpaper(String filesDir, Context context) {
        super(filesDir, context);
        image.path = "previewLW.jpg";
        try {
            if (new File(filesDir + "/wallpaper_edited.png").exists()) {
                image.path = "wallpaper_edited.png";
            }
        } catch (Exception e) {
        }
        try {
            // Checked last, so wallpaper.jpg wins over wallpaper_edited.png, which wins over
            // previewLW.jpg.
            if (new File(filesDir + "/wallpaper.jpg").exists()) {
                image.path = "wallpaper.jpg";
            }
        } catch (Exception e) {
        }
        config = AdConfigUtils.loadConfig(new File(filesDir, "config.json"));
    }

    @Override
    public final void resize(int w, int h) {
        super.resize(w, h);
        screenWidth = w;
        screenHeight = h;
        viewport.c(w, h, false);
        viewport.a(true);
        // Before loadSource() has run there is no texture to place.
        if (loaded) {
            fitImage(image);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
    }

    @Override
    public final void create() {
        super.create();
        screenWidth = AppContext.c.u;
        screenHeight = AppContext.c.v;
        batch = new v2.u_2(null);
        camera = new u2.f(screenWidth, screenHeight);
        camera.a.n(camera.j / 2.0f, camera.k / 2.0f, 0.0f);
        camera.d();
        viewport.a = camera;
        assetManager.B(u2.m_2.class, image.path);
        needsLoad2 = true;
        e(camera);
    }

    @Override
    public final synchronized void renderFrame() {
        try {
            // The frame shows only a clear screen until the texture has finished loading.
            if (needsLoad2) {
                FileUtils.clearScreen();
                if (assetManager.H()) {
                    loadSource();
                }
            }
            if (!needsLoad2) {
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                GLES20.glClear(16384);
                viewport.a(false);
                camera.d();
                batch.v(camera.f);
                batch.n();
                if (loaded) {
                    Photo image2 = image;
                    try {
                        image2.texture.m(1.0f, 1.0f, 1.0f, 1.0f);
                        image2.texture.e(batch);
                    } catch (Exception e) {
                    }
                }
                batch.s();
            }
        } catch (Throwable th) {
            throw th;
        }
    }


    @Override
    public final void pause() {
    }

    public final void loadSource() {
        Photo img = image;
        try {
            u2.m_2 t = (u2.m_2) assetManager.r(img.path, u2.m_2.class);
            v2.d0_2 r = new v2.d0_2(t, 0);
            img.texture = new v2.t_2(r);
            img.width = r.f;
            img.height = r.g;
            // Load image orientation
            ExifInterface exif = new ExifInterface(name + "/" + img.path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    img.texture.n(true, false);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    img.texture.j(true);
                    img.texture.j(true);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    img.texture.n(false, true);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    img.texture.j(true);
                    img.texture.n(true, false);
                    img.width = r.g;
                    img.height = r.f;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    img.texture.j(true);
                    img.width = r.g;
                    img.height = r.f;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    img.texture.j(false);
                    img.texture.n(true, false);
                    img.width = r.g;
                    img.height = r.f;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    img.texture.j(false);
                    img.width = r.g;
                    img.height = r.f;
                    break;
            }
            fitImage(img);
        } catch (Exception e) {
        }
        // Cleared even when loading failed, so the asset manager isn't polled again. In that case
        // the image stays without a texture: fitImage() returns early and the draw is skipped by
        // its catch.
        needsLoad2 = false;
        loaded = true;
    }

    public final void fitImage(Photo img) {
        if (img == null || img.texture == null) {
            return;
        }
        float width = img.width;
        float height = img.height;
        // This ensures the image is at least as big as the screen
        float scale = Math.max((float) screenWidth / width, (float) screenHeight / height);
        scale *= 1.0f;
        // Truncated to whole pixels.
        float finalWidth = (int) (width * scale);
        float finalHeight = (int) (height * scale);
        img.texture.l((float) (screenWidth - finalWidth) / 2, (float) (screenHeight - finalHeight) / 2, finalWidth, finalHeight);
    }
}
