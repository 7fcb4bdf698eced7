package app.parallax;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.Random;

/** One image of the slideshow and the state of its zoom/pan motion and fade. */
public final class Slide {
    public enum Type { ZOOM_IN, ZOOM_OUT, PAN, ZOOMED }

    private static final Random random = new Random();

    public String path;
    public Sprite sprite;
    public int imageWidth;
    public int imageHeight;
    public float drawWidth;
    public float drawHeight;
    public float aspect;
    public float alpha;
    public float offset;
    public float elapsed;
    public boolean landscape;
    public Type type = Type.ZOOM_IN;

    /** Restarts the motion; randomize also picks a new kind of motion. */
    public void reset(boolean randomize) {
        offset = 0f;
        elapsed = 0f;
        if (randomize) type = Type.values()[random.nextInt(Type.values().length)];
    }
}
