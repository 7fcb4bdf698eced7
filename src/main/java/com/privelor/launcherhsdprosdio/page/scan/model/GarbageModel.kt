package com.privelor.launcherhsdprosdio.page.scan.model

import android.graphics.drawable.Drawable

/**
 * One junk entry of the cleaner: a file ([path]) or an app's cache, with its [size] in bytes.
 * [type] 0 is a junk file, 1 a residual APK. [selectState] is 1 while the entry is selected for
 * cleaning, else 0.
 */
data class GarbageModel(
    val name: String?,
    val size: Long,
    val path: String? = "",
    val icon: Drawable? = null,
    val type: Int = 0,
) {
    var selectState: Int = 0
}
