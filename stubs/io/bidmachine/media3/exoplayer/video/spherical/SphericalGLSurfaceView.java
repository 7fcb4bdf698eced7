/* Stand-in for BidMachine's repackaged media3 SphericalGLSurfaceView (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

public class SphericalGLSurfaceView extends GLSurfaceView {
    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    /** The view's surface-texture-available lambda; no video surface is made in the stand-in. */
    public static void b(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
    }

    /** Posted surface release task; no spherical video plays in the stand-in. */
    public static void a(SphericalGLSurfaceView view) {
    }
}
