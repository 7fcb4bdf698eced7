package app.layer;

import app.helpers.ColorAttribute;
import app.math.Vector3;
import app.model.BaseLayer;

public final class StrokeLayer extends BaseLayer {
    public float strokeWidth;
    public final Vector3 style = new Vector3();

    @Override
    public boolean equals(Object o) {
        if (o instanceof StrokeLayer) {
            StrokeLayer other = (StrokeLayer) o;
            // strokeWidth uses ==, so NaN never matches and 0.0 equals -0.0. Both attributes must
            // be ColorAttribute, or the cast throws.
            return other != null && (this == other || ((ColorAttribute) attribute).equals((ColorAttribute) other.attribute) && style.equals(other.style) && strokeWidth == other.strokeWidth);
        }
        return false;
    }
}
