/* Stand-in for BidMachine rendering's internal ad-controller listener c (the SDK is not served): the callbacks its listeners implement. */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.view.f;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;

public interface c {
    void a();

    void a(a_2 adController);

    void a(a_2 adController, Error error);

    void a(BrokenCreativeEvent brokenCreativeEvent);

    void a(PrivacySheetParams privacySheetParams);

    void a(e adPhaseController);

    void a(e adPhaseController, Error error);

    void a(f view);

    void b();

    void b(a_2 adController);

    void b(f view);

    void c();

    void c(a_2 adController);

    void d();

    void e();

    void onAdClicked();
}
