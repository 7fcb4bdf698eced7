package app.render2;

/** Follows the touch point for the screen effect; width/height are the screen size. */
public final class TouchController {
    public float width;
    public float height;
    public float x;
    public float y;

    public void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
