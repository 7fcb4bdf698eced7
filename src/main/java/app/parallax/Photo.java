/*
 * Holds a photo's path, sprite and oriented pixel size.
 */
package app.parallax;

import com.badlogic.gdx.graphics.g2d.Sprite;

public final class Photo {
    public int width;
    public int height;
    public String path;
    public Sprite texture;

}
