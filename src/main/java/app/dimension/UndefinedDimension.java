/*
 * Shared singleton marking an undefined dimension; its text form is Dimension.Undefined.
 */
package app.dimension;

import ads.util.BitmapUtils;

public final class UndefinedDimension extends BitmapUtils {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
