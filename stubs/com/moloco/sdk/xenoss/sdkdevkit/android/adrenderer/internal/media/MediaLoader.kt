// Stands in for the Moloco SDK internal loadCachedMedia: returns l_2 with the cached file, downloading it first when absent; any
// failure returns the Throwable.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.net.URL

fun loadCachedMedia(url: String, mediaCache: s_2): Any {
    return try {
        val file = mediaCache.b(url)
        if (!file.exists()) {
            mediaCache.a.mkdirs()
            val tmp = java.io.File(file.path + ".tmp")
            URL(url).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
            tmp.renameTo(file)
        }
        l_2(file)
    } catch (t: Throwable) {
        t
    }
}
