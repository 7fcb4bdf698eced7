package math;

import com.badlogic.gdx.math.Interpolation;

/**
 * Holds the interpolation used when none is chosen.
 */
public final class Interpolations {
    public static final Interpolation defaultInterpolation = Interpolation.linear;

    private Interpolations() {
    }
}
