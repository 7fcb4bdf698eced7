/*
 * Holds a strictly positive pixel size, and its equality, hash code and text form all come from
 * that single number.
 */
package app.dimension;

import ads.util.BitmapUtils;

public final class PixelDimension extends BitmapUtils {
    public final int pixels;

    public PixelDimension(int i) {
        this.pixels = i;
        // Zero and negative values throw, so a constructed instance always has at least 1 pixel.
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their pixel counts match, for example 12 and 12.
        return (obj instanceof PixelDimension) && this.pixels == ((PixelDimension) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return this.pixels;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
