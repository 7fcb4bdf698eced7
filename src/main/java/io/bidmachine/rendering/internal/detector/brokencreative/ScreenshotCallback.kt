/*
 * Bridges screenshot events to the detector: each captured bitmap goes to processScreenshot, and
 * the end of capture goes to finishDetection.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.graphics.Bitmap
import io.bidmachine.rendering.internal.screenshot.ScreenshotListener

internal class ScreenshotCallback(private val detector: BrokenCreativeDetector) : ScreenshotListener {

    override fun onScreenshotTaken(bitmap: Bitmap) {
        detector.processScreenshot(bitmap)
    }

    override fun onCaptureFinished() {
        detector.finishDetection()
    }
}
