/* Stand-in for BidMachine rendering's internal ad phase callbacks g (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;

public interface g {
    void a();

    void b();

    void c();

    void d();

    void e();

    void a(BrokenCreativeEvent brokenCreativeEvent);

    void a(PrivacySheetParams privacySheetParams);
}
