package app.parallax;

import ads.util2.Sprite;

/**
 * Holds only a sprite and a frame size. The sprite starts null and the sizes start at 0.
 */
public abstract class SceneState {
    public Sprite camera;
    public int frameWidth;
    public int frameHeight;
}
