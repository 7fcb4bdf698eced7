/* Stand-in for BidMachine rendering's ScreenshotTaker and ScreenshotListener (the SDK is not served):
   only the members this app's code uses. */
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap
import android.os.Handler
import android.view.View

interface ScreenshotListener {
    fun onScreenshotTaken(bitmap: Bitmap)
    fun onCaptureFinished()
}

object ScreenshotTaker {
    /** No screenshot is taken in the stand-in: capture finishes at once on the handler. */
    @JvmStatic
    fun takeScreenshot(view: View, handler: Handler, listener: ScreenshotListener) {
        handler.post { listener.onCaptureFinished() }
    }
}
