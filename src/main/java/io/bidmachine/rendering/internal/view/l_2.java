/*
 * Callback for b_2 that, when a() fires, hides the target d_2's view a and shows its view b
 * through the ViewUtils helpers.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.util.ViewUtils;

public final class l_2 implements b_2.d_2 {
    final d_2 a;

    private l_2(d_2 target) {
        this.a = target;
    }

    public l_2(d_2 target, k_2 ignored) {
        this(target);
    }

    @Override
    public void a() {
        ViewUtils.hideViewSafely(this.a.a);
        ViewUtils.showViewSafely(this.a.b);
    }
}
