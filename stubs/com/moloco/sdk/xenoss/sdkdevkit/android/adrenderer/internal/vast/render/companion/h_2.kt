// Stands in for the Moloco SDK internal companion tracker h_2 (d: records the last error).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

open class h_2 {
    open fun d(error: d_2) {
    }
}
