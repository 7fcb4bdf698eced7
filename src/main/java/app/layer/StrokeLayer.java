/*
 * Point light with an added strokeWidth; style is another name for position, and equals compares
 * color, position and stroke width.
 */
package app.layer;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;

public final class StrokeLayer extends PointLight {
    public float strokeWidth;
    /**
     * The same Vector3 object as position, so writes through style move the light.
     */
    public final Vector3 style = position;

    @Override
    public boolean equals(Object o) {
        if (o instanceof StrokeLayer) {
            StrokeLayer other = (StrokeLayer) o;
            // strokeWidth is compared with ==, so NaN never matches, and 0.0 matches -0.0;
            // intensity is not compared.
            return other != null && (this == other || color.equals(other.color) && style.equals(other.style) && strokeWidth == other.strokeWidth);
        }
        return false;
    }
}
