package app.layer;

import app.helpers.ColorAttribute;
import app.math.Vector3;
import app.model.BaseLayer;

public final class PathLayer extends BaseLayer {
    public final Vector3 style = new Vector3();

    /**
     * Compares attribute and style. Both layers' attribute must be a ColorAttribute, or the cast
     * throws.
     */
    public final boolean contentEquals(PathLayer other) {
        return other != null && (this == other || ((ColorAttribute) attribute).equals((ColorAttribute) other.attribute) && style.equals(other.style));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathLayer && contentEquals((PathLayer) o);
    }
}
