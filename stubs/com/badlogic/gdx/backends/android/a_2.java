/* Stand-in for libGDX Android backend's shrunk graphics class a_2 (the shrunk class is not in the served gdx-backend-android): only the members this app calls. */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

public class a_2 {
    /** Width of the drawing surface in pixels. */
    public int u;
    /** Height of the drawing surface in pixels. */
    public int v;
    /** The GL view drawn into, or null before one is made. */
    public GLSurfaceView20 n;
}
