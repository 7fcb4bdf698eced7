/*
 * Runnable bound to one SettableSurface: kind 0 calls its static helper e, and any other kind
 * calls decrementUseCount() on it.
 */
package androidx.camera.core.processing;

public final class g implements Runnable {
    // Selects which callback run() forwards to.
    public final int n;
    public final SettableSurface u;

    @Override
    public final void run() {
        switch (n) {
            case 0:
                SettableSurface.e(u);
                return;
            default:
                u.decrementUseCount();
                return;
        }
    }
    public g(SettableSurface surface, int kind) {
        this.n = kind;

        this.u = surface;
    }
}
