/*
 * Event listener attached to a loaded ad phase that forwards phase events to its f view. b() and
 * e() both call f.a(), and a broken-creative event goes to the static f.a. a() and c() call c()
 * and a() on the object returned by f.b. d() and the privacy-sheet callback do nothing.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;

public final class p_2 implements io.bidmachine.rendering.internal.controller.g {
    final f a;

    private p_2(f target) {
        this.a = target;
    }

    public p_2(f target, n_2 ignored) {
        this(target);
    }

    @Override
    public void d() {
    }

    @Override
    public void b() {
        this.a.a();
    }

    @Override
    public void e() {
        this.a.a();
    }

    @Override
    public void a(BrokenCreativeEvent brokenCreativeEvent) {
        f.a(this.a, brokenCreativeEvent);
    }

    @Override
    public void a(PrivacySheetParams privacySheetParams) {
    }

    @Override
    public void a() {
        f.b(this.a).c();
    }

    @Override
    public void c() {
        f.b(this.a).a();
    }
}
