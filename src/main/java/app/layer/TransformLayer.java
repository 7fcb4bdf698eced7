/*
 * Spot light with added x, y and z floats and scale as another name for direction; equals compares
 * color, position, direction and x, y, z.
 */
package app.layer;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g3d.environment.SpotLight;

public final class TransformLayer extends SpotLight {
    public float x;
    public float y;
    public float z;
    /**
     * The same Vector3 object as direction, not a separate scale vector.
     */
    public final Vector3 scale = direction;

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransformLayer) {
            TransformLayer other = (TransformLayer) o;
            // x, y and z use MathUtils.isEqual, a tolerance compare, so 1.0 and 1.0000001 match;
            // the vectors use exact Vector3.equals, so they do not.
            return other != null && (this == other || color.equals(other.color)
                    && position.equals(other.position) && scale.equals(other.scale) && MathUtils.isEqual(x, other.x)
                    && MathUtils.isEqual(y, other.y) && MathUtils.isEqual(z, other.z));
        }
        return false;
    }
}
