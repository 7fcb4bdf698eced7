package app.gl;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.os.Looper;

import app.encoder.EncoderHandler;
import app.media2.SdkDispatcher;

import com.smaato.sdk.core.remoteconfig.publisher.d_2;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Runs its own Looper. The handler is published under lock and holds this runnable only weakly.
 */
public final class EncoderThread implements Runnable {
    public volatile EncoderHandler handler;
    public SdkDispatcher frameSource;
    public SdkDispatcher frameSink;
    public boolean ready;
    public boolean running;
    public Object lock;
    public Object surfaceHolder;
    public int frameCount;
    public d_2 config;

    @Override
    public void run() {
        // Looper.prepare must run on this thread before Looper.loop.
        Looper.prepare();
        // Handler and ready are set together under lock before notify, so a woken waiter sees
        // both.
        synchronized (lock) {
            EncoderHandler encoderHandler = new EncoderHandler();
            encoderHandler.encoderRef = new WeakReference<>(this);
            handler = encoderHandler;
            ready = true;
            lock.notify();
        }

        // Blocks until the looper quits.
        Looper.loop();

        // Resets state under lock so waiters never see a handler for a dead loop.
        synchronized (lock) {
            running = false;
            ready = false;
            handler = null;
        }
    }


    public final void startEncoder(EglContextWrapper sharedEglContext) {
        Objects.toString(sharedEglContext);
        EGLContext sharedContext = sharedEglContext.eglContext;
        try {
            new MediaCodec.BufferInfo();
            // AVC at 404x720, 1,000,000 bit/s, 30 fps, with a key frame every 5 s, which is one
            // every 150 frames.
            MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", 404,720);
            MediaFormat format = mediaFormat;
            format.setInteger("color-format", 2130708361);
            format.setInteger("bitrate", 1000000);
            format.setInteger("frame-rate", 30);
            format.setInteger("i-frame-interval", 5);
            MediaCodec mediaCodec = MediaCodec.createEncoderByType("video/avc");
            // Flag 1 configures the codec as an encoder.
            mediaCodec.configure(mediaFormat, null, null, 1);
            mediaCodec.createInputSurface();
            mediaCodec.start();
            throw null;

        } catch (Exception e) {
            // Failures are only printed, never propagated to the caller.
            e.printStackTrace();
        }
    }

    public final void drawFrame(float[] mtx, long pstimeStamp) {
        throw null;
    }

    public final void stopEncoder() {
        throw null;
    }

    public final void setEglContext(EGLContext sharedEglContext) {
        Objects.toString(sharedEglContext);
        throw null;
    }
}
