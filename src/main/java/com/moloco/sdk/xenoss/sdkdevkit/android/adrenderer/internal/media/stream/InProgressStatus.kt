package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/**
 * Represents the in-progress status of a media download, containing the file being downloaded
 * and the current progress of the download.
 *
 * @property file The file being downloaded.
 * @property progress The current progress of the download.
 * @constructor Creates a new InProgress object with the given file and progress.
 */
internal data class InProgressStatus(
    val file: File,
    val progress: DownloadProgress,
) : StreamStatus() {
    /**
     * Prints the short name "InProgress" instead of the class name, showing the file and its
     * progress.
     */
    override fun toString(): String = "InProgress(file=$file, progress=$progress)"
}
