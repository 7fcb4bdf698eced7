package input;

import android.os.Handler;

import callback.ClearActionCallback;

/**
 * Tap counting state of the camera wallpaper: taps within the double-tap timeout add up; the
 * callback's target is the CameraPreview to notify.
 */
public final class TapDetector {
    public Handler handler;
    public int tapCount;
    public long lastTapTime;
    public long downTime;
    public ClearActionCallback callback;
}
