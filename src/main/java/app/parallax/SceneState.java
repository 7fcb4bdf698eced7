package app.parallax;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Holds only a sprite and a frame size. The sprite starts null and the sizes start at 0.
 */
public abstract class SceneState {
    public Sprite camera;
    public int frameWidth;
    public int frameHeight;
}
