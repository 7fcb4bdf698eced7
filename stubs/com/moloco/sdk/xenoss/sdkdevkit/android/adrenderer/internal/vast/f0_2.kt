// Stands in for the Moloco SDK internal VAST media picker f0_2: a() picks the media file for the screen,
// b() the first usable one of the list.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.common_adapter_internal.a_2

class f0_2 {
    companion object {
        @JvmStatic
        fun a(mediaFiles: List<*>, screen: a_2): Any? = mediaFiles.firstOrNull()

        @JvmStatic
        fun b(mediaFiles: List<*>): Any? = mediaFiles.firstOrNull()
    }
}
