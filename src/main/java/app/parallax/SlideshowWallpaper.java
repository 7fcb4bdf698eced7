/*
 * Plays a crossfading slideshow of the images listed in the config, with slow zoom or pan motion
 * and, for landscape images, a full-height backdrop produced by two BlurEffect instances. The
 * constructor builds the slide list, create queues every image and allocates a frame buffer, and
 * renderFrame polls loading until loadSlides clears ready. From then on each frame checks the
 * mode, advances timing and fades in advanceTime, prepares backdrops in loadTextures, draws
 * overlays and slides into the frame buffer, then copies that buffer to the screen. resize must
 * follow create, since it replaces the frame buffer that create allocates.
 */
package app.parallax;

import android.content.Context;
import android.opengl.GLES20;

import ads.util.AdConfigUtils;
import com.badlogic.gdx.Gdx;
import ads.util.FileUtils;
import app.render2.BlurEffect;
import app.wallpaper3.ConfigFile;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.util.ArrayList;

public final class SlideshowWallpaper extends SceneAppListener {
    public com.badlogic.gdx.graphics.OrthographicCamera camera;
    public com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    /**
     * True from create until loadSlides finishes with at least one slide; while true, renderFrame
     * only polls loading and draws nothing else.
     */
    public boolean ready;
    public ConfigFile config;

    public com.badlogic.gdx.graphics.glutils.FrameBuffer frameBuffer;
    public com.badlogic.gdx.graphics.g2d.TextureRegion renderSprite;

    /**
     * Durations are in seconds, matching Gdx.graphics.getDeltaTime(); updateSlideshowMode switches
     * between these values and 0.5 and 1.5.
     */
    public float transitionDuration = 1.0f;
    public float displayDuration = 7.0f;

    /**
     * currentIndex stays -1 until loadSlides runs; the nextIndex field holds the slide being faded
     * in during a transition.
     */
    public int currentIndex = -1;
    public int nextIndex = -1;
    /**
     * Seconds spent in the current fade; set back to 0 when the fade completes.
     */
    public float transitionTime;
    public boolean transitioning;

    public final ArrayList<Slide> slides = new ArrayList<>();
    /**
     * One effect for the current slide and one for the next: loadTextures feeds each a landscape
     * slide's texture, and drawOverlays draws their bufferA output.
     */
    public BlurEffect leftTexture;
    public BlurEffect rightTexture;
    /**
     * Set once the matching effect has rendered for the current pair, and cleared whenever the
     * pair changes so the new slides get rendered.
     */
    public boolean leftLoaded;
    public boolean rightLoaded;
    /**
     * Records which timing set is active, following the inherited disposed flag.
     */
    public boolean slideshowMode;

    /**
     * Filled from config.entries; loadSlides checks it by slide index.
     */
    public ArrayList<Object> overrideSlides = new ArrayList<>();

    public SlideshowWallpaper(String filesDir, Context context) {
        super(filesDir, context);
        try {
            config = AdConfigUtils.loadConfig(new File(filesDir, "config.json"));
            // Each config tag is taken as an image path; a non-String tag throws
            // ClassCastException, which the catch below prints, keeping the slides added so far.
            for (Object tag : config.tags) {
                Slide slide = new Slide();
                slide.path = (String) tag;
                slides.add(slide);
            }
            overrideSlides = new ArrayList<>(config.entries);
            // A single image is listed twice so the crossfade has two distinct Slide objects to
            // alternate between, each with its own alpha and offset.
            if (slides.size() == 1) {
                Slide duplicate = new Slide();
                duplicate.path = slides.get(0).path;
                slides.add(duplicate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPointerMoved(float f, float f2, float f3, float f4, int i, int i2) {
    }


    @Override
    public final void resize(int w, int h) {
        super.resize(w, h);
        // The frame buffer is rebuilt only when the size actually changes; it must already exist,
        // so create has to run first.
        if (frameBuffer.getWidth() != w || frameBuffer.getHeight() != h) {
            frameBuffer.dispose();
            frameBuffer = new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, w, h, false);
        }
        // Draw sizes for every slide are recomputed from the viewport's world size.
        updateSizes();
    }


    @Override
    public final void create() {
        super.create();
        int width_screen = Gdx.graphics.getWidth();
        int height_screen = Gdx.graphics.getHeight();
        batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        camera = new com.badlogic.gdx.graphics.OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        viewport.setCamera(camera);
        frameBuffer = new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        renderSprite = new com.badlogic.gdx.graphics.g2d.TextureRegion((com.badlogic.gdx.graphics.Texture) frameBuffer.getColorBufferTexture());
        // Frame buffer colour textures are stored bottom-up, so the region is flipped vertically
        // to draw upright.
        renderSprite.flip(false, true);
        leftTexture = new BlurEffect();
        rightTexture = new BlurEffect();
        // Every slide is queued; none can be used until loadSlides runs after the whole queue has
        // loaded.
        for (Slide slide : slides) {
            assetManager.load(slide.path, com.badlogic.gdx.graphics.Texture.class);
        }
        ready = true;
        setTransitionMesh(camera);
    }

    @Override
    public final synchronized void renderFrame() {
        if (ready) {
            FileUtils.clearScreen();
            try {
                // update() returns true once all queued textures are loaded; a loading error is
                // printed and polling continues on the next frame.
                if (assetManager.update()) {
                    loadSlides();
                }
            } catch (com.badlogic.gdx.utils.GdxRuntimeException earlySignalException) {
                earlySignalException.printStackTrace();
            }
        }
        if (!ready) {
            float deltaTime = Gdx.graphics.getDeltaTime();
            if (needsLoad) {
                glyphCache.end();
                needsLoad = false;
            }
            // The mode is checked first, so timing changes and the restart at slide 0 take effect
            // before this frame's time step.
            updateSlideshowMode();
            advanceTime(deltaTime);
            loadTextures();
            // Drawing order inside the buffer: backdrops first, then the current slide, then the
            // incoming slide on top during a fade.
            frameBuffer.begin();
            batch.begin();
            drawOverlays();
            if (currentIndex >= 0) {
                drawSlide(slides.get(currentIndex));
            }
            if (transitioning && nextIndex >= 0) {
                drawSlide(slides.get(nextIndex));
            }
            batch.end();
            frameBuffer.end();
            updatePhoneFrame();
            // The preview copies the frame like the wallpaper does; draw() lays the phone frame
            // over it.
            viewport.apply(false);
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            // renderSprite is shared with drawOverlays, which points it at the effect buffers, so
            // it is pointed back at the frame buffer before the copy.
            renderSprite.setTexture((com.badlogic.gdx.graphics.Texture) frameBuffer.getColorBufferTexture());
            batch.draw(renderSprite, 0.0F, 0.0F, viewport.getWorldWidth(), viewport.getWorldHeight());
            batch.end();
            if (needsLoad) {
                glyphCache.end();
                needsLoad = false;
            }
        }
    }

    @Override
    public final void dispose() {
        // The effects, frame buffer and batch are released before the inherited resources.
        leftTexture.dispose();
        rightTexture.dispose();
        frameBuffer.dispose();
        batch.dispose();
        super.dispose();
    }

    public final void loadTextures() {
        // Returns early only when both backdrops are ready; a portrait slide leaves its flag
        // false, so the checks below repeat each frame without rendering anything.
        if (leftLoaded && rightLoaded) {
            return;
        }
        int next = nextIndex();
        boolean leftSlide = currentIndex >= 0 && slides.get(currentIndex).landscape;
        boolean rightSlide = next >= 0 && slides.get(next).landscape;
        // Each effect renders at most once per slide pair, because its flag stays set until
        // advanceTime or updateSlideshowMode clears it.
        if (leftSlide && !leftLoaded) {
            leftTexture.inputTexture = slides.get(currentIndex).sprite.getTexture();
            leftTexture.render();
            leftLoaded = true;
        }
        if (rightSlide && !rightLoaded) {
            rightTexture.inputTexture = slides.get(next).sprite.getTexture();
            rightTexture.render();
            rightLoaded = true;
        }
    }

    public final void loadSlides() {
        for (int i = 0; i < slides.size(); ++i) {
            Slide slide = slides.get(i);
            if (overrideSlides != null && i < overrideSlides.size()) {
                u2.l_2.g(overrideSlides.get(i));
                throw null;
            }
            // If the sprite cannot be built, the slide keeps no sprite and drawSlide skips it; if
            // reading EXIF fails, the sprite stays as loaded, without rotation.
            try {
                com.badlogic.gdx.graphics.Texture texture = (com.badlogic.gdx.graphics.Texture) assetManager.get(slide.path, com.badlogic.gdx.graphics.Texture.class);
                com.badlogic.gdx.graphics.g2d.TextureRegion region = new com.badlogic.gdx.graphics.g2d.TextureRegion(texture);
                slide.sprite = new com.badlogic.gdx.graphics.g2d.Sprite(region);
                slide.reset(true);
                slide.imageWidth = region.getRegionWidth();
                slide.imageHeight = region.getRegionHeight();
                ExifInterface exif = new ExifInterface(name + "/" + slide.path);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        slide.sprite.flip(true, false);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        // Two clockwise quarter-turns make 180 degrees.
                        slide.sprite.rotate90(true);
                        slide.sprite.rotate90(true);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        slide.sprite.flip(false, true);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        slide.sprite.rotate90(true);
                        slide.sprite.flip(true, false);
                        // The quarter-turn cases swap width and height so updateSizes works from
                        // the displayed shape.
                        slide.imageWidth = region.getRegionHeight();
                        slide.imageHeight = region.getRegionWidth();
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        slide.sprite.rotate90(true);
                        slide.imageWidth = region.getRegionHeight();
                        slide.imageHeight = region.getRegionWidth();
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        slide.sprite.rotate90(false);
                        slide.sprite.flip(true, false);
                        slide.imageWidth = region.getRegionHeight();
                        slide.imageHeight = region.getRegionWidth();
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        slide.sprite.rotate90(false);
                        slide.imageWidth = region.getRegionHeight();
                        slide.imageHeight = region.getRegionWidth();
                        break;
                }
            } catch (Exception ignored) {
            }
        }
        updateSizes();
        // With no slides, ready stays true, so renderFrame keeps polling and never draws.
        if (slides.isEmpty()) {
            return;
        }
        // Slide 0 starts fully visible; the other slides keep whatever alpha their Slide object
        // holds.
        ready = false;
        currentIndex = 0;
        slides.get(0).alpha = 1.0f;
    }

    public final int nextIndex() {
        // In slideshow mode with more than two slides, only slides 0 and 1 alternate: with 5
        // slides the order is 0, 1, 0, 1.
        if (slideshowMode && currentIndex == 1 && slides.size() > 2) {
            return 0;
        }
        // Otherwise the index wraps: with 3 slides, 2 is followed by 0, and -1 gives 0.
        return (currentIndex + 1) % slides.size();
    }

    public final void drawSlide(Slide slide) {
        if (slide.sprite == null) {
            return;
        }
        // advanceTime raises offset by 0.125 per second, so a sweep from 0 to 1 takes 8 seconds,
        // the default 7 s display plus the 1 s fade.
        float width = slide.drawWidth;
        float height = slide.drawHeight;
        float x = 0.0f;
        float y = 0.0f;
        switch (slide.type) {
            // ZOOM_IN grows from 1.0x to 1.2x as offset goes from 0 to 1; ZOOM_OUT does the
            // reverse.
            case ZOOM_IN:
                width = slide.drawWidth + 0.2f * slide.offset * slide.drawWidth;
                height = slide.drawHeight + 0.2f * slide.offset * slide.drawHeight;
                break;
            case ZOOM_OUT:
                width = slide.drawWidth + 0.2f * (1.0f - slide.offset) * slide.drawWidth;
                height = slide.drawHeight + 0.2f * (1.0f - slide.offset) * slide.drawHeight;
                break;
            case PAN:
                width = slide.drawWidth + 0.2f * slide.drawWidth;
                height = slide.drawHeight + 0.2f * slide.drawHeight;
                // PAN keeps a fixed 1.2x size and slides left: with drawWidth 1000, x is 100 at
                // offset 0, 0 at 0.5 and -100 at 1.
                x = 0.0f + 0.1f * slide.drawWidth - 0.2f * slide.drawWidth * slide.offset;
                break;
            case ZOOMED:
                width = slide.drawWidth + 0.2f * slide.drawWidth;
                height = slide.drawHeight + 0.2f * slide.drawHeight;
                break;
            // Other types draw at the size updateSizes computed, with no motion.
            default:
                break;
        }
        // alpha carries the crossfade value set by advanceTime.
        slide.sprite.setColor(1.0f, 1.0f, 1.0f, slide.alpha);
        // centred on screen, shifted by the pan offset
        slide.sprite.setBounds((viewport.getWorldWidth() - width) / 2.0f + x, (viewport.getWorldHeight() - height) / 2.0f + y, width, height);
        slide.sprite.draw(batch);
    }

    public final void drawOverlays() {
        if (currentIndex < 0) {
            return;
        }
        Slide currentSlide = slides.get(currentIndex);
        // nextIndex() gives the upcoming slide even outside a fade, and its backdrop is drawn with
        // that slide's own alpha.
        Slide nextSlide = slides.get(nextIndex());
        if (currentSlide.landscape && leftLoaded) {
            // The backdrop spans the full height and is as wide as that height times the image
            // aspect, centred horizontally.
            float width = viewport.getWorldHeight() * currentSlide.aspect;
            renderSprite.setTexture((com.badlogic.gdx.graphics.Texture) leftTexture.bufferA.getColorBufferTexture());
            batch.setColor(1.0f, 1.0f, 1.0f, currentSlide.alpha);
            batch.setPackedColor(batch.getColor().toFloatBits());
            batch.draw(renderSprite, (viewport.getWorldWidth() - width) / 2.0f, 0.0f, width, viewport.getWorldHeight());
            // The batch colour goes back to opaque white so later draws in this batch are not
            // faded.
            batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            batch.setPackedColor(batch.getColor().toFloatBits());
        }
        if (nextSlide.landscape && rightLoaded) {
            float width = viewport.getWorldHeight() * nextSlide.aspect;
            renderSprite.setTexture((com.badlogic.gdx.graphics.Texture) rightTexture.bufferA.getColorBufferTexture());
            batch.setColor(1.0f, 1.0f, 1.0f, nextSlide.alpha);
            batch.setPackedColor(batch.getColor().toFloatBits());
            batch.draw(renderSprite, (viewport.getWorldWidth() - width) / 2.0f, 0.0f, width, viewport.getWorldHeight());
            batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            batch.setPackedColor(batch.getColor().toFloatBits());
        }
    }

    @Override
    public final void pause() {
    }

    public final void advanceTime(float deltaTime) {
        // Before loadSlides there is no current slide, so time does not advance.
        if (currentIndex < 0) {
            return;
        }
        Slide current = slides.get(currentIndex);
        current.elapsed += deltaTime;
        current.offset += 0.125f * deltaTime;
        // Once the display time is used up, each frame adds to transitionTime and crossfades: at a
        // quarter of transitionDuration, the current slide has alpha 0.75 and the next 0.25.
        if (current.elapsed > displayDuration) {
            transitioning = true;
            transitionTime += deltaTime;
            Slide next = slides.get(nextIndex = nextIndex());
            if (transitionTime < transitionDuration) {
                current.alpha = com.badlogic.gdx.math.MathUtils.lerp(1.0f, 0.0f, transitionTime / transitionDuration);
                next.alpha = 1.0f - current.alpha;
                // The incoming slide starts its motion during the fade.
                next.offset += 0.125f * deltaTime;
            } else {
                // In the frame where transitionTime reaches the duration, the incoming slide
                // becomes current at full alpha, the old one is reset, and the backdrop flags are
                // cleared so loadTextures prepares the new pair.
                currentIndex = nextIndex;
                next.alpha = 1.0f;
                current.reset(!disposed);
                transitionTime = 0.0f;
                transitioning = false;
                leftLoaded = false;
                rightLoaded = false;
            }
        }
    }

    public final void updateSizes() {
        float screenWidth = viewport.getWorldWidth();
        float screenHeight = viewport.getWorldHeight();
        float screenAspect = screenWidth / screenHeight;
        for (Slide slide : slides) {
            // Slides without a sprite keep their previous sizes and landscape flag.
            if (slide.sprite != null) {
                float imageAspect = (float) slide.imageWidth / slide.imageHeight;
                // Square images count as landscape, since the test is aspect >= 1.
                boolean landscape = imageAspect >= 1.0f;
                boolean portraitScreen = screenAspect < 1.0f;
                float drawWidth;
                float drawHeight;
                // A landscape image on a portrait screen fits the width: a 1080x1920 screen and a
                // 1600x1200 image give about 1080x810. Every other case fits the height: a
                // 1000x2000 image on the same screen gives 960x1920.
                if (landscape && portraitScreen) {
                    drawWidth = screenWidth;
                    drawHeight = screenWidth / imageAspect;
                } else {
                    drawHeight = screenHeight;
                    drawWidth = screenHeight * imageAspect;
                }
                slide.aspect = imageAspect;
                slide.drawWidth = drawWidth;
                slide.drawHeight = drawHeight;
                slide.landscape = landscape;
            }
        }
    }

    /**
     * Runs every frame before advanceTime, but acts only when disposed and slideshowMode disagree;
     * after one switch the two match and later calls do nothing.
     */
    public final void updateSlideshowMode() {
        // Switching `disposed` changes the timing (0.5 s fade and 1.5 s shown, or 1.0 s and 7.0 s)
        // and restarts at slide 0. The old pair is reset before slideshowMode and currentIndex
        // change, while nextIndex() still points at it.
        if (disposed && !slideshowMode) {
            transitionDuration = 0.5f;
            displayDuration = 1.5f;
            // currentIndex is still -1 before loadSlides, when there is no pair to reset.
            if (currentIndex >= 0) {
                slides.get(currentIndex).reset(false);
                slides.get(nextIndex()).reset(false);
                transitioning = false;
                transitionTime = 0.0f;
                leftLoaded = false;
                rightLoaded = false;
            }
            slideshowMode = true;
            currentIndex = 0;
            // Called from renderFrame, this point is reached only after loadSlides has found at
            // least one slide, so slides.get(0) exists.
            slides.get(0).alpha = 1.0f;
        } else if (!disposed && slideshowMode) {
            transitionDuration = 1.0f;
            displayDuration = 7.0f;
            if (currentIndex >= 0) {
                slides.get(currentIndex).reset(false);
                slides.get(nextIndex()).reset(false);
                transitioning = false;
                transitionTime = 0.0f;
                leftLoaded = false;
                rightLoaded = false;
            }
            slideshowMode = false;
            currentIndex = 0;
            slides.get(0).alpha = 1.0f;
        }
    }
}
