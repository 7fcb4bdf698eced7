package app.wallpaper3;

import java.io.Serializable;

/**
 * The "config" block of a theme's config.json; nothing reads its content, so it holds none.
 */
public final class ViewManagerClasses implements Serializable {
    public static final ViewManagerClasses DEFAULT = new ViewManagerClasses();
}
