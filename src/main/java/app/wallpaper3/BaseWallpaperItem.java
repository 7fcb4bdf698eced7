/*
 * Base for a wallpaper stored in a folder, with an author and a name. toString writes "{", the
 * author and "/", then hands the builder, the name and "}" to InterpolationUtils.appendAndBuild.
 */
package app.wallpaper3;

import java.io.File;

import unnamed.InterpolationUtils;

public abstract class BaseWallpaperItem {
    public File dir;
    public String author;
    public String name;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append(this.author);
        stringBuilder.append("/");
        return InterpolationUtils.appendAndBuild(stringBuilder, this.name, "}");
    }
}
