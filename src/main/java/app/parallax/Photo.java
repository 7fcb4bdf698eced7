package app.parallax;

import ads.util2.Sprite;

public final class Photo {
    /**
     * Width and height hold the upright size, swapped for rotated photos.
     */
    public int width;
    public int height;
    public String path;
    public Sprite texture;

}
