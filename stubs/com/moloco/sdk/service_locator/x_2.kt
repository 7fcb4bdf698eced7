// Stands in for the Moloco SDK internal service locator x_2: a() gives the shared media cache (under the process temp dir, which on
// Android is the app cache dir).
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.s_2
import java.io.File

object x_2 {
    private val cache by lazy { s_2(File(System.getProperty("java.io.tmpdir"), "moloco_media")) }

    @JvmStatic
    fun a(): s_2 = cache
}
