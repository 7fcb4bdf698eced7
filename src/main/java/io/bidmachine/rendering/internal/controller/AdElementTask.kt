/*
 * Runs as a cancelable task that destroys the given ad element. Any Throwable from destroy is
 * logged and swallowed, so the task never rethrows it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.Logger
import io.bidmachine.rendering.utils.taskmanager.CancelableTask

internal class AdElementTask(private val adElement: AdElement) : CancelableTask() {
    override fun runTask() {
        try {
            adElement.destroy()
        } catch (throwable: Throwable) {
            Logger.log(throwable)
        }
    }
}
