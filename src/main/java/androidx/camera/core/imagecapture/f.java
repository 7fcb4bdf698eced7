/*
 * Defers work on a TakePictureManager as a Runnable: kind 0 runs its static helper b, and any
 * other kind calls issueNextRequest() on it.
 */
package androidx.camera.core.imagecapture;

public final class f implements Runnable {
    // Selects which callback run() forwards to.
    public final int n;
    public final TakePictureManager u;

    @Override
    public final void run() {
        switch (n) {
            case 0:
                TakePictureManager.b(u);
                return;
            default:
                u.issueNextRequest();
                return;
        }
    }
    public f(TakePictureManager manager, int kind) {
        this.n = kind;

        this.u = manager;
    }
}
