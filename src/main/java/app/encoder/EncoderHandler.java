package app.encoder;

import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.gl.EglContextWrapper;
import app.gl.EncoderThread;

import java.lang.ref.WeakReference;

/**
 * The encoder thread's handler, messages from TextureEncoderController: 0 start (shared EGL
 * context), 1 stop, 2 frame (timestamp split into arg1/arg2, transform matrix), 3 texture id,
 * 4 new shared EGL context, 5 before a start, 6 quit the looper.
 */
public final class EncoderHandler extends Handler {
    public WeakReference<EncoderThread> encoderRef;

    @Override
    public void handleMessage(Message msg) {
        EncoderThread encoder = encoderRef.get();
        if (encoder == null) return;
        switch (msg.what) {
            case 0:
                encoder.startEncoder((EglContextWrapper) msg.obj);
                break;
            case 1:
                encoder.stopEncoder();
                break;
            case 2:
                encoder.drawFrame((float[]) msg.obj, (((long) msg.arg1) << 32) | (msg.arg2 & 0xffffffffL));
                break;
            case 4:
                encoder.setEglContext((EGLContext) msg.obj);
                break;
            case 6:
                Looper.myLooper().quit();
                break;
            default:
                // 3 (texture id 0) and 5 carry nothing the encoder keeps.
                break;
        }
    }
}
