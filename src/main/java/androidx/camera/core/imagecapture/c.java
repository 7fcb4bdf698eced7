/*
 * Packages a capture-pipeline call and its two arguments as a Runnable, so the call can be handed
 * over and made later. The kind picks which of eight static helpers receives u and v.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class c implements Runnable {
    // Selects which callback run() forwards to.
    public final int n;
    /**
     * Usually the request or node that the helper acts on. Its cast depends on the kind, so a
     * mismatched kind fails only when run() executes.
     */
    public final Object u;
    public final Object v;

    @Override
    public final void run() {
        switch (n) {
            case 0:
                ProcessingNode.e((ProcessingRequest) u, (ImageCaptureException) v);
                return;
            case 1:
                ProcessingNode.b((ProcessingRequest) u, (ImageProxy) v);
                return;
            case 2:
                ProcessingNode.c((ProcessingRequest) u, (ImageCapture.OutputFileResults) v);
                return;
            case 3:
                ProcessingNode.d((ProcessingNode) u, (ProcessingNode.InputPacket) v);
                return;
            case 4:
                TakePictureManager.a((TakePictureManager) v, (ProcessingRequest) u);
                return;
            case 5:
                TakePictureRequest.c((TakePictureRequest) u, (ImageProxy) v);
                return;
            case 6:
                TakePictureRequest.b((TakePictureRequest) u, (ImageCapture.OutputFileResults) v);
                return;
            default:
                TakePictureRequest.a((TakePictureRequest) u, (ImageCaptureException) v);
                return;
        }
    }
    public c(Object primary, Object secondary, int kind) {
        this.n = kind;

        this.u = primary;

        this.v = secondary;
    }
    /**
     * Fixed to kind 4: new c(manager, request) stores the request in u and the manager in v, which
     * matches the argument order case 4 reads back.
     */
    public c(TakePictureManager secondary, ProcessingRequest primary) {
        this.n = 4;
        this.v = secondary;
        this.u = primary;
    }
}
