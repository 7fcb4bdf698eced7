/*
 * Holds smoothing settings, a velocity and a last position. Infinity in both coordinates means no
 * position has been seen yet. reset restores that empty state and zeroes the elapsed time.
 */
package app.render2;

import com.badlogic.gdx.math.Vector2;

public final class MotionSmoother
{
    public final float smoothingFactor;
    public Vector2 lastPosition;
    public float elapsed;
    public final Vector2 velocity;
    public final float maxDistance;

    static {
        MotionConfig config = defaultConfig();
        config.smoothing = 0.3f;
        config.maxDistance = 25f;
        DEFAULT = new MotionSmoother(config);
    }

    public static final MotionSmoother DEFAULT;

    public MotionSmoother( MotionConfig config)
    {
        // Velocity starts infinite in both coordinates, and reset leaves it untouched.
        this.velocity = new Vector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        this.lastPosition = new Vector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        this.smoothingFactor = config.smoothing;
        this.maxDistance = config.maxDistance;
        this.reset();
    }

    public static MotionConfig defaultConfig()
    {
        MotionConfig config = new MotionConfig();
        config.smoothing = 0.3f;
        config.maxDistance = Float.POSITIVE_INFINITY;
        return config;
    }

    public final void reset()
    {
        // lastPosition is public, so it may have been set to null; reset then replaces it before
        // marking it empty.
        if (this.lastPosition == null)
        {
            this.lastPosition = new Vector2();
        }

        Vector2 lastPosition = this.lastPosition;
        lastPosition.x = Float.POSITIVE_INFINITY;
        lastPosition.y = Float.POSITIVE_INFINITY;

        this.elapsed = 0f;
    }
}
