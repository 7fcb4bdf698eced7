/*
 * Schedules a single-target call as a Runnable: kind 0 targets a DefaultSurfaceProcessor, kind 1 a
 * DeferrableSurface passed to SettableSurface.c, and any other kind a SurfaceProcessorNode.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public final class d_2 implements Runnable {
    // Selects which callback run() forwards to.
    public final int n;
    /**
     * Held as Object and cast only in run(), so the kind must match this object's type.
     */
    public final Object u;

    @Override
    public final void run() {
        switch (n) {
            case 0:
                DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) u);
                return;
            case 1:
                SettableSurface.c((DeferrableSurface) u);
                return;
            default:
                SurfaceProcessorNode.a((SurfaceProcessorNode) u);
                return;
        }
    }
    public d_2(Object target, int kind) {
        this.n = kind;

        this.u = target;
    }
}
