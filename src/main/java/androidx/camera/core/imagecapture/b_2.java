/*
 * Wraps a node so that a Consumer callback reaches one of two node callbacks, chosen by the kind
 * given at construction.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class b_2 implements Consumer {
    // Selects which callback accept() forwards to.
    public final int n;
    /**
     * Downcast in accept(): kind 0 needs a CaptureNode and any other kind a ProcessingNode,
     * otherwise accept() throws ClassCastException.
     */
    public final Node u;

    @Override
    public final void accept(Object value) {
        switch (n) {
            case 0:
                ((CaptureNode) u).onRequestAvailable((ProcessingRequest) value);
                return;
            default:
                ProcessingNode.a((ProcessingNode) u, (ProcessingNode.InputPacket) value);
                return;
        }
    }
    public b_2(Node node, int kind) {
        this.n = kind;

        this.u = node;
    }
}
