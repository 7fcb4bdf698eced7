/* Stand-in for the Unity player's SurfaceUnityPlayer (the Unity runtime is not served and cannot run on the JVM): only the members this app calls.
   Draws nothing; the calls only change nothing. */
package com.unity3d.player;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;

public class SurfaceUnityPlayer extends UnityPlayer {
    public SurfaceUnityPlayer(Context context) {
    }

    public boolean displayChanged(int display, Surface surface) {
        return true;
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    public boolean injectEvent(MotionEvent event) {
        return true;
    }
}
