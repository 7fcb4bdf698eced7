/*
 * Immutable record of one touch on an ad view: the view's position and size plus the touch
 * coordinates, compared and hashed over all six ints.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

public final class AdTouch {
    public final int touchX;
    public final int touchY;
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;

    /**
     * All six parameters are ints, so swapped arguments such as height and width compile without
     * warning; this order, not the field declaration order, is the one that equals, hashCode and
     * toString follow.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdTouch)) {
            return false;
        } else {
            AdTouch otherTouch = (AdTouch) other;
            if (this.viewPositionX != otherTouch.viewPositionX) {
                return false;
            } else if (this.viewPositionY != otherTouch.viewPositionY) {
                return false;
            } else if (this.viewSizeHeight != otherTouch.viewSizeHeight) {
                return false;
            } else if (this.viewSizeWidth != otherTouch.viewSizeWidth) {
                return false;
            } else if (this.touchX != otherTouch.touchX) {
                return false;
            } else {
                return this.touchY == otherTouch.touchY;
            }
        }
    }

    @Override
    public int hashCode() {
        int positionXHash = Integer.hashCode(this.viewPositionX);
        // Fields fold in constructor order with multiplier 31, so earlier fields weigh more;
        // example: viewPositionX 1 with the rest 0 gives 31^5 = 28629151, while touchY 1 alone
        // gives 1. Large values wrap around silently in int arithmetic.
        int partial = (positionXHash * 31 + Integer.hashCode(this.viewPositionY)) * 31 + Integer.hashCode(this.viewSizeHeight);
        return ((partial * 31 + Integer.hashCode(this.viewSizeWidth)) * 31 + Integer.hashCode(this.touchX)) * 31 + Integer.hashCode(this.touchY);
    }

    @Override
    public String toString() {
        return "AdTouch(viewPositionX=" + this.viewPositionX + ", viewPositionY=" + this.viewPositionY + ", viewSizeHeight=" + this.viewSizeHeight + ", viewSizeWidth=" + this.viewSizeWidth + ", touchX=" + this.touchX + ", touchY=" + this.touchY + ')';
    }
}
