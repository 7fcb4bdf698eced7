/*
 * Carries an owner and one argument into a Runnable for surface processing. Kinds 0 to 3 each pick
 * a specific static helper, and every other kind falls to SurfaceProcessorWithExecutor.a with a
 * SurfaceOutput.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class i_2 implements Runnable {
    // Selects which callback run() forwards to.
    public final int n;
    public final Object u;
    /**
     * Its type depends on the kind: an AtomicReference for 0, a SurfaceOutput for 1 and the
     * default case, and a SurfaceRequest for 2 and 3.
     */
    public final Object v;

    @Override
    public final void run() {
        switch (n) {
            case 0:
                SurfaceOutputImpl.b((SurfaceOutputImpl) u, (AtomicReference) v);
                return;
            case 1:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) u, (SurfaceOutput) v);
                return;
            case 2:
                DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) u, (SurfaceRequest) v);
                return;
            case 3:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) u, (SurfaceRequest) v);
                return;
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) u, (SurfaceOutput) v);
                return;
        }
    }
    public i_2(Object owner, Object argument, int kind) {
        this.n = kind;

        this.u = owner;

        this.v = argument;
    }
}
