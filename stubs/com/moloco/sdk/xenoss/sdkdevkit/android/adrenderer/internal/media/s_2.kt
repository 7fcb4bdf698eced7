// Stands in for the Moloco SDK internal media cache s_2: files downloaded into directory a, named by the url's hash.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

open class s_2(@JvmField val a: File) {
    fun b(url: String): File = File(a, Integer.toHexString(url.hashCode()))
}
