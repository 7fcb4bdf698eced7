/*
 * Holds one EGL context in a final field, so it can be handed to EncoderThread.startEncoder and
 * printed by toString.
 */
package app.gl;

import android.opengl.EGLContext;

public final class EglContextWrapper {
    public final EGLContext eglContext;

    public EglContextWrapper(EGLContext eglContext) {
        this.eglContext = eglContext;
    }

    @Override
    public String toString() {
        return "EglContextWrapper(eglContext=" + eglContext + ")";
    }
}
