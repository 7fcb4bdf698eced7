package app.layer;

import app.helpers.ColorAttribute;
import app.math.Interpolation;
import app.math.Vector3;
import app.model.BaseLayer;

public final class TransformLayer extends BaseLayer {
    public float x;
    public float y;
    public float z;
    public final Vector3 position = new Vector3();
    public final Vector3 scale = new Vector3();

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransformLayer) {
            TransformLayer other = (TransformLayer) o;
            // x, y and z go through Interpolation.areEqual rather than ==, unlike StrokeLayer's
            // width. Position and scale must match too, and both attributes must be
            // ColorAttribute, or the cast throws.
            return other != null && (this == other || ((ColorAttribute) attribute).equals((ColorAttribute) other.attribute)
                    && position.equals(other.position) && scale.equals(other.scale) && Interpolation.areEqual(x, other.x)
                    && Interpolation.areEqual(y, other.y) && Interpolation.areEqual(z, other.z));
        }
        return false;
    }
}
