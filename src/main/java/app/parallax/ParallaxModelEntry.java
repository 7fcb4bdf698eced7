/*
 * Data holder that pairs a named model instance with an animation controller.
 */
package app.parallax;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;

public final class ParallaxModelEntry {
    public ModelInstance model;
    public AnimationController loader;
    public String name;
}
