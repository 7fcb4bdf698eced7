/* Stand-in for BidMachine rendering's BrokenCreativeCallback (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.detector.brokencreative

import io.bidmachine.rendering.model.BrokenCreativeEvent

interface BrokenCreativeCallback {
    fun onBrokenCreative(brokenCreativeEvent: BrokenCreativeEvent)
}
