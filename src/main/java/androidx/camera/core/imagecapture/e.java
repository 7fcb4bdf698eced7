/*
 * Routes a Consumer callback to one of two static helpers on a shared SingleBundlingNode: kind 0
 * expects an ImageProxy and any other kind a ProcessingRequest.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

public final class e implements Consumer {
    // Selects which callback accept() forwards to.
    public final int n;
    public final SingleBundlingNode u;

    @Override
    public final void accept(Object value) {
        // The value is cast at call time, so sending the wrong type raises ClassCastException
        // here.
        switch (n) {
            case 0:
                SingleBundlingNode.b(u, (ImageProxy) value);
                return;
            default:
                SingleBundlingNode.a(u, (ProcessingRequest) value);
                return;
        }
    }
    public e(SingleBundlingNode node, int kind) {
        this.n = kind;

        this.u = node;
    }
}
