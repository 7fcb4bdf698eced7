/* Stand-in for BidMachine rendering's internal ad phase load listener f (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.Error;

public interface f {
    void a(e phase);

    void a(e phase, Error error);
}
