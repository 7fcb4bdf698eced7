package app.parallax;

import app.render.RenderSession;
import app.scene.ModelInstance;

/**
 * Pairs a render session with its loader under a name.
 */
public final class ParallaxModelEntry {
    public RenderSession model;
    public ModelInstance loader;
    public String name;
}
