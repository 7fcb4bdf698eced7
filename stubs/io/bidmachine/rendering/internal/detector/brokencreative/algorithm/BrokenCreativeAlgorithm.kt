/* Stand-in for BidMachine rendering's BrokenCreativeAlgorithm (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.detector.brokencreative.algorithm

import android.graphics.Bitmap

interface BrokenCreativeAlgorithm {
    /** What was detected in the image, or null when it looks fine. */
    fun detect(image: Bitmap): Any?
    fun name(): String
}
