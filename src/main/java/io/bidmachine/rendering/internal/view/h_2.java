/*
 * Repeating UI-thread tick driven by the owner b_2. Each run decides whether progress is active,
 * switches the progress object that b_2.a returns, and reports percent and remaining seconds to
 * the owner. It then reschedules itself every 16 ms until that object's e() is true.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.utils.UiUtils;

public final class h_2 implements io.bidmachine.rendering.internal.n_2 {
    final b_2 a;

    private h_2(b_2 owner) {
        this.a = owner;
    }

    public h_2(b_2 owner, g ignored) {
        this(owner);
    }

    @Override
    public void onRun() {
        boolean active = false;
        // Active when the owner's c() is false or the owner is shown.
        if (!this.a.c() || this.a.isShown()) {
            active = true;
        }
        i_2 progress = b_2.a(this.a);
        if (active) {
            progress.j();
        } else {
            progress.i();
        }
        long total = b_2.a(this.a).b();
        long current = b_2.a(this.a).c();
        if (active) {
            // With total 5000 and current 1250, this passes 25.0 and ceil(3.75) = 4.
            this.a.a(((current * 100.0f) / total), (int) Math.ceil((total - current) / 1000.0d));
        }
        if (b_2.a(this.a).e()) {
            b_2.b(this.a);
        } else {
            // Run again after 16 ms
            UiUtils.onUiThread(this, 16L);
        }
    }
}
