/*
 * Click listener that routes each click to one of two static handlers of d_2, chosen by the int
 * given at construction: 0 goes to d_2.a and any other value goes to d_2.b.
 */
package io.bidmachine.rendering.internal.view;

import android.view.View;

public final class j_2 implements View.OnClickListener {
    public final int n;
    public final d_2 u;

    public j_2(d_2 target, int i) {
        this.n = i;
        this.u = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.n) {
            case 0:
                d_2.a(this.u, view);
                return;
            default:
                d_2.b(this.u, view);
                return;
        }
    }
}
