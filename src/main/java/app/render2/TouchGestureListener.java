/*
 * Passes each touch-down point to the target's onTouch with y flipped to count from the bottom,
 * and reports the down event as handled.
 */
package app.render2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import com.badlogic.gdx.Gdx;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AdInitCallback target;
    
    public TouchGestureListener(final AdInitCallback target) {
        this.target = target;
    }
    
    @Override
    public final boolean onDown(final MotionEvent motionEvent) {  
        // Example: on a screen 1920 pixels high, a touch at y 0 becomes 1919 and a touch at y 1919
        // becomes 0.
        final float x = motionEvent.getX();
        // Y is flipped upside-down using the height of the screen
        final float y = Gdx.graphics.getHeight() - 1 - motionEvent.getY();
        this.target.onTouch(x, y);
        return true;
    }
}
