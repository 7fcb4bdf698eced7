/*
 * Selects an EGL config with 8-bit red, green and blue, an exact alpha size given by the caller,
 * and at least 16 bits of depth. It first counts the configs matching the shared attribute list,
 * then fetches them and returns the first that fits, or null when none does.
 */
package app.input;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class RgbaConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Key/value pairs ended by EGL_NONE, asking for at least 4 bits per colour channel and the
     * OpenGL ES 2 renderable bit.
     */
    public static final int[] CONFIG_ATTRIBS =
            new int[] {
                    EGL10.EGL_RED_SIZE, 4,
                    EGL10.EGL_GREEN_SIZE, 4,
                    EGL10.EGL_BLUE_SIZE, 4,
                    EGL10.EGL_RENDERABLE_TYPE, 4,
                    EGL10.EGL_NONE
            };
    /**
     * Out-parameter reused by every attribute query on this instance.
     */
    public final int[] configValue = new int[1];
    public final int depthSize;
    public final int stencilSize;
    public final int alphaSize;
    /**
     * Only alpha is configurable. Depth is fixed at a minimum of 16 and stencil at a minimum of 0.
     */
    public RgbaConfigChooser(int alpha) {
        alphaSize = alpha;
        depthSize = 16;
        stencilSize = 0;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        return egl.eglGetConfigAttrib(display, config, attribute, configValue) ? configValue[0] : 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];
        int[] configSpec = CONFIG_ATTRIBS;
        egl.eglChooseConfig(display, configSpec, null, 0, num_config);
        int numConfigs = num_config[0];
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config);
        // Find a config that matches all requirements, if any.
        for (int i = 0; i < numConfigs; i++) {
            EGLConfig config = configs[i];
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                // Alpha must match exactly: with alpha 8, an 8/8/8/0 config is rejected.
                if ((r == 8) && (g == 8) && (b == 8) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        // Unlike an empty match list, finding no suitable config returns null rather than
        // throwing.
        return null;
    }
}
