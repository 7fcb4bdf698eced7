/*
 * Adapts the detector's broken-creative callback to the element controller, forwarding each event
 * unchanged to onBrokenCreativeDetected.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeCallback
import io.bidmachine.rendering.model.BrokenCreativeEvent

internal class BrokenCreativeListener(private val elementController: ElementController) : BrokenCreativeCallback {

    override fun onBrokenCreative(brokenCreativeEvent: BrokenCreativeEvent) {
        elementController.onBrokenCreativeDetected(brokenCreativeEvent)
    }
}
