/*
 * Runs a video/avc MediaCodec encoder fed through an EGL window surface, on its own Looper thread.
 * run() prepares the looper, publishes an EncoderHandler under lock and notifies waiters, then
 * loops until the looper quits and clears that state. startEncoder configures the codec, creates
 * its input surface and binds an EGL context that shares the caller's context. drawFrame then
 * stamps and swaps each frame into the codec, and stopEncoder drains to end of stream before
 * releasing the codec, the EGL state and the surface in that order. eglMakeCurrent binds to the
 * calling thread, so drawFrame runs on the thread that called setEglContext.
 */
package app.gl;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Looper;
import android.view.Surface;

import app.encoder.EncoderHandler;
import app.media2.SdkDispatcher;

import com.smaato.sdk.core.remoteconfig.publisher.d_2;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class EncoderThread implements Runnable {
    /**
     * Set by run() once the looper exists and null again after the loop ends; volatile so that a
     * thread woken on lock sees the new value.
     */
    public volatile EncoderHandler handler;
    public SdkDispatcher frameSource;
    public SdkDispatcher frameSink;
    /**
     * True only from the moment the handler is published until the loop ends; a waiter on lock
     * checks it to avoid a missed notify.
     */
    public boolean ready;
    public boolean running;
    public Object lock;
    public Object surfaceHolder;
    public int frameCount;
    public d_2 config;
    public MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    @Override
    public void run() {
        Looper.prepare();
        // Publishing handler and ready inside lock, then notifying, lets a thread waiting on lock
        // go on only once the handler can take messages.
        synchronized (lock) {
            EncoderHandler encoderHandler = new EncoderHandler();
            // A weak reference, so the handler does not keep this object reachable.
            encoderHandler.encoderRef = new WeakReference<>(this);
            handler = encoderHandler;
            ready = true;
            lock.notify();
        }

        Looper.loop();

        // Reached after the looper quits; callers that check handler then see null instead of a
        // looper that is no longer running.
        synchronized (lock) {
            running = false;
            ready = false;
            handler = null;
        }
    }


    public final void startEncoder(EglContextWrapper sharedEglContext) {
        Objects.toString(sharedEglContext);
        // A null wrapper throws NullPointerException here, before the try, so nothing is allocated
        // in that case.
        EGLContext sharedContext = sharedEglContext.eglContext;
        MediaCodec mediaCodec = null;
        try {
            new MediaCodec.BufferInfo();
            MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", 404,720);
            MediaFormat format = mediaFormat;
            format.setInteger("color-format", 2130708361);
            format.setInteger("bitrate", 1000000);
            format.setInteger("frame-rate", 30);
            format.setInteger("i-frame-interval", 5);
            mediaCodec = MediaCodec.createEncoderByType("video/avc");
            mediaCodec.configure(mediaFormat, null, null, 1);
            // The input surface is created between configure and start, the order MediaCodec
            // requires for surface input; it must exist before setEglContext wraps it.
            surfaceHolder = mediaCodec.createInputSurface();
            mediaCodec.start();
            codec = mediaCodec;
            // frameCount restarts at 0 for each encoder session.
            frameCount = 0;
            setEglContext(sharedContext);

        } catch (Exception e) {
            // On any failure the partly built codec and the input surface are released and codec
            // stays null, which turns drawFrame and stopEncoder into no-ops.
            e.printStackTrace();
            if (mediaCodec != null) {
                mediaCodec.release();
                codec = null;
            }
            releaseInputSurface();
        }
    }

    /** Hands the frame drawn on the input surface to the codec at the given time. */
    public final void drawFrame(float[] mtx, long pstimeStamp) {
        // codec is null before a start, after a stop and after a failed start.
        if (codec == null) return;
        // Output is drained before each new frame so that finished buffers do not pile up in the
        // codec.
        drainEncoder(false);
        // The timestamp, in nanoseconds for eglPresentationTimeANDROID, must be set before the
        // swap, because the swap is what submits the frame.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, pstimeStamp);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        frameCount++;
    }

    public final void stopEncoder() {
        if (codec == null) return;
        // Draining with end of stream before stop takes off the output that is still queued; the
        // codec is released before the EGL state and the surface it wrote from.
        drainEncoder(true);
        codec.stop();
        codec.release();
        codec = null;
        releaseEgl();
        releaseInputSurface();
    }

    /** (Re)binds the codec's input surface to a context that shares the scene's textures. */
    public final void setEglContext(EGLContext sharedEglContext) {
        Objects.toString(sharedEglContext);
        // Destroys any earlier context and surface first, so a second call replaces them instead
        // of adding more.
        releaseEgl();
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        EGLConfig[] configs = new EGLConfig[1];
        // 0x3142 is EGL_RECORDABLE_ANDROID: the config must be able to feed a video encoder.
        EGL14.eglChooseConfig(eglDisplay, new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, 0x3142, 1, EGL14.EGL_NONE}, 0, configs, 0, 1, new int[1], 0);
        // Sharing sharedEglContext lets textures made in the scene's context be drawn here; the
        // window surface wraps surfaceHolder, so startEncoder must have set it.
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], sharedEglContext, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surfaceHolder, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    /** The codec's input surface is the app's to release once the codec no longer uses it. */
    private void releaseInputSurface() {
        // The null check makes a repeat call, or a call after a failed start, do nothing.
        if (surfaceHolder != null) {
            ((Surface) surfaceHolder).release();
            surfaceHolder = null;
        }
    }

    private void releaseEgl() {
        // eglDisplay marks whether EGL state is live; the surface and context are unbound before
        // they are destroyed, and only eglDisplay is cleared afterwards.
        if (eglDisplay == null) return;
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        eglDisplay = null;
    }

    /** Takes the encoded output off the codec (its destination is not in the code); at the end, signals end of stream first. */
    private void drainEncoder(boolean endOfStream) {
        // The end-of-stream signal goes in before the drain loop, so that loop can meet the
        // flagged buffer.
        if (endOfStream) codec.signalEndOfInputStream();
        int index;
        // A timeout of 0 only polls; negative status codes such as format or buffer changes loop
        // again, and the loop exits when nothing is ready or on the end-of-stream buffer.
        while ((index = codec.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index >= 0) {
                // Each buffer goes back to the codec without its bytes being read here.
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
            }
        }
    }
}
