/*
 * Data holder for one parallax layer. It keeps the position, scale, angle and depth that input
 * edits, together with the layer's texture, mask, model instance and render data.
 */
package app.parallax;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

public final class ParallaxLayer {
    /**
     * In degrees, kept in [0, 360) by the rotate gesture; snappedAngle holds the same value
     * rounded to 5 degrees.
     */
    public float angle;
    public float baseScale;
    public Matrix4 transform;
    public String filename;
    public float snappedAngle;
    public Vector2 position;
    public float scale;
    public ModelInstance model;
    public Texture texture;
    public Texture maskTexture;
    public String name;
    public Vector2 offset;
    public Renderable renderContext;
    public float depth;
    public boolean visible;
}
