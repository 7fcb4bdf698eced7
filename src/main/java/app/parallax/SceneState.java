package app.parallax;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * One frame of the tilt scene: its file in the theme folder, its sprite and its size. The sprite
 * starts null and the sizes start at 0.
 */
public class SceneState {
    public String path;
    public Sprite camera;
    public int frameWidth;
    public int frameHeight;
}
