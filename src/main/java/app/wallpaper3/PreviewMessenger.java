package app.wallpaper3;

import java.io.Serializable;

/**
 * The "policy" block of a theme's config.json; nothing reads its content, so it holds none.
 */
public final class PreviewMessenger implements Serializable {
    public static final PreviewMessenger DEFAULT = new PreviewMessenger();
}
