/*
 * Directional light that also exposes its direction vector as style; two such lights are equal
 * when their color and direction match.
 */
package app.layer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;

public final class PathLayer extends DirectionalLight {
    /**
     * This is the same Vector3 object as direction, so a change through either name shows in both.
     */
    public final Vector3 style = direction;

    public final boolean contentEquals(PathLayer other) {
        // A null argument gives false; the identity check short-circuits before the color and
        // vector compare.
        return other != null && (this == other || color.equals(other.color) && style.equals(other.style));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathLayer && contentEquals((PathLayer) o);
    }
}
