/*
 * Load listener for ad phases of an f view. A loaded phase is logged, and if the phase's a(view)
 * check passes, it gets a p_2 event listener before f.g() runs. A failed phase is logged with its
 * error, and then its a() is called.
 */
package io.bidmachine.rendering.internal.view;

public final class o_2 implements io.bidmachine.rendering.internal.controller.f {
    final f a;

    private o_2(f target) {
        this.a = target;
    }

    public o_2(f target, n_2 ignored) {
        this(target);
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.e phase) {
        io.bidmachine.rendering.internal.o_2.b(f.a(this.a), "onAdPhaseLoaded (%s)", phase);
        if (phase.a(this.a)) {
            phase.a(new p_2(this.a, null));
            this.a.g();
        }
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.e phase, io.bidmachine.rendering.model.Error error) {
        io.bidmachine.rendering.internal.o_2.a(f.a(this.a), "onAdPhaseFailToLoad (%s) - %s", phase, error);
        phase.a();
    }
}
