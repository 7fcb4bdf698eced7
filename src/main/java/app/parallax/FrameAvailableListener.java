/*
 * Sets the CameraPreview's frameAvailable flag whenever its SurfaceTexture reports a new frame,
 * holding the preview's monitor so code that reads or clears the flag under that same lock sees
 * the write.
 */
package app.parallax;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final /* synthetic */ CameraPreview f$0;

    public /* synthetic */ FrameAvailableListener(CameraPreview cameraPreview) {
        this.f$0 = cameraPreview;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        CameraPreview cameraPreview = this.f$0;
        synchronized (cameraPreview) {
            cameraPreview.frameAvailable = true;
        }
    }
}
