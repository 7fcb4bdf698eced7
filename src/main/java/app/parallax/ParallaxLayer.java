package app.parallax;

import com.badlogic.gdx.math.Matrix4;

import app.graphics.RenderContext;
import app.helpers.Texture;
import app.math.Vector2;
import app.render.RenderSession;

/**
 * Editable state of one layer. The input handler keeps angle in [0, 360), and snappedAngle is its
 * nearest multiple of 5.
 */
public final class ParallaxLayer {
    public float angle;
    public float baseScale;
    public Matrix4 transform;
    public String filename;
    public float snappedAngle;
    public Vector2 position;
    public float scale;
    public RenderSession model;
    public Texture texture;
    public Texture maskTexture;
    public String name;
    public Vector2 offset;
    public RenderContext renderContext;
    public float depth;
    public boolean visible;
}
