/*
 * Picks an EGL config for a GL surface that has at least a 16-bit depth buffer. It first asks EGL
 * how many configs match the fixed attribute list, then fetches them all and scans them in the
 * order EGL returned. An 8/8/8 colour config with no alpha is preferred, and the first 5/6/5
 * config is kept as a fallback. Attribute reads go through one shared out-array on the instance.
 * The result can be null when neither kind is found.
 */
package app.input;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class FallbackConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Out-parameter for eglGetConfigAttrib, overwritten by every attribute query on this instance.
     */
    public final int[] configValue = new int[1];
    /**
     * Key/value pairs ended by EGL_NONE: at least 4 bits per colour channel, and renderable type 4
     * (the OpenGL ES 2 bit).
     */
    public final int[] configSpec = new int[] {
            EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            EGL10.EGL_RENDERABLE_TYPE, 4,
            EGL10.EGL_NONE
    };

    /**
     * A failed query yields 0, so a missing depth size reads as 0 and fails the 16-bit test below.
     */
    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        return egl.eglGetConfigAttrib(display, config, attribute, configValue) ? configValue[0] : 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];
        // With a null array this call only counts the matches into num_config.
        egl.eglChooseConfig(display, configSpec, null, 0, num_config);
        int numConfigs = num_config[0];
        if (numConfigs <= 0) {
            // An empty match list throws instead of returning null.
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[numConfigs];
        // The second call fills the array sized by the count from the first.
        egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config);
        EGLConfig rgb565Config = null;
        EGLConfig rgba8888Config = null;
        EGLConfig exactConfig = null;
        for (int i = 0; i < numConfigs; i++) {
            EGLConfig config = configs[i];
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            // Configs with less than 16 bits of depth are skipped entirely.
            if ((d >= 16) && (s >= 0)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                // Only the first 5/6/5 config with no alpha is kept, so later ones don't replace
                // it.
                if ((rgb565Config == null) && (r == 5) && (g == 6) && (b == 5) && (a == 0)){
                    rgb565Config = config;
                }
                // The first 8/8/8 config with zero alpha ends the scan at once.
                if ((r == 8) && (g == 8) && (b == 8) && (a == 0)) {
                    exactConfig = config;
                    break;
                }

                int sampleBuffers = getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLE_BUFFERS);
                int samples = getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLES);
                if ((rgba8888Config == null) && (sampleBuffers == 1) && (samples >= 0) && (r == 8) && (g == 8) && (b == 8) && (a == 0)) {
                    rgba8888Config = config;
                    continue;
                }
                // 12512 / 12513: EGL_COVERAGE_BUFFERS_NV / EGL_COVERAGE_SAMPLES_NV
                int coverageBuffers = getConfigAttrib(egl, display, config, 12512);
                int coverageSamples = getConfigAttrib(egl, display, config, 12513);
                if ((rgba8888Config == null) && (coverageBuffers == 1) && (coverageSamples >= 0) && (r == 8) && (g == 8) && (b == 8) && (a == 0)) {
                    rgba8888Config = config;
                    continue;
                }
            }
        }

        // Fallback order: a multisample pick, then the exact 8/8/8 config, then 5/6/5. If none was
        // found, the result is null.
        if (rgba8888Config == null) {
            if (exactConfig != null) {
                rgba8888Config = exactConfig;
            } else {
                rgba8888Config = rgb565Config;
            }
        }
        return rgba8888Config;
    }
}
