/*
 * Turns one of three deferred setups into a CallbackToFutureAdapter.Resolver. When the adapter
 * calls attachCompleter, the kind picks the helper, which gets the stored owner, its argument and
 * the completer, and the helper's return value becomes the resolver's result.
 */
package androidx.camera.core.processing;

import android.util.Size;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b_2 implements CallbackToFutureAdapter.Resolver {
    // Selects which resolver attachCompleter() forwards to.
    public final int n;
    public final Object u;
    public final Object v;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (n) {
            case 0:
                return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) u, (ShaderProvider) v, completer);
            case 1:
                // Note the order: the request from v comes before the processor from u.
                return InternalImageProcessor.b((ImageProcessor.Request) v, (InternalImageProcessor) u, completer);
            default:
                return SettableSurface.d((SettableSurface) u, (Size) v, completer);
        }
    }
    public b_2(Object owner, Object argument, int kind) {
        this.n = kind;

        this.u = owner;

        this.v = argument;
    }
}
