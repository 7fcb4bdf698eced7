package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure

/**
 * Represents a failed download attempt.
 *
 * @property failure The specific error that caused the failure.
 * @constructor Creates a new Failure object with the given failure details.
 */
internal data class FailureStatus(val failure: MediaFailure) : StreamStatus() {
    /**
     * Prints the short name "Failure" instead of the class name.
     */
    override fun toString(): String = "Failure(failure=$failure)"
}
