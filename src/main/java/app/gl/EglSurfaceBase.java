/*
 * Abstract base that bundles an Android Surface, the EGL surface built on it and a dispatcher,
 * leaving render to subclasses.
 */
package app.gl;

import android.opengl.EGLSurface;
import android.view.Surface;

import app.media2.SdkDispatcher;

public abstract class EglSurfaceBase {

    public Surface surface;
    public EGLSurface eglSurface;
    public SdkDispatcher renderer;

    public abstract void render(Object obj);

}
