/*
 * Screenshots a view, downscales the image and runs each configured algorithm on it as a separate
 * task on Dispatchers.Default, collecting non-null results in a shared list. Control flows from
 * runTask into ScreenshotTaker, whose listener hands the bitmap to processScreenshot. Each task
 * then reports through onTaskCompleted, and the task whose removal empties pendingTasks triggers
 * the callback with the results; finishDetection triggers it too. After cancellation the callback
 * is suppressed.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.BrokenCreativeAlgorithm
import io.bidmachine.rendering.internal.screenshot.ScreenshotTaker
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult
import io.bidmachine.util.createDownscaledBitmapSafely
import io.bidmachine.util.recycleSafely
import io.bidmachine.util.taskmanager.CancelableTask
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class BrokenCreativeDetector(
    view: View,
    private val screenshotCallbackHandler: Handler,
    private val scale: Double,
    private val algorithms: List<BrokenCreativeAlgorithm>,
    private val callback: (List<BrokenCreativeAlgorithmResult>) -> Unit
) : CancelableTask() {

    private val taskManager = CoroutineTaskManager(
        CoroutineScope(
            CoroutineName("DetectorTaskManager") + SupervisorJob() + Dispatchers.Default
        )
    )

    /**
     * Held weakly so the detector does not keep the view alive; if the view is collected before
     * runTask, no screenshot is taken.
     */
    private val viewRef = WeakReference(view)
    private val pendingTasks = CopyOnWriteArrayList<BrokenCreativeAlgorithmTask>()
    private val results = CopyOnWriteArrayList<BrokenCreativeAlgorithmResult>()

    private val isActive: Boolean
        get() = !isCanceled

    override fun runTask() {
        val view = viewRef.get() ?: return
        ScreenshotTaker.takeScreenshot(view, screenshotCallbackHandler, ScreenshotCallback(this))
    }

    /**
     * Cancelling also cancels every pending algorithm task in the task manager and clears the
     * list.
     */
    override fun setCancel(cancel: Boolean) {
        super.setCancel(cancel)
        if (cancel) {
            for (task in pendingTasks) {
                taskManager.cancel(task)
            }
            pendingTasks.clear()
        }
    }

    private fun removeTask(task: BrokenCreativeAlgorithmTask) {
        // The remove and the emptiness check run under one lock, so only one removeTask call can
        // see the list become empty. Because remove returns false for a task already gone, that
        // task cannot trigger the callback a second time.
        val isLast = synchronized(pendingTasks) {
            pendingTasks.remove(task) && pendingTasks.isEmpty()
        }
        if (isLast) {
            notifyCallback()
        }
    }

    private fun onTaskCompleted(task: BrokenCreativeAlgorithmTask, result: BrokenCreativeAlgorithmResult?) {
        if (result != null) {
            results.add(result)
        }
        removeTask(task)
    }

    /**
     * Activity is checked before and after downscaling because cancellation can arrive in between.
     * Each early exit recycles whichever bitmap it still holds.
     */
    internal fun processScreenshot(bitmap: Bitmap) {
        if (!isActive) {
            bitmap.recycleSafely()
            return
        }

        val scaledBitmap = bitmap.createDownscaledBitmapSafely(scale)
        // The original is recycled only when downscaling returned a new bitmap; when the same
        // instance comes back, it is still in use.
        if (scaledBitmap != bitmap) {
            bitmap.recycleSafely()
        }

        if (!isActive) {
            scaledBitmap.recycleSafely()
            return
        }

        val newTasks = algorithms.map { algorithm ->
            BrokenCreativeAlgorithmTask(algorithm, scaledBitmap) { task, result ->
                onTaskCompleted(task, result)
            }
        }

        // Every task is added before any starts, so a fast task cannot empty the list and fire the
        // callback while others are still being queued.
        pendingTasks.addAll(newTasks)

        newTasks.forEach { cancelableTask ->
            if (!taskManager.executeSafely(cancelableTask)) {
                // A task the manager refuses is removed at once so it still counts as finished. If
                // all tasks are refused, the last removal fires the callback with whatever results
                // exist.
                removeTask(cancelableTask)
            }
        }
    }

    private fun notifyCallback() {
        // Passes the live results list, not a copy.
        if (!isActive) return
        callback(results)
    }

    internal fun finishDetection() {
        // Called when capture ends; it triggers the callback whether or not tasks are still
        // pending.
        notifyCallback()
    }
}
