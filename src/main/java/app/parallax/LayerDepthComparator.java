/*
 * Orders parallax layers by depth, in a direction set by the scene's version: ascending when the
 * version is above 1, descending otherwise.
 */
package app.parallax;

import java.util.Comparator;

public final class LayerDepthComparator implements Comparator {
    public final ParallaxRenderer scene;

    public LayerDepthComparator(ParallaxRenderer scene) {
        this.scene = scene;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ParallaxLayer parallaxLayer = (ParallaxLayer) obj;
        ParallaxLayer parallaxLayer2 = (ParallaxLayer) obj2;
        // In this branch, equal depths return 0, and a NaN on either side returns 1, because
        // neither test matches.
        if (this.scene.version > 1) {
            float f = parallaxLayer.depth;
            float f2 = parallaxLayer2.depth;
            if (f < f2) {
                return -1;
            }
            if (f == f2) {
                return 0;
            }
            return 1;
        }
        // Sorts descending.
        return Float.compare(parallaxLayer2.depth, parallaxLayer.depth);
    }
}
