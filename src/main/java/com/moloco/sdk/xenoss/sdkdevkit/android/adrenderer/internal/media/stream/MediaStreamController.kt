/*
 * Holds the latest status of a media stream and exposes a cold flow whose collectors receive
 * statuses pushed through callback fields. Each collection of flow installs its own callbacks and
 * replaces those of any earlier collector. reportError records the failure and forwards it to
 * whichever error callback is installed; with no collector, only status changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Provides unified controlled access to different types of media stream status information.
 */
internal class MediaStreamController(initialStatus: InProgressStatus) {

    // Current status of the stream.
    private var status: StreamStatus = initialStatus

    private var startCallback: ((File, DownloadProgress) -> Unit)? = null
    private var completeCallback: ((CompleteStatus) -> Unit)? = null
    private var errorCallback: ((FailureStatus) -> Unit)? = null

    val flow = callbackFlow<StreamStatus> {
        val onFileStarted: (File) -> Unit = { file -> trySend(InProgressStatus(file, DownloadProgress(0L, 0L))) }
        val start: (File, DownloadProgress) -> Unit = { file, progress -> trySend(InProgressStatus(file, progress)) }
        val complete: (CompleteStatus) -> Unit = { trySend(it) }
        val error: (FailureStatus) -> Unit = { trySend(it) }
        startCallback = start
        completeCallback = complete
        errorCallback = error
        // Each field is cleared only if it still holds this collection's lambda, so an older
        // collector closing does not remove a newer collector's callbacks.
        awaitClose {
            if (startCallback === start) startCallback = null
            if (completeCallback === complete) completeCallback = null
            if (errorCallback === error) errorCallback = null
        }
    }

    fun reportError(error: FailureStatus) {
        status = error
        errorCallback?.invoke(error)
    }
}
