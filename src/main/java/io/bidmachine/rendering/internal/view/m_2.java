/*
 * Runnable that dispatches on the int given at construction: 0 runs f.e, 1 runs f.c, and any other
 * value removes all child views of the f target.
 */
package io.bidmachine.rendering.internal.view;

public final class m_2 implements Runnable {
    public final int n;
    public final f u;

    public m_2(f target, int i) {
        this.n = i;
        this.u = target;
    }

    @Override
    public final void run() {
        switch (this.n) {
            case 0:
                f.e(this.u);
                return;
            case 1:
                f.c(this.u);
                return;
            default:
                this.u.removeAllViews();
                return;
        }
    }
}
