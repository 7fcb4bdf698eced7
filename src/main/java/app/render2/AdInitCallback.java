package app.render2;

/** Told where the screen was touched, in GL coordinates (y up). */
public interface AdInitCallback {
    void onTouch(float x, float y);
}
