/*
 * Runs one detection algorithm on a bitmap as a cancelable task. It reports back through the
 * callback and passes itself, so the caller can tell which task finished.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.graphics.Bitmap
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.BrokenCreativeAlgorithm
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult
import io.bidmachine.util.taskmanager.CancelableTask

internal class BrokenCreativeAlgorithmTask(
    private val algorithm: BrokenCreativeAlgorithm,
    private val image: Bitmap,
    private val callback: (BrokenCreativeAlgorithmTask, BrokenCreativeAlgorithmResult?) -> Unit
) : CancelableTask() {

    override fun runTask() {
        val start = System.currentTimeMillis()
        val detected = algorithm.detect(image)
        if (detected != null) {
            // The result carries the algorithm name and the wall-clock milliseconds spent in
            // detect; a start of 1000 and a finish of 1040 gives 40.
            callback(
                this,
                BrokenCreativeAlgorithmResult(
                    detected,
                    algorithm.name(),
                    System.currentTimeMillis() - start
                )
            )
        } else {
            // A null detection still invokes the callback, so the caller counts this task as
            // finished.
            callback(this, null)
        }
    }
}
